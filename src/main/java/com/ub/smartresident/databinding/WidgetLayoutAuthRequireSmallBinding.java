/*
 * Wraps a small widget prompt layout with a title block and a description text in a typed holder.
 * inflate builds the tree and passes its root to bind. bind finds the title block, then the
 * description, by id and returns the holder, or throws naming the first missing id. The container
 * field and getRoot return the same root RelativeLayout.
 */
package com.ub.smartresident.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ub.smartresident.R;

public final class WidgetLayoutAuthRequireSmallBinding implements ViewBinding {
    public final LinearLayout llWidgetLayoutTitle;
    public final RelativeLayout rlWidgetLayoutContainer;
    private final RelativeLayout rootView;
    public final TextView tvWidgetLayoutDescription;

    private WidgetLayoutAuthRequireSmallBinding(RelativeLayout rootView, LinearLayout llWidgetLayoutTitle, RelativeLayout rlWidgetLayoutContainer, TextView tvWidgetLayoutDescription) {
        this.rootView = rootView;
        this.llWidgetLayoutTitle = llWidgetLayoutTitle;
        this.rlWidgetLayoutContainer = rlWidgetLayoutContainer;
        this.tvWidgetLayoutDescription = tvWidgetLayoutDescription;
    }

    public RelativeLayout getRoot() {
        return this.rootView;
    }

    public static WidgetLayoutAuthRequireSmallBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static WidgetLayoutAuthRequireSmallBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching, so the parent only lends layout params; attachToParent true
        // needs a non-null parent for addView.
        View root = inflater.inflate(R.layout.widget_layout_auth_require_small, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static WidgetLayoutAuthRequireSmallBinding bind(View rootView) {
        int i = R.id.ll_widget_layout_title;
        LinearLayout llWidgetLayoutTitle = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.ll_widget_layout_title);
        if (llWidgetLayoutTitle != null) {
            // The container is the root itself and must be a RelativeLayout, or this cast throws
            // before the description lookup.
            RelativeLayout rlWidgetLayoutContainer = (RelativeLayout) rootView;
            TextView tvWidgetLayoutDescription = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_widget_layout_description);
            if (tvWidgetLayoutDescription != null) {
                return new WidgetLayoutAuthRequireSmallBinding(rlWidgetLayoutContainer, llWidgetLayoutTitle, rlWidgetLayoutContainer, tvWidgetLayoutDescription);
            }
            // Reached only when the description is missing, so i switches from the title id to the
            // description id before the throw; a missing title skips this and keeps the title id.
            i = R.id.tv_widget_layout_description;
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }
}
