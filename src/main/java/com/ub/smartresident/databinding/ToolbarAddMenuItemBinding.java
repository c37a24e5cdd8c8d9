/*
 * Wraps a toolbar menu item layout with one image in a typed holder. inflate builds the tree and
 * passes its root to bind, which finds the image by id and returns the holder, or throws naming
 * that id.
 */
package com.ub.smartresident.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ub.smartresident.R;

public final class ToolbarAddMenuItemBinding implements ViewBinding {
    public final ImageView imageView12;
    private final FrameLayout rootView;

    private ToolbarAddMenuItemBinding(FrameLayout rootView, ImageView imageView12) {
        this.rootView = rootView;
        this.imageView12 = imageView12;
    }

    public FrameLayout getRoot() {
        return this.rootView;
    }

    public static ToolbarAddMenuItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ToolbarAddMenuItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching; the parent lends layout params and, when attachToParent is
        // true, must be non-null for the addView below.
        View root = inflater.inflate(R.layout.toolbar_add_menu_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ToolbarAddMenuItemBinding bind(View rootView) {
        // Only one child is required, so the error message below can name imageView12 directly
        // without tracking an id.
        ImageView imageView12 = (ImageView) ViewBindings.findChildViewById(rootView, R.id.imageView12);
        if (imageView12 != null) {
            return new ToolbarAddMenuItemBinding((FrameLayout) rootView, imageView12);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.imageView12)));
    }
}
