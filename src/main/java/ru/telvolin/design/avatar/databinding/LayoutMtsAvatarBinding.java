/*
 * Binds the avatar layout to typed fields for its wrapper frame, placeholder image, premium
 * background, text view and card. inflate creates the tree and can attach it to a parent before
 * handing it to bind. bind finds each child by ID in a fixed order and throws if one is missing.
 * The returned object exposes these views so callers avoid repeated lookups.
 */
package ru.telvolin.design.avatar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.telvolin.design.MaskedImageView;
import ru.telvolin.design.avatar.R;

public final class LayoutMtsAvatarBinding implements ViewBinding {
    public final FrameLayout avatarFrameWrapper;
    public final MaskedImageView avatarPlaceholderImageView;
    public final AppCompatImageView avatarPremiumBackground;
    public final TextView avatarTextView;
    public final CardView cardLayout;
    public final FrameLayout rootLayout;
    private final FrameLayout rootView;

    private LayoutMtsAvatarBinding(FrameLayout rootView, FrameLayout avatarFrameWrapper, MaskedImageView avatarPlaceholderImageView, AppCompatImageView avatarPremiumBackground, TextView avatarTextView, CardView cardLayout, FrameLayout rootLayout) {
        this.rootView = rootView;
        this.avatarFrameWrapper = avatarFrameWrapper;
        this.avatarPlaceholderImageView = avatarPlaceholderImageView;
        this.avatarPremiumBackground = avatarPremiumBackground;
        this.avatarTextView = avatarTextView;
        this.cardLayout = cardLayout;
        this.rootLayout = rootLayout;
    }

    @Override // androidx.viewbinding.ViewBinding
    public FrameLayout getRoot() {
        return this.rootView;
    }

    public static LayoutMtsAvatarBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static LayoutMtsAvatarBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing the parent while not attaching gives the root the parent's layout parameters.
        // The explicit addView that follows needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.layout_mts_avatar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static LayoutMtsAvatarBinding bind(View rootView) {
        // id is reassigned before every lookup. After a failed check it names the first missing
        // child, checked in the order avatarFrameWrapper, avatarPlaceholderImageView,
        // avatarPremiumBackground, avatarTextView, cardLayout.
        int id = R.id.avatarFrameWrapper;
        FrameLayout avatarFrameWrapper = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
        if (avatarFrameWrapper != null) {
            id = R.id.avatarPlaceholderImageView;
            MaskedImageView avatarPlaceholderImageView = (MaskedImageView) ViewBindings.findChildViewById(rootView, id);
            if (avatarPlaceholderImageView != null) {
                id = R.id.avatarPremiumBackground;
                AppCompatImageView avatarPremiumBackground = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
                if (avatarPremiumBackground != null) {
                    id = R.id.avatarTextView;
                    TextView avatarTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
                    if (avatarTextView != null) {
                        id = R.id.cardLayout;
                        CardView cardLayout = (CardView) ViewBindings.findChildViewById(rootView, id);
                        if (cardLayout != null) {
                            // rootLayout needs no lookup because it is the root view itself, so
                            // rootLayout and getRoot() return the same FrameLayout. A root of
                            // another type causes a ClassCastException here.
                            FrameLayout rootLayout = (FrameLayout) rootView;
                            return new LayoutMtsAvatarBinding((FrameLayout) rootView, avatarFrameWrapper, avatarPlaceholderImageView, avatarPremiumBackground, avatarTextView, cardLayout, rootLayout);
                        }
                    }
                }
            }
        }
        // This line is reached only after a null lookup. getResourceName turns the stored ID into
        // its resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
