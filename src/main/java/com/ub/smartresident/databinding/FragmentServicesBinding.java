/*
 * Wraps the fragment_services layout, whose only bound view is its FrameLayout root, exposed both
 * through getRoot and as the content field. inflate creates the layout and passes the root to
 * bind, which does no id lookups and only casts the root.
 */
package com.ub.smartresident.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ub.smartresident.R;

public final class FragmentServicesBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final FrameLayout content;

    private FragmentServicesBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout content) {
        this.rootView = rootView;
        this.content = content;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentServicesBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentServicesBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_services, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentServicesBinding bind(@NonNull View rootView) {
        // The @NonNull annotation does not stop a null at run time, so this check produces a named
        // NullPointerException before the cast.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // content is the root itself, not a child, so rootView and content are one object. A root
        // of another class fails this cast with ClassCastException.
        FrameLayout content = (FrameLayout) rootView;

        return new FragmentServicesBinding((FrameLayout) rootView, content);
    }
}
