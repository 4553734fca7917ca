/*
 * Lists the languages a user can pick. Each constant carries a code and a display message, which
 * are identical for every entry here.
 */
package com.ruoyi.common.enums;

public enum LanguageEnum {

    ENGLISH("English","English"),
    HINDI("Hindi","Hindi"),
    MARATHI("Marathi","Marathi"),
    BENGALI("Bengali","Bengali"),
    TELUGU("Telugu","Telugu"),
    TAMIL("Tamil","Tamil"),
    GUJARATI("Gujarati","Gujarati"),
    KANNADA("Kannada","Kannada"),
    URDU("Urdu","Urdu"),
    MALAYALAM("Malayalam","Malayalam"),
    ODIA("Odia","Odia"),
    PUNJABI("Punjabi","Punjabi"),
    ASSAMESE("Assamese","Assamese"),
    /**
     * The code here is "Others", not the constant name, so a lookup by code must use that plural
     * string.
     */
    OTHER("Others","Others"),
    ;


    private String code;
    private String msg;

    LanguageEnum() {
    }

    /**
     * The argument constructor stores through the setters. The no-argument constructor is used by
     * no constant and would leave both fields null.
     */
    LanguageEnum(String code, String msg) {
        setCode(code);
        setMsg(msg);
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
