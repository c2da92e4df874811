package com.prireno.mxn.utils;

import android.graphics.Color;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.text.util.Linkify;
import android.widget.TextView;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Shows a video title with its #topics and @names stood out in bold yellow and its web addresses
 * as links that open in the browser.
 */
public class AutoLinkHerfManager {

    private static final Pattern TAG = Pattern.compile("[#@][^#@\\s]+");

    public static void setContent(String content, TextView textView) {
        SpannableString text = new SpannableString(content == null ? "" : content);
        Matcher matcher = TAG.matcher(text);
        while (matcher.find()) {
            text.setSpan(new ForegroundColorSpan(Color.parseColor("#FFD54F")), matcher.start(), matcher.end(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            text.setSpan(new StyleSpan(Typeface.BOLD), matcher.start(), matcher.end(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        textView.setText(text);
        if (Linkify.addLinks(textView, Linkify.WEB_URLS)) {
            textView.setMovementMethod(LinkMovementMethod.getInstance());
        }
    }
}
