/*
 * One-shot timeout for a WebView page load. When the countdown ends, it reports a load error to
 * the WebAuthViewClient together with the WebView's current URL.
 */
package ru.telvolin.sso.internal;

import android.os.CountDownTimer;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public final class LoadTimeoutTimer extends CountDownTimer {
    public final WebView webView;
    public final WebAuthViewClient listener;

    public LoadTimeoutTimer(long timeout, WebView webView, WebAuthViewClient client) {
        // The interval equals the whole timeout, and onTick does nothing, so only onFinish
        // matters.
        super(timeout, timeout);
        this.webView = webView;
        this.listener = client;
    }

    @Override
    public final void onFinish() {
        String url = null;
        WebView view = this.webView;
        // A null WebView is tolerated, and the error is then reported with a null URL.
        if (view != null) {
            url = view.getUrl();
        }
        this.listener.reportLoadError(this.webView, "launchTimer timeout", Integer.valueOf(WebViewClient.ERROR_TIMEOUT), url);
    }

    @Override
    public final void onTick(long millisUntilFinished) {
    }
}
