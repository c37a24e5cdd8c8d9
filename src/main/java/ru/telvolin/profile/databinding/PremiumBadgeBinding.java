package ru.telvolin.profile.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class PremiumBadgeBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ProgressBar badgeProgress;

    @NonNull
    public final AppCompatTextView tvPremiumScore;

    public PremiumBadgeBinding(@NonNull final ConstraintLayout rootView, @NonNull final ProgressBar badgeProgress, @NonNull final AppCompatTextView tvPremiumScore) {
        this.rootView = rootView;
        this.badgeProgress = badgeProgress;
        this.tvPremiumScore = tvPremiumScore;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
