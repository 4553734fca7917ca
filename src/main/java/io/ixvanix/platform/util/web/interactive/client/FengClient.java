/*
 * Sends a parameter map as a request and returns the response as text or raw bytes.
 */
package io.ixvanix.platform.util.web.interactive.client;

import java.util.Map;

public interface FengClient {
    /**
     * @Description : 发送请求
     */
    String execute(Map<String,String> paramMap) throws Exception;

    byte[] executeByte(Map<String,String> paramMap) throws Exception;

}
