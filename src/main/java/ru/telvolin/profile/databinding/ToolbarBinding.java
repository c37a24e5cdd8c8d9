package ru.telvolin.profile.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import ru.telvolin.design.NavBar;

public final class ToolbarBinding implements ViewBinding {

    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final AppCompatImageView ivClose;

    @NonNull
    public final NavBar mtsProfileNavbar;

    public ToolbarBinding(@NonNull final FrameLayout rootView, @NonNull final AppCompatImageView ivClose, @NonNull final NavBar mtsProfileNavbar) {
        this.rootView = rootView;
        this.ivClose = ivClose;
        this.mtsProfileNavbar = mtsProfileNavbar;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
