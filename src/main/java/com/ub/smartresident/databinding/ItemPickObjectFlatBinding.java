/*
 * Binds the item_pick_object_flat layout, exposing a selection CheckBox and two TextViews under a
 * LinearLayout root. The inflate overloads create the tree and delegate to bind. bind resolves the
 * three children in a fixed order. It either returns a holder with all of them or throws, naming
 * the first one it could not find.
 */
package com.ub.smartresident.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ub.smartresident.R;

public final class ItemPickObjectFlatBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final CheckBox cbPickObjectFlatSelected;

    @NonNull
    public final TextView tvPickObjectFlatAddress;

    @NonNull
    public final TextView tvPickObjectFlatName;

    private ItemPickObjectFlatBinding(@NonNull LinearLayout rootView,
                                      @NonNull CheckBox cbPickObjectFlatSelected,
                                      @NonNull TextView tvPickObjectFlatAddress,
                                      @NonNull TextView tvPickObjectFlatName) {
        this.rootView = rootView;
        this.cbPickObjectFlatSelected = cbPickObjectFlatSelected;
        this.tvPickObjectFlatAddress = tvPickObjectFlatAddress;
        this.tvPickObjectFlatName = tvPickObjectFlatName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemPickObjectFlatBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as inflating with a null parent and no attach, so the root carries no
        // parent-derived layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemPickObjectFlatBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Parent is passed only for layout params, and attaching is left to addView below. That
        // call needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.item_pick_object_flat, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemPickObjectFlatBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            id = R.id.cb_pick_object_flat_selected;
            CheckBox cbPickObjectFlatSelected = ViewBindings.findChildViewById(rootView, id);
            if (cbPickObjectFlatSelected == null) {
                break missingId;
            }

            // Lookups run checkbox, then address, then name. If the checkbox is present and the
            // address is absent, id is left as R.id.tv_pick_object_flat_address and the name view
            // is never searched for.
            id = R.id.tv_pick_object_flat_address;
            TextView tvPickObjectFlatAddress = ViewBindings.findChildViewById(rootView, id);
            if (tvPickObjectFlatAddress == null) {
                break missingId;
            }

            id = R.id.tv_pick_object_flat_name;
            TextView tvPickObjectFlatName = ViewBindings.findChildViewById(rootView, id);
            if (tvPickObjectFlatName == null) {
                break missingId;
            }

            // The root is cast only after every child is found. A missing child is therefore
            // reported before a root that is not a LinearLayout could raise ClassCastException.
            return new ItemPickObjectFlatBinding((LinearLayout) rootView, cbPickObjectFlatSelected,
                    tvPickObjectFlatAddress, tvPickObjectFlatName);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
