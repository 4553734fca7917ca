/*
 * Lists the states a loan order can be in. Each code equals its constant name, and each msg is a
 * Chinese display label. convert turns a stored code string back into a constant.
 */
package com.ruoyi.common.enums;

public enum LoanOrderStatus {

    CREATED ("CREATED","初始化"),
    DENIED("DENIED","拒绝"),
    LENDING("LENDING","放款中"),
    LOANED("LOANED","已放款"),
    OVERDUE("OVERDUE","逾期"),
    SETTLE("SETTLE","正常结清"),
    ANNUL_SETTLE("ANNUL_SETTLE","减免结清"),
    OVERDUE_SETTLE("OVERDUE_SETTLE","逾期结清"),
    OVERDUE_ANNUL_SETTLE("OVERDUE_ANNUL_SETTLE","逾期减免结清"),
    BAD_DEBT("BAD_DEBT","坏账"),
    ;
    private String code;
    private String msg;

    LoanOrderStatus(String code, String msg) {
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

    /**
     * Matches codes case-insensitively, so "overdue_settle" returns OVERDUE_SETTLE. If no code
     * matches, it returns null, and this includes null input because equalsIgnoreCase(null) is
     * false. Callers must handle the null result.
     */
    public static LoanOrderStatus convert(String loanOrderStatus) {
        for (LoanOrderStatus loanOrderStatusEnum : LoanOrderStatus.values()) {
            if(loanOrderStatusEnum.getCode().equalsIgnoreCase(loanOrderStatus)) {
                return loanOrderStatusEnum;
            }

        }
        return null;
    }

}
