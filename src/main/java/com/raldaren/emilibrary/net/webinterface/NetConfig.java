/*
 * Keeps one lazily created, process-wide holder for a base URL string that callers set and read.
 */
package com.raldaren.emilibrary.net.webinterface;

public class NetConfig {

    private volatile static NetConfig singleton;

    private NetConfig() {

    }

    /**
     * The volatile field lets the unlocked check see a fully built instance, and the second check
     * inside the lock stops racing threads each creating one.
     */
    public static NetConfig getInstance() {
        if (singleton == null) {
            synchronized (NetConfig.class) {
                if (singleton == null) {
                    singleton = new NetConfig();
                }
            }
        }
        return singleton;
    }

    private String mUrl;

    public void setUrl(String baseUrl) {
        mUrl = baseUrl;
    }

    /**
     * Returns null until setUrl is called.
     */
    public String getUrl() {
        return mUrl;
    }
}
