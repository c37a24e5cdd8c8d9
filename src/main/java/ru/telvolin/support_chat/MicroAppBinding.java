package ru.telvolin.support_chat;

import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import ru.telvolin.design.IconButton;

/**
 * Built by AppConfig from the chat's micro-app block.
 */
public final class MicroAppBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final IconButton closeMicroApp;
    public final ChatErrorDialogBinding microAppError;
    public final FrameLayout genericErrorView;
    public final TextView microAppHeader;
    public final WebView webView;

    public MicroAppBinding(LinearLayout rootView, IconButton closeMicroApp, ChatErrorDialogBinding microAppError, FrameLayout genericErrorView, TextView microAppHeader, WebView webView) {
        this.rootView = rootView;
        this.closeMicroApp = closeMicroApp;
        this.microAppError = microAppError;
        this.genericErrorView = genericErrorView;
        this.microAppHeader = microAppHeader;
        this.webView = webView;
    }

    @Override
    public final LinearLayout getRoot() {
        return rootView;
    }
}
