package com.ruoyi.common.utils.json;

/**
 * Marks a response body that HttpUtil.postJsonRequest parses from JSON.
 */
public interface JsonResponseBody
{
}
