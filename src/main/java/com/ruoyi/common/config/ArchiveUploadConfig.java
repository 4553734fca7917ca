/*
 * Binds the upload.path property from archivesUpload.properties into a static field, so any code
 * can read the archive upload directory through getPath without injecting the bean; until Spring
 * has created this bean, getPath returns null.
 */
package com.ruoyi.common.config;

import org.springframework.boot.context.properties.ConfigurationProperties;
import org.springframework.context.annotation.PropertySource;
import org.springframework.stereotype.Component;

@PropertySource(value = "classpath:archivesUpload.properties")
@ConfigurationProperties(prefix = "upload")
@Component
public class ArchiveUploadConfig {

    private static String path;

    public static String getPath() {
        return path;
    }

    public void setPath(String path) {
        ArchiveUploadConfig.path = path;
    }
}
