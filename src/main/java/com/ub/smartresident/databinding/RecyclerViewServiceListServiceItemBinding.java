/*
 * Wraps a service row layout with a call icon, a phone text and a title text in a typed holder.
 * inflate builds the view tree and passes its root to bind. bind finds the children by id in the
 * order call icon, phone, title and returns the holder, or throws naming the first missing id. The
 * row container field is the root view itself, so llServiceNumberItem and getRoot return the same
 * object.
 */
package com.ub.smartresident.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ub.smartresident.R;

public final class RecyclerViewServiceListServiceItemBinding implements ViewBinding {
    public final ImageView btnCall;
    public final LinearLayout llServiceNumberItem;
    private final LinearLayout rootView;
    public final TextView tvPhone;
    public final TextView tvTitle;

    private RecyclerViewServiceListServiceItemBinding(LinearLayout rootView, ImageView btnCall, LinearLayout llServiceNumberItem, TextView tvPhone, TextView tvTitle) {
        this.rootView = rootView;
        this.btnCall = btnCall;
        this.llServiceNumberItem = llServiceNumberItem;
        this.tvPhone = tvPhone;
        this.tvTitle = tvTitle;
    }

    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static RecyclerViewServiceListServiceItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static RecyclerViewServiceListServiceItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching, so the parent only supplies layout params. The root is added
        // by hand when attachToParent is true, which needs a non-null parent.
        View root = inflater.inflate(R.layout.recycler_view_service_list_service_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static RecyclerViewServiceListServiceItemBinding bind(View rootView) {
        int i = R.id.btn_call;
        ImageView btnCall = (ImageView) ViewBindings.findChildViewById(rootView, R.id.btn_call);
        if (btnCall != null) {
            // The root doubles as the row container, so rootView must be a LinearLayout or this
            // cast throws ClassCastException.
            LinearLayout llServiceNumberItem = (LinearLayout) rootView;
            // missingId names the next lookup and is copied into i on each failing branch, so a
            // missing tv_phone and a missing tv_title each report their own id.
            int missingId = R.id.tv_phone;
            TextView tvPhone = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_phone);
            if (tvPhone != null) {
                missingId = R.id.tv_title;
                TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_title);
                if (tvTitle != null) {
                    return new RecyclerViewServiceListServiceItemBinding(llServiceNumberItem, btnCall, llServiceNumberItem, tvPhone, tvTitle);
                }
                i = missingId;
            } else {
                i = missingId;
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }
}
