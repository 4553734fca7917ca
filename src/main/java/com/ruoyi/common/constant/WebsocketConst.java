package com.ruoyi.common.constant;

/**
 * Websocket常量
 *
 *
 */
public class WebsocketConst {

    /**
     * 消息id
     */
    public static final String MSG_ID = "noticeId";
    /**
     * 消息标题
     */
    public static final String MSG_TITLE = "noticeTitle";
    /**
     * 消息内容
     */
    public static final String MSG_CONTENT = "noticeContent";

    /**
     * 客户升级
     */
    public static final String MSG_SEND_KH_SJZ = "KH_SJZ";

    /**
     * 报价单比价中
     */
    public static final String MSG_SEND_QUOT_BJZ = "QUOT_BJZ";

    /**
     * 报价单询价中
     */
    public static final String MSG_SEND_QUOT_JSXZ = "QUOT_JSXZ";

    /**
     * 报价单核价中
     */
    public static final String MSG_SEND_QUOT_HJXZ = "QUOT_HJXZ";

}
