/*
 * Converts ASCII letters in a string to upper or lower case and leaves every other character as it
 * is. transformStr picks the direction from a flag read once from MulinConfig.
 */
package com.ruoyi.common.utils;

import com.ruoyi.common.config.MulinConfig;

public class TextTransformUtils
{
    /**
     * Read once when the class is initialized, so later changes to the configuration are not seen
     * here.
     */
    private static Boolean capitalize = MulinConfig.getIsTextTransform();

    /**
     * 字符串大写转换
     */
    public static String transformBig(String str)
    {
        if (StringUtils.isEmpty(str)) {
            return null;
        }
        StringBuffer sb = new StringBuffer();
        // value is -32, so 'b' (98) becomes 66, which is 'B'.
        int value = (int) 'A' - (int) 'a';
        char[] chars = str.toCharArray();
        for (char aChar : chars)
        {
            // Only a to z change; digits, punctuation and non-ASCII letters pass through.
            if ('a' <= aChar && aChar <= 'z')
            {
                aChar += value;
            }
            sb.append(aChar);
        }
        return sb.toString();
    }

    /**
     * 字符串小写转换
     */
    public static String transformSmall(String str)
    {
        if (StringUtils.isEmpty(str)) {
            return null;
        }
        StringBuffer sb = new StringBuffer();
        int value = (int) 'A' - (int) 'a';
        char[] chars = str.toCharArray();
        for (char aChar : chars)
        {
            if ('A' <= aChar && aChar <= 'Z')
            {
                // Subtracting -32 adds 32, so 'Q' (81) becomes 'q' (113).
                aChar -= value;
            }
            sb.append(aChar);
        }
        return sb.toString();
    }

    /**
     * 根据配置转换为大写或小写
     */
    public static String transformStr(String str)
    {
        if(capitalize){
            return transformBig(str);
        }else{
            return transformSmall(str);
        }
    }
}
