/*
 * Wraps a layout with a title text and a value text in a typed holder. inflate builds the view
 * tree and passes its root to bind. bind finds each required child by id and returns the holder,
 * or throws naming the first id it failed to find.
 */
package com.ub.smartresident.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ub.smartresident.R;

public final class RecyclerViewCompanyDashboardTextItemBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final TextView tvTitle;
    public final TextView tvValue;

    private RecyclerViewCompanyDashboardTextItemBinding(LinearLayout rootView, TextView tvTitle, TextView tvValue) {
        this.rootView = rootView;
        this.tvTitle = tvTitle;
        this.tvValue = tvValue;
    }

    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static RecyclerViewCompanyDashboardTextItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static RecyclerViewCompanyDashboardTextItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here, so the parent only lends layout params. Adding to the
        // parent happens in the next step, and attachToParent true with a null parent fails at
        // addView.
        View root = inflater.inflate(R.layout.recycler_view_company_dashboard_text_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static RecyclerViewCompanyDashboardTextItemBinding bind(View rootView) {
        // i tracks the id being looked up: if tv_title is found but tv_value is not, i is tv_value
        // when the throw below runs.
        int i = R.id.tv_title;
        TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_title);
        if (tvTitle != null) {
            i = R.id.tv_value;
            TextView tvValue = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_value);
            if (tvValue != null) {
                return new RecyclerViewCompanyDashboardTextItemBinding((LinearLayout) rootView, tvTitle, tvValue);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }
}
