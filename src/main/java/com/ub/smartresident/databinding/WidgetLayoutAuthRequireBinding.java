/*
 * Wraps a widget prompt layout with an auth button, a title block, an app name text and a
 * description text in a typed holder. inflate builds the tree and passes its root to bind. bind
 * finds the four children by id in that order and returns the holder, or throws naming the first
 * missing id. The container field is the root view itself, so rlWidgetLayoutContainer and getRoot
 * return the same RelativeLayout.
 */
package com.ub.smartresident.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ub.smartresident.R;

public final class WidgetLayoutAuthRequireBinding implements ViewBinding {
    public final Button btnWidgetLayoutAuth;
    public final LinearLayout llWidgetLayoutTitle;
    public final RelativeLayout rlWidgetLayoutContainer;
    private final RelativeLayout rootView;
    public final TextView tvWidgetLayoutAppName;
    public final TextView tvWidgetLayoutDescription;

    private WidgetLayoutAuthRequireBinding(RelativeLayout rootView, Button btnWidgetLayoutAuth, LinearLayout llWidgetLayoutTitle, RelativeLayout rlWidgetLayoutContainer, TextView tvWidgetLayoutAppName, TextView tvWidgetLayoutDescription) {
        this.rootView = rootView;
        this.btnWidgetLayoutAuth = btnWidgetLayoutAuth;
        this.llWidgetLayoutTitle = llWidgetLayoutTitle;
        this.rlWidgetLayoutContainer = rlWidgetLayoutContainer;
        this.tvWidgetLayoutAppName = tvWidgetLayoutAppName;
        this.tvWidgetLayoutDescription = tvWidgetLayoutDescription;
    }

    public RelativeLayout getRoot() {
        return this.rootView;
    }

    public static WidgetLayoutAuthRequireBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static WidgetLayoutAuthRequireBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params. The root is added to it below when
        // attachToParent is true, which needs a non-null parent.
        View root = inflater.inflate(R.layout.widget_layout_auth_require, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static WidgetLayoutAuthRequireBinding bind(View rootView) {
        // i holds the id being searched for in the first two lookups; a missing button or title
        // block reaches the throw with i already naming it.
        int i = R.id.btn_widget_layout_auth;
        Button btnWidgetLayoutAuth = (Button) ViewBindings.findChildViewById(rootView, R.id.btn_widget_layout_auth);
        if (btnWidgetLayoutAuth != null) {
            i = R.id.ll_widget_layout_title;
            LinearLayout llWidgetLayoutTitle = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.ll_widget_layout_title);
            if (llWidgetLayoutTitle != null) {
                // The container is the root, not a looked-up child, so rootView must be a
                // RelativeLayout or this cast throws.
                RelativeLayout rlWidgetLayoutContainer = (RelativeLayout) rootView;
                // missingId carries the id of the last two lookups and is copied into i on either
                // failing branch. With the app name present and the description absent, the
                // message names tv_widget_layout_description.
                int missingId = R.id.tv_widget_layout_app_name;
                TextView tvWidgetLayoutAppName = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_widget_layout_app_name);
                if (tvWidgetLayoutAppName != null) {
                    missingId = R.id.tv_widget_layout_description;
                    TextView tvWidgetLayoutDescription = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_widget_layout_description);
                    if (tvWidgetLayoutDescription != null) {
                        return new WidgetLayoutAuthRequireBinding(rlWidgetLayoutContainer, btnWidgetLayoutAuth, llWidgetLayoutTitle, rlWidgetLayoutContainer, tvWidgetLayoutAppName, tvWidgetLayoutDescription);
                    }
                    i = missingId;
                } else {
                    i = missingId;
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }
}
