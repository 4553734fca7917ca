package com.ruoyi.common.exception.user;

/**
 * 用户信息异常类
 *
 * The message is the code.
 */
public class UserException extends RuntimeException
{
    private static final long serialVersionUID = 1L;

    public UserException(String code, Object[] args)
    {
        super(code);
    }
}
