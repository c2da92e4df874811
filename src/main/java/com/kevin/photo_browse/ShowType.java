package com.kevin.photo_browse;

/**
 * 描述:   图片来源类型: 一个或多个 url、资源 id 或 uri
 */
public enum ShowType {
    SINGLE_URL,
    MULTIPLE_URL,
    SINGLE_RES,
    MULTIPLE_RES,
    SINGLE_URI,
    MULTIPLE_URI
}
