/*
 * Wraps a widget configuration row with a switch and a name text in a typed holder. inflate builds
 * the view tree and passes its root to bind. bind finds the switch, then the name text, by id and
 * returns the holder, or throws naming the first id it could not find. Callers reach the switch
 * and the name text through the public fields once bind has returned.
 */
package com.ub.smartresident.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ub.smartresident.R;

public final class WidgetItemConfigurationBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final SwitchCompat switchWidgetConfigurationItem;
    public final TextView tvWidgetConfigurationItemName;

    private WidgetItemConfigurationBinding(LinearLayout rootView, SwitchCompat switchWidgetConfigurationItem, TextView tvWidgetConfigurationItemName) {
        this.rootView = rootView;
        this.switchWidgetConfigurationItem = switchWidgetConfigurationItem;
        this.tvWidgetConfigurationItemName = tvWidgetConfigurationItemName;
    }

    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static WidgetItemConfigurationBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static WidgetItemConfigurationBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params at this point. The root is added to it by hand
        // below when attachToParent is true, so a null parent then fails.
        View root = inflater.inflate(R.layout.widget_item_configuration, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static WidgetItemConfigurationBinding bind(View rootView) {
        // i is set to each id before its lookup, so with the switch present and the name missing,
        // the message names tv_widget_configuration_item_name.
        int i = R.id.switch_widget_configuration_item;
        SwitchCompat switchWidgetConfigurationItem = (SwitchCompat) ViewBindings.findChildViewById(rootView, R.id.switch_widget_configuration_item);
        if (switchWidgetConfigurationItem != null) {
            i = R.id.tv_widget_configuration_item_name;
            TextView tvWidgetConfigurationItemName = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_widget_configuration_item_name);
            if (tvWidgetConfigurationItemName != null) {
                return new WidgetItemConfigurationBinding((LinearLayout) rootView, switchWidgetConfigurationItem, tvWidgetConfigurationItemName);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }
}
