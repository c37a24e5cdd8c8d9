/*
 * Holds the item_settings_empty layout: a LinearLayout root with one ImageView, imageView3.
 * inflate builds the tree and forwards it to bind. bind returns the holder once that image is
 * found, and otherwise throws naming its id.
 */
package com.ub.smartresident.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ub.smartresident.R;

public final class ItemSettingsEmptyBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView imageView3;

    private ItemSettingsEmptyBinding(@NonNull LinearLayout rootView,
                                     @NonNull ImageView imageView3) {
        this.rootView = rootView;
        this.imageView3 = imageView3;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemSettingsEmptyBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and attach false, leaving placement of the root to the
        // caller.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSettingsEmptyBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup parent,
                                                   boolean attachToParent) {
        // Attach is passed as false so that inflate returns this item's root. The addView below
        // then handles attachToParent true and requires a non-null parent.
        View root = inflater.inflate(R.layout.item_settings_empty, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSettingsEmptyBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            id = R.id.imageView3;
            ImageView imageView3 = ViewBindings.findChildViewById(rootView, id);
            if (imageView3 == null) {
                break missingId;
            }

            // imageView3 is the only required child, so the cast of the root to LinearLayout is
            // the only other way bind can fail, with ClassCastException.
            return new ItemSettingsEmptyBinding((LinearLayout) rootView, imageView3);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
