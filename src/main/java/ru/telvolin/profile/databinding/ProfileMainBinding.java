package ru.telvolin.profile.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import ru.telvolin.design.Avatar;
import ru.telvolin.design.Button;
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

    /**
     * The parameter order differs from the field order, and several parameters share a type: two
     * LinearLayouts, three ConstraintLayouts and two TextViews. Swapping any of these still
     * compiles but binds the wrong view.
     */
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
        // Only the FrameLayout is returned as root. None of the other views are.
        return rootView;
    }
}
