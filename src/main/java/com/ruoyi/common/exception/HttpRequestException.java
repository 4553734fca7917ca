/*
 * Unchecked exception that pairs an int code with either a message, such as a failed response's
 * body, or a wrapped cause, whose toString then becomes the message.
 */
package com.ruoyi.common.exception;

/**
 * http请求异常, carrying HttpUtil's error code or the non-200 HTTP status.
 */
public class HttpRequestException extends RuntimeException
{
    private static final long serialVersionUID = 1L;

    private final int code;

    public HttpRequestException(int code, String message)
    {
        super(message);
        this.code = code;
    }

    public HttpRequestException(int code, Throwable cause)
    {
        super(cause);
        this.code = code;
    }

    public int getCode()
    {
        return code;
    }
}
