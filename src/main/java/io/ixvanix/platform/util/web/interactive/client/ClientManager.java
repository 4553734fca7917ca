/*
 * Builds FengClient instances from the client.url, client.appId and client.privateKey keys of a
 * config.properties file found on the classpath. createClient turns the stored resource path into
 * a File, loads it with Commons Configuration, and passes the three values, a fixed json format
 * and the utf-8 charset to DefaultFengClient. The file is read again on every createClient call.
 */
package io.ixvanix.platform.util.web.interactive.client;

import io.ixvanix.platform.util.web.interactive.client.impl.DefaultFengClient;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

import org.apache.commons.configuration2.PropertiesConfiguration;
import org.apache.commons.configuration2.builder.FileBasedConfigurationBuilder;
import org.apache.commons.configuration2.builder.fluent.Parameters;
import org.apache.commons.configuration2.ex.ConfigurationException;

public class ClientManager {

    private static String propertiesFileName = "config.properties";

    /**
     * Resolved once, when the class is initialized; if config.properties is not on the classpath,
     * getResource returns null and the class fails to initialize.
     */
    private static String path = Thread.currentThread().getContextClassLoader().getResource(propertiesFileName).getPath();

    /**
     * @Description : 加载外部的配置文件
     */
    private static File getPropertiesFile(String path) throws UnsupportedEncodingException {
        // Resource URL paths percent-encode characters such as spaces, so "my%20dir" must be
        // decoded to "my dir" before File can locate it.
        File propertiesFile = new File(URLDecoder.decode(path, "UTF8"));
        return propertiesFile;
    }

    /**
     * @Description : 加载properties文件
     */
    public static PropertiesConfiguration loadProperties(File file) throws ConfigurationException {
        Parameters params = new Parameters();
        PropertiesConfiguration configuration =
                new FileBasedConfigurationBuilder<PropertiesConfiguration>(PropertiesConfiguration.class)
                        .configure(params.properties()
                                .setFile(file))
                        .getConfiguration();
        return configuration;
    }

    /**
     * @Description : 创建一个client
     */
    public static FengClient createClient() throws UnsupportedEncodingException, ConfigurationException {

        PropertiesConfiguration propertiesConfiguration = loadProperties(getPropertiesFile(path));
        String url = propertiesConfiguration.getString("client.url");
        String appId = propertiesConfiguration.getString("client.appId");
        String format = "json";
        String privateKey = propertiesConfiguration.getString("client.privateKey");
        return new DefaultFengClient(url, appId, privateKey, format, "utf-8");
    }

}
