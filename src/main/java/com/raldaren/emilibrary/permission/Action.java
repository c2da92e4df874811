/*
 * Single-method callback; AndPermission passes it permission lists.
 */
package com.raldaren.emilibrary.permission;

/**
 * 权限请求结果回调
 */
public interface Action<T> {

    void onAction(T data);
}
