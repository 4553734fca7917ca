/*
 * Runnable demo that starts a non-web Spring Boot context on this class, whose annotations enable
 * property binding and scan the config package. It supplies three mulin.* properties in code,
 * prints the bound settings and one text transform, then closes the context.
 */
package com.ruoyi.common.example;

import com.ruoyi.common.config.ArchiveUploadConfig;
import com.ruoyi.common.config.MulinConfig;
import com.ruoyi.common.utils.TextTransformUtils;

import org.springframework.boot.WebApplicationType;
import org.springframework.boot.builder.SpringApplicationBuilder;
import org.springframework.boot.context.properties.EnableConfigurationProperties;
import org.springframework.context.ConfigurableApplicationContext;
import org.springframework.context.annotation.ComponentScan;
import org.springframework.context.annotation.Configuration;

/**
 * Starts a Spring Boot context over the library's settings beans, as a consuming application does,
 * prints what they bound and exits.
 */
@Configuration
@EnableConfigurationProperties
@ComponentScan("com.ruoyi.common.config")
public class SettingsExample
{
    public static void main(String[] args)
    {
        // try-with-resources closes the context when printing ends; properties passed to the
        // builder are defaults, so matching command-line arguments override them.
        try (ConfigurableApplicationContext context = new SpringApplicationBuilder(SettingsExample.class)
                .web(WebApplicationType.NONE)
                .properties("mulin.name=Back Office", "mulin.copyrightYear=2026", "mulin.isTextTransform=true")
                .run(args))
        {
            MulinConfig config = context.getBean(MulinConfig.class);
            System.out.println("mulin.name = " + config.getName());
            System.out.println("mulin.copyrightYear = " + config.getCopyrightYear());
            // The switch and the upload path are read statically, so they hold bound values only
            // once the context above has started.
            System.out.println("mulin.isTextTransform = " + MulinConfig.getIsTextTransform());
            System.out.println("upload.path = " + ArchiveUploadConfig.getPath());
            System.out.println("transformStr(\"Archive No. a-17\") = " + TextTransformUtils.transformStr("Archive No. a-17"));
        }
    }
}
