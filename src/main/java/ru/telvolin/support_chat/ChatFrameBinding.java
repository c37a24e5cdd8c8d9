/*
 * Typed binding for a FrameLayout that holds a single required text view; bind fills it from an
 * inflated view and getRoot returns the frame.
 */
package ru.telvolin.support_chat;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru_telvolin.chat_domain.R;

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

    /**
     * Looks up the text view under the given FrameLayout root; a missing one is reported by its
     * resource name.
     */
    public static ChatFrameBinding bind(View view) {
        int viewId = R.id.textView;
        TextView textView = (TextView) ViewBindings.findChildViewById(view, viewId);
        if (textView != null) {
            // The argument itself becomes the root, so it must be a FrameLayout or the cast throws
            // ClassCastException.
            return new ChatFrameBinding((FrameLayout) view, textView);
        }
        // getResourceName turns the numeric id into its readable name for the message.
        String resName = view.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(resName));
    }
}
