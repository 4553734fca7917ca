/*
 * Holds the epoch client settings that Spring injects from properties and makes them available to
 * a static factory. After injection, init copies each value into a static field and logs them,
 * masking the private key and secret. createClient then builds a DefaultFengClient from the static
 * url, appId and privateKey, with json format and the utf-8 charset.
 */
package io.ixvanix.platform.util.web.interactive.client;

import io.ixvanix.platform.util.web.interactive.client.impl.DefaultFengClient;

import java.io.UnsupportedEncodingException;

import javax.annotation.PostConstruct;

import lombok.Data;
import org.apache.commons.configuration2.ex.ConfigurationException;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Component;

/**
 * description:  epoch 客户端配置
 */
@Data
@Component
public class ClientManager2QianHaiYouAi {

    private static final Logger log = LoggerFactory.getLogger(ClientManager2QianHaiYouAi.class);

    @Value("${epoch.client.url}")
    private String url;

    @Value("${epoch.client.appId}")
    private String appId;

    @Value("${epoch.client.privateKey}")
    private String privateKey;

    @Value("${epoch.client.secret}")
    private String secret;

    //获取SDK接口上传地址
    @Value("${epoch.client.sdkUploadURL}")
    private String sdkUploadURL;




    /**
     * The static copies let the static createClient reach values that Spring injected into the
     * bean instance; they stay null until init has run.
     */
    private static String static_url = null;

    private static String static_appId = null;

    private static String static_privateKey = null;

    private static String static_secret= null;

    private static String static_sdkUploadURL= null;


    @PostConstruct
    public void init() {
        static_url = this.url ;

        static_appId = this.appId;

        static_privateKey = this.privateKey;

        static_secret = this.secret;

        static_sdkUploadURL = this.sdkUploadURL;

        log.info("#####################################################################################");
        log.info("###################        epoch       ClientManager2QianHaiYouAi Config...............  start                 ");
        log.info("#######");
        log.info("static_url=" + static_url );
        log.info("static_appId=" + static_appId );
        // Logs only whether the value is set, printing ****** when it is present and null
        // otherwise.
        log.info("static_privateKey=" + (static_privateKey != null ? "******" : null) );
        log.info("static_secret=" + (static_secret != null ? "******" : null) );
        log.info("static_sdkUploadURL=" + static_sdkUploadURL );
        log.info("#######");
        log.info("###################        epoch       ClientManager2QianHaiYouAi Config...............  end                   ");
        log.info("#####################################################################################");
        log.info(".....");
    }

    /**
     * @Description : 创建一个client
     */
    public static FengClient createClient() throws UnsupportedEncodingException, ConfigurationException {

        String format = "json";
        return new DefaultFengClient( static_url,  static_appId,  static_privateKey,  format, "utf-8");
    }

}
