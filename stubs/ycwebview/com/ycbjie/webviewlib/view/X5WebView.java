// Stand-in for YCWebView (com.ycbjie.webviewlib): the library's web view, here the platform WebView
// with JavaScript and DOM storage on.
package com.ycbjie.webviewlib.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;

public class X5WebView extends WebView {

    public X5WebView(Context context) {
        this(context, null);
    }

    @SuppressLint("SetJavaScriptEnabled")
    public X5WebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        WebSettings settings = getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
    }

    /** The view that draws the page (this web view itself). */
    public View getView() {
        return this;
    }
}
