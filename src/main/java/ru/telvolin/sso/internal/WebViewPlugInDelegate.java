/*
 * Wraps an optional WebViewPlugIn and relays each page, certificate and external-app callback to
 * it when it is present, doing nothing otherwise. The one added behaviour is in
 * onPageCommitVisible, which runs the delegate first and then shows the WebView.
 */
package ru.telvolin.sso.internal;

import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.webkit.ClientCertRequest;
import android.webkit.WebView;

import ru.telvolin.sso.network.WebViewPlugIn;

/**
 * Forwards WebView callbacks to an optional delegate and makes the WebView visible once its page is committed.
 */
public final class WebViewPlugInDelegate implements WebViewPlugIn {
    /**
     * May be null; every method checks it before forwarding.
     */
    public final WebViewPlugIn delegate;

    public WebViewPlugInDelegate(WebViewPlugIn delegate) {
        this.delegate = delegate;
    }

    @Override
    public final void onExternalAppOpened(Uri uri) {
        // Unlike the other callbacks, this one throws on a null uri even when there is no
        // delegate.
        uri.getClass();
        WebViewPlugIn target = delegate;
        if (target != null) {
            target.onExternalAppOpened(uri);
        }
    }

    @Override
    public final void onPageCommitVisible(WebView view, String url) {
        WebViewPlugIn target = delegate;
        if (target != null) {
            target.onPageCommitVisible(view, url);
        }
        // Visibility is changed after the delegate runs, and also when there is no delegate; a
        // null view is skipped.
        if (view != null) {
            view.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public final void onPageFinished(WebView view, String url) {
        WebViewPlugIn target = delegate;
        if (target != null) {
            target.onPageFinished(view, url);
        }
    }

    @Override
    public final void onPageStarted(WebView view, String url, Bitmap favicon) {
        WebViewPlugIn target = delegate;
        if (target != null) {
            target.onPageStarted(view, url, favicon);
        }
    }

    @Override
    public final void onReceivedClientCertRequest(WebView view, ClientCertRequest request) {
        // With no delegate, the certificate request is left untouched here.
        WebViewPlugIn target = delegate;
        if (target != null) {
            target.onReceivedClientCertRequest(view, request);
        }
    }
}
