/*
 * Gives typed access to the views of one item_bid_read_history row: two divider views, date,
 * message and title texts, a status image and two LinearLayout containers under a RelativeLayout
 * root. inflate creates the row and passes it to bind, which resolves the eight children one after
 * another. A single absent child stops construction with an exception naming it. Instances do not
 * change after construction, and getRoot returns the RelativeLayout for placing the row in a
 * parent.
 */
package com.ub.smartresident.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ub.smartresident.R;

public final class ItemBidReadHistoryBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Typed as plain View, so any widget with this id satisfies the lookup.
     */
    @NonNull
    public final View dividerBottom;

    @NonNull
    public final View dividerTop;

    @NonNull
    public final TextView historyDate;

    @NonNull
    public final TextView historyMessage;

    @NonNull
    public final TextView historyTitle;

    @NonNull
    public final ImageView ivStatus;

    @NonNull
    public final LinearLayout llHistory;

    /**
     * Declared as LinearLayout; bind assigns the lookup result to that type, so a different
     * element type under rl_history fails there with ClassCastException.
     */
    @NonNull
    public final LinearLayout rlHistory;

    private ItemBidReadHistoryBinding(@NonNull RelativeLayout rootView, @NonNull View dividerBottom,
            @NonNull View dividerTop, @NonNull TextView historyDate,
            @NonNull TextView historyMessage, @NonNull TextView historyTitle,
            @NonNull ImageView ivStatus, @NonNull LinearLayout llHistory,
            @NonNull LinearLayout rlHistory) {
        this.rootView = rootView;
        this.dividerBottom = dividerBottom;
        this.dividerTop = dividerTop;
        this.historyDate = historyDate;
        this.historyMessage = historyMessage;
        this.historyTitle = historyTitle;
        this.ivStatus = ivStatus;
        this.llHistory = llHistory;
        this.rlHistory = rlHistory;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemBidReadHistoryBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is supplied, so the row is detached and its root layout params are not
        // resolved against a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemBidReadHistoryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // If attachToParent is true, parent.addView is reached, so callers that attach must pass a
        // non-null container.
        View root = inflater.inflate(R.layout.item_bid_read_history, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemBidReadHistoryBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            // Lookups follow this order, so if both dividers are missing the message names
            // divider_bottom, not divider_top.
            id = R.id.divider_bottom;
            View dividerBottom = ViewBindings.findChildViewById(rootView, id);
            if (dividerBottom == null) {
                break missingId;
            }

            id = R.id.divider_top;
            View dividerTop = ViewBindings.findChildViewById(rootView, id);
            if (dividerTop == null) {
                break missingId;
            }

            id = R.id.history_date;
            TextView historyDate = ViewBindings.findChildViewById(rootView, id);
            if (historyDate == null) {
                break missingId;
            }

            id = R.id.history_message;
            TextView historyMessage = ViewBindings.findChildViewById(rootView, id);
            if (historyMessage == null) {
                break missingId;
            }

            id = R.id.history_title;
            TextView historyTitle = ViewBindings.findChildViewById(rootView, id);
            if (historyTitle == null) {
                break missingId;
            }

            id = R.id.iv_status;
            ImageView ivStatus = ViewBindings.findChildViewById(rootView, id);
            if (ivStatus == null) {
                break missingId;
            }

            id = R.id.ll_history;
            LinearLayout llHistory = ViewBindings.findChildViewById(rootView, id);
            if (llHistory == null) {
                break missingId;
            }

            id = R.id.rl_history;
            LinearLayout rlHistory = ViewBindings.findChildViewById(rootView, id);
            if (rlHistory == null) {
                break missingId;
            }

            // The root is cast to RelativeLayout only after all eight views are found, so a root
            // of another type fails here with ClassCastException even though every child exists.
            return new ItemBidReadHistoryBinding((RelativeLayout) rootView, dividerBottom,
                    dividerTop, historyDate, historyMessage, historyTitle, ivStatus, llHistory,
                    rlHistory);
        }
        // The failed id becomes its full resource name for the message; an id unknown to these
        // resources would instead raise Resources.NotFoundException.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
