package ru.telvolin.profile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import ru.telvolin.profile.view.MtsProfilePremiumBadge;

public final class PremiumWidgetBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final MtsProfilePremiumBadge badgePremium;

    @NonNull
    public final AppCompatTextView tvDescription;

    public PremiumWidgetBinding(@NonNull final ConstraintLayout rootView, @NonNull final MtsProfilePremiumBadge badgePremium, @NonNull final AppCompatTextView tvDescription) {
        this.rootView = rootView;
        this.badgePremium = badgePremium;
        this.tvDescription = tvDescription;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
