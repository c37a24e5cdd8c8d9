/*
 * Exposes the five header texts of a bill details layout (amount, detail, message, number and
 * status) under a LinearLayout root. inflate builds the view tree and passes it to bind, which
 * walks the ids in a fixed order. bind either returns a fully filled binding or throws, naming the
 * first absent view. The fields are final, so one binding stays tied to one inflated header.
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

public final class ItemBillDetailsHeaderBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView billAmount;

    @NonNull
    public final TextView billDetail;

    @NonNull
    public final TextView billMessage;

    @NonNull
    public final TextView billNumber;

    @NonNull
    public final TextView billStatus;

    /**
     * Private, so every instance is built by bind with all views present.
     */
    private ItemBillDetailsHeaderBinding(@NonNull LinearLayout rootView,
            @NonNull TextView billAmount, @NonNull TextView billDetail,
            @NonNull TextView billMessage, @NonNull TextView billNumber,
            @NonNull TextView billStatus) {
        this.rootView = rootView;
        this.billAmount = billAmount;
        this.billDetail = billDetail;
        this.billMessage = billMessage;
        this.billNumber = billNumber;
        this.billStatus = billStatus;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemBillDetailsHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as inflate with a null parent and no attaching; the header is detached and lacks
        // layout params from a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemBillDetailsHeaderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is applied by hand afterwards rather than by the inflater, so the root
        // passed to bind is always the inflated header, not the parent.
        View root = inflater.inflate(R.layout.item_bill_details_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemBillDetailsHeaderBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            // Checked first; with several views missing, bill_amount is reported before the
            // others.
            id = R.id.bill_amount;
            TextView billAmount = ViewBindings.findChildViewById(rootView, id);
            if (billAmount == null) {
                break missingId;
            }

            id = R.id.bill_detail;
            TextView billDetail = ViewBindings.findChildViewById(rootView, id);
            if (billDetail == null) {
                break missingId;
            }

            id = R.id.bill_message;
            TextView billMessage = ViewBindings.findChildViewById(rootView, id);
            if (billMessage == null) {
                break missingId;
            }

            id = R.id.bill_number;
            TextView billNumber = ViewBindings.findChildViewById(rootView, id);
            if (billNumber == null) {
                break missingId;
            }

            id = R.id.bill_status;
            TextView billStatus = ViewBindings.findChildViewById(rootView, id);
            if (billStatus == null) {
                break missingId;
            }

            // Reached only when all five lookups returned a view.
            return new ItemBillDetailsHeaderBinding((LinearLayout) rootView, billAmount,
                    billDetail, billMessage, billNumber, billStatus);
        }
        // Builds the message from the resource name of the failed id; for example, bill_status
        // when only the status text is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
