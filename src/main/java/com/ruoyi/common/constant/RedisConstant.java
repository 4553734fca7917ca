package com.ruoyi.common.constant;

/**
 * Redis常量
 *
 *
 */
public class RedisConstant {

    /**
     * 系统全局消息订阅
     */
    public final static String SYS_TOPIC = "sys_topic";

    /**
     * 发送用户消息队列
     */
    public final static String SYS_USER_TOPIC = "sys_user_topic";



}
