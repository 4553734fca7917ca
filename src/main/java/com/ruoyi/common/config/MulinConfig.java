package com.ruoyi.common.config;

import lombok.Data;

import org.springframework.boot.context.properties.ConfigurationProperties;
import org.springframework.stereotype.Component;

/**
 * 读取项目相关配置
 *
 */
@Data
@Component
@ConfigurationProperties(prefix = "mulin")
public class MulinConfig {
    /**
     * 项目名称
     */
    private String name;

    /**
     * 登录页面标题
     */
    public static String loginTitle;

    /**
     * 版本
     */
    private static String version;

    /**
     * 版权年份
     */
    private String copyrightYear;

    /**
     * 上传路径
     */
    private static String profile;

    /**
     * 获取地址开关
     */
    private static boolean addressEnabled;

    /**
     * 文本大写转换开关, read by TextTransformUtils
     */
    private static boolean isTextTransform;

    /**
     * Spring creates this bean through the no-argument constructor, then binds the mulin.*
     * properties through the instance setters: Lombok's for the instance fields, the ones below
     * for the static fields, which Lombok skips.
     */
    public MulinConfig(){}

    public String getName()
    {
        return name;
    }

    public String getCopyrightYear()
    {
        return copyrightYear;
    }

    public void setLoginTitle(String loginTitle)
    {
        MulinConfig.loginTitle = loginTitle;
    }

    public static String getVersion()
    {
        return version;
    }

    public void setVersion(String version)
    {
        MulinConfig.version = version;
    }

    public static String getProfile()
    {
        return profile;
    }

    public void setProfile(String profile)
    {
        MulinConfig.profile = profile;
    }

    public static boolean isAddressEnabled()
    {
        return addressEnabled;
    }

    public void setAddressEnabled(boolean addressEnabled)
    {
        MulinConfig.addressEnabled = addressEnabled;
    }

    public static boolean getIsTextTransform()
    {
        return isTextTransform;
    }

    public void setIsTextTransform(boolean isTextTransform)
    {
        MulinConfig.isTextTransform = isTextTransform;
    }

}
