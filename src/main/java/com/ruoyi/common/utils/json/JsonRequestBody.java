package com.ruoyi.common.utils.json;

/**
 * Marks a request body that HttpUtil.postJsonRequest sends as JSON.
 */
public interface JsonRequestBody
{
}
