/*
 * Binds the profile main layout to fourteen typed view references. inflate builds the tree from
 * the profile_main layout, optionally attaches it to a parent, then hands it to bind, which looks
 * up thirteen children by ID in a fixed order and, if all are present, casts the root to
 * FrameLayout and passes everything to the constructor. A missing child ends in a
 * NullPointerException naming the first absent ID, so the layout and these lookups must stay in
 * step whenever views are added or removed.
 */
package ru.telvolin.profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.telvolin.design.Avatar;
import ru.telvolin.design.Button;
import ru.telvolin.profile.R;
import ru.telvolin.profile.view.premium.MtsProfileKionTopWidget;
import ru.telvolin.profile.view.premium.MtsProfilePremiumWidget;

public final class ProfileMainBinding implements ViewBinding {

    @NonNull
    public final Button actionButton;

    @NonNull
    public final Avatar avatar;

    @NonNull
    public final ConstraintLayout bodyLayout;

    @NonNull
    public final ConstraintLayout bottomLayout;

    @NonNull
    public final LinearLayout contentContainer;

    @NonNull
    public final ConstraintLayout headerLayout;

    @NonNull
    public final AppCompatImageView iconImage;

    @NonNull
    public final LinearLayout infoContainer;

    @NonNull
    public final MtsProfileKionTopWidget kionTopWidget;

    @NonNull
    public final MtsProfilePremiumWidget premiumWidget;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView titleText;

    public ProfileMainBinding(@NonNull final FrameLayout rootView, @NonNull final LinearLayout infoContainer,
            @NonNull final MtsProfilePremiumWidget premiumWidget, @NonNull final LinearLayout contentContainer,
            @NonNull final Avatar avatar, @NonNull final Button actionButton,
            @NonNull final AppCompatImageView iconImage, @NonNull final MtsProfileKionTopWidget kionTopWidget,
            @NonNull final ProgressBar progressBar, @NonNull final TextView titleText,
            @NonNull final ConstraintLayout headerLayout, @NonNull final TextView subtitleText,
            @NonNull final ConstraintLayout bottomLayout, @NonNull final ConstraintLayout bodyLayout) {
        this.rootView = rootView;
        this.infoContainer = infoContainer;
        this.premiumWidget = premiumWidget;
        this.contentContainer = contentContainer;
        this.avatar = avatar;
        this.actionButton = actionButton;
        this.iconImage = iconImage;
        this.kionTopWidget = kionTopWidget;
        this.progressBar = progressBar;
        this.titleText = titleText;
        this.headerLayout = headerLayout;
        this.subtitleText = subtitleText;
        this.bottomLayout = bottomLayout;
        this.bodyLayout = bodyLayout;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * Convenience overload that inflates with no parent and no attachment, so the root gets no
     * layout params from a parent.
     */
    @NonNull
    public static ProfileMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ProfileMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating with attachToRoot false still lets a non-null parent supply layout params for
        // the root, and attaching by hand afterwards means bind always receives the inflated root
        // rather than the parent.
        View root = inflater.inflate(R.layout.profile_main, parent, false);
        // attachToParent true requires a non-null parent, since addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ProfileMainBinding bind(@NonNull View rootView) {
        int id;
        // Each step sets id before its lookup, so a break leaves id holding the ID that failed;
        // for example, if avatar is missing, the first three lookups succeed, the error names the
        // avatar ID, and the later nine views are never searched.
        missingId: {
            id = R.id.info_container;
            LinearLayout infoContainer = ViewBindings.findChildViewById(rootView, id);
            if (infoContainer == null) {
                break missingId;
            }

            id = R.id.premium_widget;
            MtsProfilePremiumWidget premiumWidget = ViewBindings.findChildViewById(rootView, id);
            if (premiumWidget == null) {
                break missingId;
            }

            id = R.id.content_container;
            LinearLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
            if (contentContainer == null) {
                break missingId;
            }

            id = R.id.avatar;
            Avatar avatar = ViewBindings.findChildViewById(rootView, id);
            if (avatar == null) {
                break missingId;
            }

            id = R.id.action_button;
            Button actionButton = ViewBindings.findChildViewById(rootView, id);
            if (actionButton == null) {
                break missingId;
            }

            id = R.id.icon_image;
            AppCompatImageView iconImage = ViewBindings.findChildViewById(rootView, id);
            if (iconImage == null) {
                break missingId;
            }

            id = R.id.kion_top_widget;
            MtsProfileKionTopWidget kionTopWidget = ViewBindings.findChildViewById(rootView, id);
            if (kionTopWidget == null) {
                break missingId;
            }

            id = R.id.progress_bar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.title_text;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.header_layout;
            ConstraintLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
            if (headerLayout == null) {
                break missingId;
            }

            id = R.id.subtitle_text;
            TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            id = R.id.bottom_layout;
            ConstraintLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
            if (bottomLayout == null) {
                break missingId;
            }

            id = R.id.body_layout;
            ConstraintLayout bodyLayout = ViewBindings.findChildViewById(rootView, id);
            if (bodyLayout == null) {
                break missingId;
            }

            // Reached only when all thirteen lookups succeed; the cast assumes the layout root is
            // a FrameLayout and throws ClassCastException otherwise.
            return new ProfileMainBinding((FrameLayout) rootView, infoContainer, premiumWidget, contentContainer, avatar, actionButton, iconImage, kionTopWidget, progressBar, titleText, headerLayout, subtitleText, bottomLayout, bodyLayout);
        }
        // This local reuses the label's name, which Java allows because labels and variables live
        // in separate namespaces; getResourceName turns the failed integer ID into a readable
        // resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
