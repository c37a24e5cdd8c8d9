/*
 * Holds typed references to the texts of an item_bid_read_main block: number, status, title,
 * message and start of work. Creation goes through inflate, which delegates to bind. bind fetches
 * each text by id under the LinearLayout root and builds the binding only when none is absent, so
 * all five fields are always set.
 */
package com.ub.smartresident.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ub.smartresident.R;

public final class ItemBidReadMainBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView bidNumber;

    @NonNull
    public final TextView bidStatus;

    @NonNull
    public final TextView bidTitle;

    @NonNull
    public final TextView tvBidMessage;

    @NonNull
    public final TextView tvBidStartWork;

    /**
     * Only bind calls this, after every lookup has succeeded.
     */
    private ItemBidReadMainBinding(@NonNull LinearLayout rootView, @NonNull TextView bidNumber,
            @NonNull TextView bidStatus, @NonNull TextView bidTitle,
            @NonNull TextView tvBidMessage, @NonNull TextView tvBidStartWork) {
        this.rootView = rootView;
        this.bidNumber = bidNumber;
        this.bidStatus = bidStatus;
        this.bidTitle = bidTitle;
        this.tvBidMessage = tvBidMessage;
        this.tvBidStartWork = tvBidStartWork;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemBidReadMainBinding inflate(@NonNull LayoutInflater inflater) {
        // Produces a detached view with no parent for layout params; callers add getRoot() to a
        // container themselves.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemBidReadMainBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against parent without attaching lets the root's layout_ attributes take
        // effect, while the explicit addView below keeps attaching optional.
        View root = inflater.inflate(R.layout.item_bid_read_main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemBidReadMainBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            // First of five lookups; the order decides which id is reported when several are
            // absent, for example bid_number before bid_status.
            id = R.id.bid_number;
            TextView bidNumber = ViewBindings.findChildViewById(rootView, id);
            if (bidNumber == null) {
                break missingId;
            }

            id = R.id.bid_status;
            TextView bidStatus = ViewBindings.findChildViewById(rootView, id);
            if (bidStatus == null) {
                break missingId;
            }

            id = R.id.bid_title;
            TextView bidTitle = ViewBindings.findChildViewById(rootView, id);
            if (bidTitle == null) {
                break missingId;
            }

            id = R.id.tv_bid_message;
            TextView tvBidMessage = ViewBindings.findChildViewById(rootView, id);
            if (tvBidMessage == null) {
                break missingId;
            }

            id = R.id.tv_bid_start_work;
            TextView tvBidStartWork = ViewBindings.findChildViewById(rootView, id);
            if (tvBidStartWork == null) {
                break missingId;
            }

            // The root cast to LinearLayout happens last, so a mismatched root type shows up as
            // ClassCastException only after all texts are found.
            return new ItemBidReadMainBinding((LinearLayout) rootView, bidNumber, bidStatus,
                    bidTitle, tvBidMessage, tvBidStartWork);
        }
        // Turns the int id into its package:type/entry name so the message shows which view is
        // missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
