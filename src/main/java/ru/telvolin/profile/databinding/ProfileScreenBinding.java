/*
 * Holds the profile screen's five views, all passed to the public constructor: a LinearLayout
 * root, a FrameLayout container, the no-internet stub, a progress bar and the toolbar. No
 * inflation or ID lookup happens in this class, so the caller supplies each view. getRoot returns
 * rootView, which is also exposed as a public field alongside the other four.
 */
package ru.telvolin.profile.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import ru.telvolin.profile.view.MtsProfileToolbar;
import ru.telvolin.profile.view.NoInternetStubView;

public final class ProfileScreenBinding implements ViewBinding {

    @NonNull
    public final FrameLayout container;

    @NonNull
    public final NoInternetStubView noInternetStub;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final MtsProfileToolbar toolbar;

    public ProfileScreenBinding(@NonNull final LinearLayout rootView, @NonNull final FrameLayout container,
            @NonNull final NoInternetStubView noInternetStub, @NonNull final ProgressBar progressBar,
            @NonNull final MtsProfileToolbar toolbar) {
        this.rootView = rootView;
        this.container = container;
        this.noInternetStub = noInternetStub;
        this.progressBar = progressBar;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
