/*
 * Plain mutable bean holding the username and password of a login request; the setters store
 * values as given, with no trimming, checking or null handling.
 */
package com.ruoyi.common.core.domain.model;

/**
 * 用户登录对象
 *
 */
public class LoginBody
{
    /**
     * 用户名
     */
    private String username;

    /**
     * 用户密码
     */
    private String password;

    public String getUsername()
    {
        return username;
    }

    public void setUsername(String username)
    {
        this.username = username;
    }

    public String getPassword()
    {
        return password;
    }

    public void setPassword(String password)
    {
        this.password = password;
    }
}
