/*
 * Holds, in one process-wide eagerly created instance, the JSON field name every class here passes
 * to returnMessage when reading an error text.
 */
package com.raldaren.emilibrary.async;

/**
 * 失败信息实体类
 */
public class FailInfo {

    /**
     * 对应失败信息的字段
     */
    private String mFailInfo = "msg";

    public void setFailInfo(String message) {
        this.mFailInfo = message;
    }

    public String getFailInfo() {
        return mFailInfo;
    }

    private static FailInfo INSTANCE = new FailInfo();

    private FailInfo() {

    }

    public static FailInfo getInstance() {
        return INSTANCE;
    }


}
