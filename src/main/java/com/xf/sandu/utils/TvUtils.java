/*
 * Builds styled text step by step. Each add call appends to one shared SpannableStringBuilder and
 * returns the same builder for chaining, and showIn puts the result into a TextView. Each
 * clickable part carries a span over exactly its own appended range.
 */
package com.xf.sandu.utils;

import android.graphics.Color;
import android.support.annotation.NonNull;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

/**
 * 拼接富文本: plain parts and coloured clickable parts, then showIn a TextView.
 */
public class TvUtils {

    private final SpannableStringBuilder ssb = new SpannableStringBuilder();

    public static TvUtils create() {
        return new TvUtils();
    }

    public TvUtils addSsb(String text) {
        ssb.append(text);
        return this;
    }

    // 带颜色、可点击的文字
    public TvUtils addSsbColorClick(String text, final int color, final View.OnClickListener listener) {
        // start is read before appending, so the span covers only this text: after "Read " (5
        // chars), appending "terms" spans 5 to 10.
        int start = ssb.length();
        ssb.append(text);
        ssb.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                listener.onClick(widget);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setColor(color);
                ds.setUnderlineText(false);
            }
        }, start, ssb.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return this;
    }

    // LinkMovementMethod makes the clickable parts respond to taps.
    public void showIn(TextView textView) {
        textView.setText(ssb);
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        // A transparent highlight hides the background flash when a clickable part is tapped.
        textView.setHighlightColor(Color.TRANSPARENT);
    }
}
