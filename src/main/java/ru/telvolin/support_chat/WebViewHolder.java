/*
 * Keeps a final reference to one WebView for whoever receives this holder.
 */
package ru.telvolin.support_chat;

import android.webkit.WebView;

public final class WebViewHolder {
    public final WebView webView;

    public WebViewHolder(WebView webView) {
        this.webView = webView;
    }
}
