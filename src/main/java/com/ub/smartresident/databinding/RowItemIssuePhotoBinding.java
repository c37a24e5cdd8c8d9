/*
 * Wraps a photo tile layout with a close icon and a rounded image in a typed holder. inflate
 * builds the tree and passes its root to bind. bind finds the close icon, then the image, by id
 * and returns the holder, or throws naming the first id not found.
 */
package com.ub.smartresident.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;
import com.ub.smartresident.R;

public final class RowItemIssuePhotoBinding implements ViewBinding {
    public final ImageView closeIV;
    public final RoundedImageView imageIV;
    private final FrameLayout rootView;

    private RowItemIssuePhotoBinding(FrameLayout rootView, ImageView closeIV, RoundedImageView imageIV) {
        this.rootView = rootView;
        this.closeIV = closeIV;
        this.imageIV = imageIV;
    }

    public FrameLayout getRoot() {
        return this.rootView;
    }

    public static RowItemIssuePhotoBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static RowItemIssuePhotoBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching, so the parent only supplies layout params; with
        // attachToParent true a null parent fails at addView.
        View root = inflater.inflate(R.layout.row_item_issue_photo, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static RowItemIssuePhotoBinding bind(View rootView) {
        // i follows the lookup in progress: a missing closeIV stops the search with i unchanged,
        // while a missing imageIV reaches the throw with i set to imageIV.
        int i = R.id.closeIV;
        ImageView closeIV = (ImageView) ViewBindings.findChildViewById(rootView, R.id.closeIV);
        if (closeIV != null) {
            i = R.id.imageIV;
            RoundedImageView imageIV = (RoundedImageView) ViewBindings.findChildViewById(rootView, R.id.imageIV);
            if (imageIV != null) {
                // The root must be a FrameLayout or this cast throws.
                return new RowItemIssuePhotoBinding((FrameLayout) rootView, closeIV, imageIV);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }
}
