/*
 * Stand-in for Kongzue DialogV3's InputInfo, not the library itself.
 * Carries the input type (android.text.InputType) an InputDialog's text field uses.
 */
package com.kongzue.dialog.util;

public class InputInfo {

    private int inputType;

    public int getInputType() {
        return inputType;
    }

    public InputInfo setInputType(int inputType) {
        this.inputType = inputType;
        return this;
    }
}
