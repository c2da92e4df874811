// Stand-in for NBZxing's scan result (com.ailiwean.core.Result), not the real library: the text a decoded code holds.
package com.ailiwean.core;

public class Result {
    private final String text;

    public Result(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }
}
