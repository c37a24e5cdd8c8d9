/*
 * Binds one item_bill_detail row under a LinearLayout root: an amount text, an info image and a
 * label text. Both inflate forms end in bind, which checks the three children in order and throws
 * for the first one absent, so a returned binding never holds null.
 */
package com.ub.smartresident.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ub.smartresident.R;

public final class ItemBillDetailBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView billDetailAmount;

    @NonNull
    public final ImageView billDetailInfo;

    @NonNull
    public final TextView billDetailText;

    /**
     * No checks here; bind, the only caller, guarantees non-null arguments.
     */
    private ItemBillDetailBinding(@NonNull LinearLayout rootView,
            @NonNull TextView billDetailAmount, @NonNull ImageView billDetailInfo,
            @NonNull TextView billDetailText) {
        this.rootView = rootView;
        this.billDetailAmount = billDetailAmount;
        this.billDetailInfo = billDetailInfo;
        this.billDetailText = billDetailText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemBillDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemBillDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params, but the row is attached only when attachToParent is
        // true, which then needs a non-null parent.
        View root = inflater.inflate(R.layout.item_bill_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemBillDetailBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            // The checks run amount, info, text; for example, a row lacking both image and text
            // reports bill_detail_info.
            id = R.id.bill_detail_amount;
            TextView billDetailAmount = ViewBindings.findChildViewById(rootView, id);
            if (billDetailAmount == null) {
                break missingId;
            }

            id = R.id.bill_detail_info;
            ImageView billDetailInfo = ViewBindings.findChildViewById(rootView, id);
            if (billDetailInfo == null) {
                break missingId;
            }

            id = R.id.bill_detail_text;
            TextView billDetailText = ViewBindings.findChildViewById(rootView, id);
            if (billDetailText == null) {
                break missingId;
            }

            // The root cast to LinearLayout is checked only here, so a different root type throws
            // ClassCastException instead of the missing-view exception.
            return new ItemBillDetailBinding((LinearLayout) rootView, billDetailAmount,
                    billDetailInfo, billDetailText);
        }
        // id holds the last id tried, which is the one found missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
