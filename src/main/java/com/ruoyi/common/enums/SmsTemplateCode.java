/*
 * Identifies SMS templates by code. Each code equals its constant name and each msg is a Chinese
 * description. There is no lookup method here, so callers resolve a template from a string through
 * valueOf or by comparing getCode themselves.
 */
package com.ruoyi.common.enums;

public enum SmsTemplateCode {

    SEND_CODE ("SEND_CODE","发送验证码"),
    SEND_CONTRACT_CODE ("SEND_CONTRACT_CODE","发送合同验证码"),
    CALL_REVIEW_SMS ("CALL_REVIEW_SMS","发送进入电审短信"),
    APPLY_APPROVED_SMS ("APPLY_APPROVED_SMS","审核通过短信"),
    LOANED_SUCCESS_SMS ("LOANED_SUCCESS_SMS","放款成功短信"),
    EARLY_ONE_DAY_REPAYMENT_SMS ("EARLY_ONE_DAY_REPAYMENT_SMS","提前一天还款短信提醒"),
    EARLY_TWO_DAY_REPAYMENT_SMS ("EARLY_TWO_DAY_REPAYMENT_SMS","提前两天还款短信提醒"),
    TODAY_REPAYMENT_SMS ("TODAY_REPAYMENT_SMS","当天需还款短信提醒"),
    OVERDUE_ONY_DAY_SMS ("OVERDUE_ONY_DAY_SMS","逾期一天短信提醒"),
    OVERDUE_ONY_WEEK_SMS ("OVERDUE_ONY_WEEK_SMS","逾期一周短信提醒"),
    SEND_REPAYMENT_LINK_SMS ("SEND_REPAYMENT_LINK_SMS","发送还款链接短信"),
    ;

    private String code;
    private String msg;

    SmsTemplateCode(String code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    /**
     * The code is the exact constant name, including its spelling such as OVERDUE_ONY_DAY_SMS. Any
     * stored key or template name must match it character for character, because nothing here
     * compares case-insensitively.
     */
    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

}
