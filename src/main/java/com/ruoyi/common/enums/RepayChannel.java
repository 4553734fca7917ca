/*
 * Names the channels a repayment can arrive through. Each code equals its constant name. The
 * message is mostly the code plus a method suffix, while OFFLINE has a Chinese label.
 */
package com.ruoyi.common.enums;

public enum RepayChannel {

    RAZORPAY("RAZORPAY", "RAZORPAY-SDK"),

    PAYTM("PAYTM", "PAYTM-LINK"),

    CASHFREE("CASHFREE", "CASHFREE-LINK"),

    FOURPAY01("FOURPAY01", "FOURPAY-PAYTM"),

    /**
     * Codes here do not line up with LoanChannel, for example SUNNY against SUNNYPAY and RAZORPAY
     * against RAZOR. Converting between the two enums by code string fails for those providers.
     */
    SUNNY("SUNNY", "SUNNY-PAYTM"),

    UPIBEST("UPIBEST", "UPIBEST-PAYTM"),

    TOPSTAND("TOPSTAND", "TOPSTAND-PAYTM"),

    MUPRSE("MUPRSE", "MUPRSE-API"),

    PAYSTACK("PAYSTACK", "PAYSTACK-API"),

    OFFLINE("OFFLINE", "线下人工结清"),
    ;


    private String code;
    private String msg;

    RepayChannel(String code, String msg) {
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
