/*
 * Raises a UserException built from the fixed key user.format.not.match and null arguments.
 */
package com.ruoyi.common.exception.user;

/**
 * 用户格式不匹配异常类
 *
 *  
 */
public class UserFormatNotMatchException extends UserException
{
    private static final long serialVersionUID = 1L;

    public UserFormatNotMatchException()
    {
        super("user.format.not.match", null);
    }
}
