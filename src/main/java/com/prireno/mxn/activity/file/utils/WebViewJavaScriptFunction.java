package com.prireno.mxn.activity.file.utils;

/**
 * Callback for a call made from JavaScript; the script's single argument arrives as data.
 */
public interface WebViewJavaScriptFunction {
    /**
     * Js调用
     * @param data js的入参
     */
    void onJsFunctionCalled(String data);
}
