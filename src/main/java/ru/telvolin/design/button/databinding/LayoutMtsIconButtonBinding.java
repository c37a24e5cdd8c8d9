/*
 * Inflates the icon-button layout and exposes its image, label, progress view and inner frame
 * through final fields bound to a LinearLayout root. bind looks up four ids in order, stops at the
 * first missing one and reports it; both inflate overloads delegate to it.
 */
package ru.telvolin.design.button.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.telvolin.design.button.R;

/**
 * Class {@link LayoutMtsIconButtonBinding} represents a binding wrapper for icon button.
 */
public final class LayoutMtsIconButtonBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final TextView label;

    /**
     * Held as View, so the layout may use any view class for it.
     */
    @NonNull
    public final View progressBar;

    /**
     * An inner FrameLayout found by id, distinct from the LinearLayout returned by getRoot.
     */
    @NonNull
    public final FrameLayout rootLayout;

    private LayoutMtsIconButtonBinding(@NonNull LinearLayout rootView,
                           @NonNull ImageView imageView,
                           @NonNull TextView label,
                           @NonNull View progressBar,
                           @NonNull FrameLayout rootLayout) {
        this.rootView = rootView;
        this.imageView = imageView;
        this.label = label;
        this.progressBar = progressBar;
        this.rootLayout = rootLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutMtsIconButtonBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutMtsIconButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_mts_icon_button, parent, false);
        // When attachToParent is true, parent must be non-null, since it is handed to addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutMtsIconButtonBinding bind(@NonNull View rootView) {
        int id;
        // A break leaves id set to the view that was not found, e.g. R.id.progressBar when
        // imageView and label exist but it does not; the following lookups never run.
        missingId:
        {
            id = R.id.imageView;
            ImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            id = R.id.label;
            TextView label = ViewBindings.findChildViewById(rootView, id);
            if (label == null) {
                break missingId;
            }

            id = R.id.progressBar;
            View progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.rootLayout;
            FrameLayout rootLayout = ViewBindings.findChildViewById(rootView, id);
            if (rootLayout == null) {
                break missingId;
            }

            // The cast happens only after all lookups pass, so a non-LinearLayout root fails with
            // ClassCastException rather than the missing-id error.
            return new LayoutMtsIconButtonBinding((LinearLayout) rootView, imageView, label,
                    progressBar, rootLayout);
        }
        // The message gives the full resource name of the missing id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
