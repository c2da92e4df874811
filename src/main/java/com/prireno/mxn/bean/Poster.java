/*
 * Holds one poster source string behind a plain getter and setter.
 */
package com.prireno.mxn.bean;

public class Poster {
    private String posterSrc;

    public String getPosterSrc() {
        return posterSrc;
    }

    public void setPosterSrc(String posterSrc) {
        this.posterSrc = posterSrc;
    }
}
