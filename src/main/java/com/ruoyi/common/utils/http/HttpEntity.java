package com.ruoyi.common.utils.http;

import java.util.Collections;
import java.util.Map;

/**
 * Headers and body of a request or response of HttpUtil.
 */
public class HttpEntity<T>
{
    /**
     * HttpUtil sends no extra headers for this very instance.
     */
    public static final Map<String, String> EMPTY_HEADERS = Collections.emptyMap();

    private final Map<String, String> headers;

    private final T body;

    /**
     * The body is taken as Object: HttpUtil hands a String in where T is String.
     */
    @SuppressWarnings("unchecked")
    public HttpEntity(Map<String, String> headers, Object body)
    {
        this.headers = headers;
        this.body = (T) body;
    }

    public Map<String, String> getHeaders()
    {
        return headers;
    }

    public T getBody()
    {
        return body;
    }
}
