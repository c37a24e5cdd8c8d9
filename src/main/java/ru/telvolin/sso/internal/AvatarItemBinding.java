/*
 * View binding that holds the views of one avatar item: a root FrameLayout, an icon, a masked
 * avatar image, a badge, a text view, a card and an inner container FrameLayout. The binding only
 * stores these references, and getRoot returns the outer frame.
 */
package ru.telvolin.sso.internal;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import ru.telvolin.sso.view.avatar.MaskedImageView;

public final class AvatarItemBinding implements ViewBinding {
    public final FrameLayout rootView;
    public final AppCompatImageView iconView;
    public final MaskedImageView avatarView;
    public final AppCompatImageView badgeView;
    public final TextView textView;
    public final CardView cardView;
    public final FrameLayout containerView;

    /**
     * Arguments are stored in the given order with no lookup or null check, so the caller must
     * pass views it has already resolved from the layout.
     */
    public AvatarItemBinding(FrameLayout frameLayout, AppCompatImageView appCompatImageView, MaskedImageView maskedImageView, AppCompatImageView appCompatImageView2, TextView textView, CardView cardView, FrameLayout frameLayout2) {
        this.rootView = frameLayout;
        this.iconView = appCompatImageView;
        this.avatarView = maskedImageView;
        this.badgeView = appCompatImageView2;
        this.textView = textView;
        this.cardView = cardView;
        this.containerView = frameLayout2;
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.rootView;
    }
}
