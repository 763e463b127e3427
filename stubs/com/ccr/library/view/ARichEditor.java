/* Stand-in for the author's rich editor ARichEditor (library not served here). */
package com.ccr.library.view;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * Stand-in for the author's rich editor ARichEditor (library not served here): a WebView that shows
 * the HTML it is given. Editing is not offered; the app only shows agreements in it.
 */
public class ARichEditor extends WebView {

    public ARichEditor(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setHtml(String contents) {
        loadDataWithBaseURL(null, contents, "text/html", "utf-8", null);
    }
}
