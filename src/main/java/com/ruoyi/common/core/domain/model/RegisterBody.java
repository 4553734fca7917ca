package com.ruoyi.common.core.domain.model;

/**
 * 用户注册对象
 *
 */

public class RegisterBody extends LoginBody
{

}
