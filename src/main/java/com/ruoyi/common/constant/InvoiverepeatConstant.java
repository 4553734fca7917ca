/*
 * Invoice duplicate-check usage flags, boxed Integers; compare using equals.
 */
package com.ruoyi.common.constant;

public class InvoiverepeatConstant {

    // 发票查重已使用
    public static final Integer ISREPEAT_0 = 0;

    // 发票查重未使用
    public static final Integer ISREPEAT_1 = 1;

}
