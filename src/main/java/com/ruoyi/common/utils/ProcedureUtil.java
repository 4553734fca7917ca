/*
 * Null-like string check for values that may arrive as the text "null".
 */
package com.ruoyi.common.utils;

public class ProcedureUtil {

    /**
     * Returns true for null, an empty string, or exactly "null" (case-sensitive).
     */
    public static boolean isNull(String str) {
        return StringUtils.isEmpty(str) || "null".equals(str);
    }

}
