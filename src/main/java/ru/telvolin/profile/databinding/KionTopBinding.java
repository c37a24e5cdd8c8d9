package ru.telvolin.profile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class KionTopBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AppCompatTextView tvTitle;

    @NonNull
    public final AppCompatTextView tvTitleActive;

    public KionTopBinding(@NonNull final ConstraintLayout rootView, @NonNull final AppCompatTextView tvTitle, @NonNull final AppCompatTextView tvTitleActive) {
        this.rootView = rootView;
        this.tvTitle = tvTitle;
        this.tvTitleActive = tvTitleActive;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
