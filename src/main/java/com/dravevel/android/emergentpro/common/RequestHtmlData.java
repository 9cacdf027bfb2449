package com.dravevel.android.emergentpro.common;

import android.webkit.WebView;

/**
 * The JavaScript object ("htmlData") of the app's web views; mCurrentWebView is the one showing.
 */
public class RequestHtmlData {
    public static WebView mCurrentWebView;
}
