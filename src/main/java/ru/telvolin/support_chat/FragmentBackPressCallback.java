/*
 * Back-press handler for a FaqFragment that sends BackPressedAction to the fragment's lazily held
 * action dispatcher.
 */
package ru.telvolin.support_chat;

import androidx.activity.OnBackPressedCallback;

public final class FragmentBackPressCallback extends OnBackPressedCallback {
    public final FaqFragment fragment;

    public FragmentBackPressCallback(FaqFragment faqFragment) {
        // Passing true registers the callback as enabled, so it intercepts back presses from the
        // start.
        super(true);
        this.fragment = faqFragment;
    }

    @Override // androidx.activity.OnBackPressedCallback
    public final void handleOnBackPressed() {
        ActionDispatcher actionDispatcher = (ActionDispatcher) this.fragment.actionDispatcher.getValue();
        actionDispatcher.dispatch(BackPressedAction.INSTANCE);
    }
}
