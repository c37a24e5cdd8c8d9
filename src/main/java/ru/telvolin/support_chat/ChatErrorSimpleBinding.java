/*
 * Binds a simpler error layout under a ConstraintLayout root, keeping only a retry button and a
 * title; bind resolves the children by id and throws if any is absent.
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

public final class ChatErrorSimpleBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final Button retryButton;
    public final TextView title;

    public ChatErrorSimpleBinding(ConstraintLayout rootView, Button retryButton, TextView title) {
        this.rootView = rootView;
        this.retryButton = retryButton;
        this.title = title;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }

    /**
     * Looks up description, icon, retry button and title in that order. Description and icon must
     * exist but are dropped, leaving only the retry button and title in the binding. A missing
     * view leaves viewId at its id and drops out of the nested checks.
     */
    public static ChatErrorSimpleBinding bind(View view) {
        int viewId = R.id.description;
        TextView description = (TextView) ViewBindings.findChildViewById(view, viewId);
        if (description != null) {
            viewId = R.id.icon;
            ImageView icon = (ImageView) ViewBindings.findChildViewById(view, viewId);
            if (icon != null) {
                viewId = R.id.retryButton;
                Button retryButton = (Button) ViewBindings.findChildViewById(view, viewId);
                if (retryButton != null) {
                    viewId = R.id.title;
                    TextView title = (TextView) ViewBindings.findChildViewById(view, viewId);
                    if (title != null) {
                        return new ChatErrorSimpleBinding((ConstraintLayout) view, retryButton, title);
                    }
                }
            }
        }
        // Builds the error text from the resource name of the id that failed.
        String resName = view.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(resName));
    }
}
