package com.ruoyi.common.exception.user;

/**
 * 用户信息异常类
 *
 * The message is the code; args are the values a message bundle fills into it.
 */
public class UserException extends RuntimeException
{
    private static final long serialVersionUID = 1L;

    private final Object[] args;

    public UserException(String code, Object[] args)
    {
        super(code);
        this.args = args;
    }

    public Object[] getArgs()
    {
        return args;
    }
}
