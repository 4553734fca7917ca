/*
 * Names the channels a loan can be paid out through. Every constant's code and message equal its
 * own name, so name(), getCode and getMsg all return the same string.
 */
package com.ruoyi.common.enums;

public enum LoanChannel {

    MPURSE("MPURSE","MPURSE"),
    RAZOR("RAZOR","RAZOR"),
    PAYTM("PAYTM","PAYTM"),
    PAYSTACK("PAYSTACK","PAYSTACK"),
    FOURPAY01("FOURPAY01","FOURPAY01"),
    CASHFREE("CASHFREE","CASHFREE"),
    SUNNYPAY("SUNNYPAY","SUNNYPAY"),
    UPIBEST("UPIBEST","UPIBEST"),
    TOPSTAND("TOPSTAND","TOPSTAND"),
    FUNPAY("FUNPAY","FUNPAY"),
    XJDPAY("XJDPAY","XJDPAY"),
    ;
    
    private String code;
    private String msg;

    /**
     * Values are stored directly as given, with no check that code and message match.
     */
    LoanChannel(String code, String msg) {
        this.code = code;
        this.msg = msg;
    }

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
