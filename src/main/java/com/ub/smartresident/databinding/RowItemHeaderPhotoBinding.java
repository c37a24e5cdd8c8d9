/*
 * Wraps a header layout whose root FrameLayout is also its only bound view. bind does no child
 * lookup: it casts the given root and stores it twice, as rootView and as addBtnFL.
 */
package com.ub.smartresident.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import com.ub.smartresident.R;

public final class RowItemHeaderPhotoBinding implements ViewBinding {
    public final FrameLayout addBtnFL;
    private final FrameLayout rootView;

    private RowItemHeaderPhotoBinding(FrameLayout rootView, FrameLayout addBtnFL) {
        this.rootView = rootView;
        this.addBtnFL = addBtnFL;
    }

    public FrameLayout getRoot() {
        return this.rootView;
    }

    public static RowItemHeaderPhotoBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static RowItemHeaderPhotoBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent only lends layout params here; attaching happens below and needs a non-null
        // parent.
        View root = inflater.inflate(R.layout.row_item_header_photo, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static RowItemHeaderPhotoBinding bind(View rootView) {
        // A null root throws NullPointerException with the message rootView; any root that is not
        // a FrameLayout fails the cast instead.
        if (rootView != null) {
            FrameLayout addBtnFL = (FrameLayout) rootView;
            return new RowItemHeaderPhotoBinding(addBtnFL, addBtnFL);
        }
        throw new NullPointerException("rootView");
    }
}
