/*
 * Gives typed access to the two TextViews of the item_rate_story_list layout, a date and a value,
 * under a ConstraintLayout root. inflate creates the tree and forwards it to bind. bind resolves
 * textViewRateDate and then textViewRateValue, and returns the holder only when both exist.
 */
package com.ub.smartresident.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ub.smartresident.R;

public final class ItemRateStoryListBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView textViewRateDate;

    @NonNull
    public final TextView textViewRateValue;

    private ItemRateStoryListBinding(@NonNull ConstraintLayout rootView,
                                     @NonNull TextView textViewRateDate,
                                     @NonNull TextView textViewRateValue) {
        this.rootView = rootView;
        this.textViewRateDate = textViewRateDate;
        this.textViewRateValue = textViewRateValue;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemRateStoryListBinding inflate(@NonNull LayoutInflater inflater) {
        // Shortcut for inflate with a null parent and attachToParent false, so the caller places
        // the returned root itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemRateStoryListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is never passed to the inflater, so this call returns the item root and
        // not the parent. The explicit addView below then does the attaching.
        View root = inflater.inflate(R.layout.item_rate_story_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemRateStoryListBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            id = R.id.textViewRateDate;
            TextView textViewRateDate = ViewBindings.findChildViewById(rootView, id);
            if (textViewRateDate == null) {
                break missingId;
            }

            // Reached only when the date view exists. If this lookup fails, id holds
            // textViewRateValue and the exception message names it.
            id = R.id.textViewRateValue;
            TextView textViewRateValue = ViewBindings.findChildViewById(rootView, id);
            if (textViewRateValue == null) {
                break missingId;
            }

            // Throws ClassCastException if the inflated root is not a ConstraintLayout.
            return new ItemRateStoryListBinding((ConstraintLayout) rootView, textViewRateDate,
                    textViewRateValue);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
