package ru.telvolin.support_chat;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/**
 * Built directly from given views. No lookup or presence check happens here.
 */
public final class ChatFrameBinding implements ViewBinding {
    public final FrameLayout rootView;
    public final TextView textView;

    public ChatFrameBinding(FrameLayout frameLayout, TextView textView) {
        this.rootView = frameLayout;
        this.textView = textView;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }
}
