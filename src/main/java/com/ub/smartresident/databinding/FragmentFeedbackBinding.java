/*
 * Wraps the root of the fragment_feedback layout, a NestedScrollView, with no child fields, so
 * bind only checks and casts the root. The inflate overloads build the layout and pass the root to
 * bind.
 */
package com.ub.smartresident.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.ub.smartresident.R;

public final class FragmentFeedbackBinding implements ViewBinding {
    @NonNull
    private final NestedScrollView rootView;

    /**
     * Only bind calls this, after checking rootView for null.
     */
    private FragmentFeedbackBinding(@NonNull NestedScrollView rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentFeedbackBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_feedback, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentFeedbackBinding bind(@NonNull View rootView) {
        // With no child lookups, this explicit check is the only place where a null root is turned
        // into a NullPointerException labelled rootView.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new FragmentFeedbackBinding((NestedScrollView) rootView);
    }
}
