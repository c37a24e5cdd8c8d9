/*
 * Back-press handler for the login screen. It steps back through its WebView's history while
 * possible; otherwise it disables itself and runs the supplied exit action.
 */
package ru.telvolin.sso.internal;

import android.webkit.WebBackForwardList;
import android.webkit.WebView;

import androidx.activity.OnBackPressedCallback;
import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;

import ru.telvolin.sso.view.SSOAuthFormKt;

public final class WebBackPressCallback extends OnBackPressedCallback {
    public final Fragment fragment;
    public final Function0 onBackAction;

    public WebBackPressCallback(Fragment fragment, Function0 onBackAction) {
        super(true);
        this.fragment = fragment;
        this.onBackAction = onBackAction;
    }

    @Override
    public final void handleOnBackPressed() {
        WebView loginWebView = SSOAuthFormKt.getLoginWebView(fragment);
        WebBackForwardList history;
        int currentIndex;
        if (loginWebView != null && (history = loginWebView.copyBackForwardList()) != null) {
            currentIndex = history.getCurrentIndex();
        } else {
            // A missing WebView or history counts as index 0, which falls through to the exit
            // path.
            currentIndex = 0;
        }
        // Navigates back only beyond index 1; for example, on the second page (index 1) a back
        // press exits instead.
        if (currentIndex > 1) {
            WebView webView = SSOAuthFormKt.getLoginWebView(fragment);
            if (webView != null) {
                webView.goBack();
            }
            return;
        }
        // The callback is disabled before the action runs, so later back presses go to other
        // callbacks rather than here.
        setEnabled(false);
        onBackAction.invoke();
    }
}
