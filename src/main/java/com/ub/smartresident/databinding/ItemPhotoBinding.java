/*
 * Holds typed references into the item_photo layout: a close ImageView and a RoundedImageView
 * under a FrameLayout root. Both inflate overloads finish in bind. bind looks up closeIV and then
 * imageIV, and stops at the first one that is absent.
 */
package com.ub.smartresident.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;
import com.ub.smartresident.R;

public final class ItemPhotoBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ImageView closeIV;

    @NonNull
    public final RoundedImageView imageIV;

    private ItemPhotoBinding(@NonNull FrameLayout rootView, @NonNull ImageView closeIV,
                             @NonNull RoundedImageView imageIV) {
        this.rootView = rootView;
        this.closeIV = closeIV;
        this.imageIV = imageIV;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemPhotoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemPhotoBinding inflate(@NonNull LayoutInflater inflater,
                                           @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is created unattached even when attachToParent is true, so it gets the parent's
        // layout params first and is added afterwards by addView.
        View root = inflater.inflate(R.layout.item_photo, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemPhotoBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            id = R.id.closeIV;
            ImageView closeIV = ViewBindings.findChildViewById(rootView, id);
            if (closeIV == null) {
                break missingId;
            }

            id = R.id.imageIV;
            // Because the variable is typed RoundedImageView, a plain ImageView under R.id.imageIV
            // fails here with ClassCastException.
            RoundedImageView imageIV = ViewBindings.findChildViewById(rootView, id);
            if (imageIV == null) {
                break missingId;
            }

            return new ItemPhotoBinding((FrameLayout) rootView, closeIV, imageIV);
        }
        // getResourceName turns the int id into its package:type/name form. If closeIV is found
        // but imageIV is not, the message names the imageIV entry.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
