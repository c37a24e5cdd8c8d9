/*
 * Handles back presses for a web fragment: it steps back through web history while possible, then
 * disables itself and closes the fragment.
 */
package ru.telvolin.profile.ui.common;

import androidx.activity.OnBackPressedCallback;

public final class WebBackPressedCallback extends OnBackPressedCallback {
    public final WebViewFragment fragment;

    @Override
    public final void handleOnBackPressed() {
        if (fragment.canGoBack()) {
            fragment.goBack();
        } else {
            // Disabling itself first means any later back press skips this callback and reaches
            // the next enabled one or the default handling.
            setEnabled(false);
            fragment.onClose();
        }
    }

    public WebBackPressedCallback(WebViewFragment fragment) {
        // Passing true registers the callback as enabled from the start, so it intercepts back
        // presses as soon as it is added.
        super(true);
        this.fragment = fragment;
    }
}
