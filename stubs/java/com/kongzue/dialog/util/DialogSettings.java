/*
 * Stand-in for Kongzue DialogV3's DialogSettings, not the library itself.
 * The global settings the app assigns. autoShowInputKeyboard makes InputDialog open the keyboard;
 * the stand-in dialogs have one light, unblurred look, which is what the app picks.
 */
package com.kongzue.dialog.util;

public class DialogSettings {

    public enum STYLE { STYLE_KONGZUE }

    public enum THEME { LIGHT }

    public static boolean DEBUGMODE;
    public static boolean isUseBlur;
    public static boolean autoShowInputKeyboard;
    public static STYLE style = STYLE.STYLE_KONGZUE;
    public static THEME theme = THEME.LIGHT;

    /** The stand-in dialogs read the settings when they are built, so there is nothing to prepare. */
    public static void init() {
    }
}
