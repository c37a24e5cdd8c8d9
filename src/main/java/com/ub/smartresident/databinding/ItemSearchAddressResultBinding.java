/*
 * Binds the item_search_address_result layout: a border View, a nav arrow, title and subtitle
 * TextViews, and a container that is the root ConstraintLayout itself. inflate builds the tree and
 * passes its root to bind. bind looks up the four children in declaration order and takes the
 * container straight from the root. A missing child ends bind with a NullPointerException naming
 * its resource entry.
 */
package com.ub.smartresident.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ub.smartresident.R;

public final class ItemSearchAddressResultBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final View itemSearchAddressResultBorder;

    /**
     * bind passes the same cast root for this field and for rootView, so this is the very object
     * getRoot returns.
     */
    @NonNull
    public final ConstraintLayout itemSearchAddressResultContainer;

    @NonNull
    public final ImageView itemSearchAddressResultNavArrow;

    @NonNull
    public final TextView itemSearchAddressResultSubtitle;

    @NonNull
    public final TextView itemSearchAddressResultTitle;

    private ItemSearchAddressResultBinding(@NonNull ConstraintLayout rootView,
                                           @NonNull View itemSearchAddressResultBorder,
                                           @NonNull ConstraintLayout itemSearchAddressResultContainer,
                                           @NonNull ImageView itemSearchAddressResultNavArrow,
                                           @NonNull TextView itemSearchAddressResultSubtitle,
                                           @NonNull TextView itemSearchAddressResultTitle) {
        this.rootView = rootView;
        this.itemSearchAddressResultBorder = itemSearchAddressResultBorder;
        this.itemSearchAddressResultContainer = itemSearchAddressResultContainer;
        this.itemSearchAddressResultNavArrow = itemSearchAddressResultNavArrow;
        this.itemSearchAddressResultSubtitle = itemSearchAddressResultSubtitle;
        this.itemSearchAddressResultTitle = itemSearchAddressResultTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemSearchAddressResultBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSearchAddressResultBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is inflated unattached so that this method returns the item root rather than
        // parent. When attachToParent is true, addView adds it afterwards and needs a non-null
        // parent.
        View root = inflater.inflate(R.layout.item_search_address_result, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSearchAddressResultBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            id = R.id.item_search_address_result_border;
            // Typed as a plain View, so any widget under this id is accepted.
            View itemSearchAddressResultBorder = ViewBindings.findChildViewById(rootView, id);
            if (itemSearchAddressResultBorder == null) {
                break missingId;
            }

            // The container comes from rootView instead of a lookup, so it can never be missing
            // and adds no id to the failure path. A root that is not a ConstraintLayout throws
            // ClassCastException here, before the arrow, subtitle and title are checked.
            ConstraintLayout itemSearchAddressResultContainer = (ConstraintLayout) rootView;

            id = R.id.item_search_address_result_nav_arrow;
            ImageView itemSearchAddressResultNavArrow = ViewBindings.findChildViewById(rootView, id);
            if (itemSearchAddressResultNavArrow == null) {
                break missingId;
            }

            id = R.id.item_search_address_result_subtitle;
            TextView itemSearchAddressResultSubtitle = ViewBindings.findChildViewById(rootView, id);
            if (itemSearchAddressResultSubtitle == null) {
                break missingId;
            }

            // Last lookup. If only the title is absent, id still holds
            // R.id.item_search_address_result_title and the exception message names that entry.
            id = R.id.item_search_address_result_title;
            TextView itemSearchAddressResultTitle = ViewBindings.findChildViewById(rootView, id);
            if (itemSearchAddressResultTitle == null) {
                break missingId;
            }

            return new ItemSearchAddressResultBinding((ConstraintLayout) rootView,
                    itemSearchAddressResultBorder, itemSearchAddressResultContainer,
                    itemSearchAddressResultNavArrow, itemSearchAddressResultSubtitle,
                    itemSearchAddressResultTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
