/*
 * Holds four ready-made views passed to the public constructor: a LinearLayout root, a
 * ConstraintLayout container, an image view and a text view. Nothing here inflates or looks them
 * up, so the caller decides which views they are. getRoot returns rootView, which is also a public
 * field.
 */
package ru.telvolin.profile.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ItemBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final AppCompatImageView imageView;

    @NonNull
    public final AppCompatTextView textView;

    public ItemBinding(@NonNull final LinearLayout rootView, @NonNull final ConstraintLayout container,
            @NonNull final AppCompatImageView imageView, @NonNull final AppCompatTextView textView) {
        this.rootView = rootView;
        this.container = container;
        this.imageView = imageView;
        this.textView = textView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
