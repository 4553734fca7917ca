/*
 * Raises a UserException built from the fixed key password.format.not.match, with null as its
 * arguments.
 */
package com.ruoyi.common.exception.user;

/**
 * 密码格式不匹配异常类
 *
 *  
 */
public class PasswordFormatNotMatchException extends UserException
{
    private static final long serialVersionUID = 1L;

    public PasswordFormatNotMatchException()
    {
        super("password.format.not.match", null);
    }
}
