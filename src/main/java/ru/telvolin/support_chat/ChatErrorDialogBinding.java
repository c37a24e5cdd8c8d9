/*
 * Binds an error dialog layout to typed view references. The static bind looks up each required
 * child by id under a ConstraintLayout root. It returns a binding holding those views or throws,
 * naming the first id it could not find, and getRoot hands back that root.
 */
package ru.telvolin.support_chat;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.telvolin.design.Button;

import ru_telvolin.chat_domain.R;

public final class ChatErrorDialogBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final Button closeButton;
    public final TextView description;
    public final Button goToChatButton;
    public final Button retryButton;
    public final TextView title;

    public ChatErrorDialogBinding(ConstraintLayout rootView, Button closeButton, TextView description, Button goToChatButton, Button retryButton, TextView title) {
        this.rootView = rootView;
        this.closeButton = closeButton;
        this.description = description;
        this.goToChatButton = goToChatButton;
        this.retryButton = retryButton;
        this.title = title;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }

    /**
     * Checks children in a fixed order: close button, description, go-to-chat button, icon, retry
     * button, title. viewId always holds the id last tried, so when a lookup returns null the
     * nested ifs fall through and the error names that view. The passed view itself is cast to
     * ConstraintLayout, so a root of another type fails with ClassCastException.
     */
    public static ChatErrorDialogBinding bind(View view) {
        int viewId = R.id.closeButton;
        Button closeButton = (Button) ViewBindings.findChildViewById(view, viewId);
        if (closeButton != null) {
            viewId = R.id.description;
            TextView description = (TextView) ViewBindings.findChildViewById(view, viewId);
            if (description != null) {
                viewId = R.id.goToChatButton;
                Button goToChatButton = (Button) ViewBindings.findChildViewById(view, viewId);
                if (goToChatButton != null) {
                    // The icon must be present for binding to succeed, but it is not kept as a
                    // field of the binding.
                    viewId = R.id.icon;
                    ImageView icon = (ImageView) ViewBindings.findChildViewById(view, viewId);
                    if (icon != null) {
                        viewId = R.id.retryButton;
                        Button retryButton = (Button) ViewBindings.findChildViewById(view, viewId);
                        if (retryButton != null) {
                            viewId = R.id.title;
                            TextView title = (TextView) ViewBindings.findChildViewById(view, viewId);
                            if (title != null) {
                                return new ChatErrorDialogBinding((ConstraintLayout) view, closeButton, description, goToChatButton, retryButton, title);
                            }
                        }
                    }
                }
            }
        }
        // Reached only after a failed lookup; getResourceName turns the numeric id into its
        // readable resource name for the message.
        String resName = view.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(resName));
    }
}
