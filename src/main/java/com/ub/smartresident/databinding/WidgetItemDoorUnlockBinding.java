/*
 * Wraps a door unlock widget row with an unlock icon and a name text in a typed holder. inflate
 * builds the tree and passes its root to bind. bind finds the icon, then the name, by id and
 * returns the holder, or throws naming the first id it could not find.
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

public final class WidgetItemDoorUnlockBinding implements ViewBinding {
    public final ImageView ivWidgetDoorUnlockItemUnlock;
    private final LinearLayout rootView;
    public final TextView tvWidgetDoorUnlockItemName;

    private WidgetItemDoorUnlockBinding(LinearLayout rootView, ImageView ivWidgetDoorUnlockItemUnlock, TextView tvWidgetDoorUnlockItemName) {
        this.rootView = rootView;
        this.ivWidgetDoorUnlockItemUnlock = ivWidgetDoorUnlockItemUnlock;
        this.tvWidgetDoorUnlockItemName = tvWidgetDoorUnlockItemName;
    }

    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static WidgetItemDoorUnlockBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static WidgetItemDoorUnlockBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching, so layout params come from the parent; attachToParent true
        // requires a non-null parent for addView.
        View root = inflater.inflate(R.layout.widget_item_door_unlock, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static WidgetItemDoorUnlockBinding bind(View rootView) {
        // i records the id under search; if the unlock icon is absent, the throw names it without
        // the name text ever being looked up.
        int i = R.id.iv_widget_door_unlock_item_unlock;
        ImageView ivWidgetDoorUnlockItemUnlock = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iv_widget_door_unlock_item_unlock);
        if (ivWidgetDoorUnlockItemUnlock != null) {
            i = R.id.tv_widget_door_unlock_item_name;
            TextView tvWidgetDoorUnlockItemName = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_widget_door_unlock_item_name);
            if (tvWidgetDoorUnlockItemName != null) {
                // A root that is not a LinearLayout fails this cast.
                return new WidgetItemDoorUnlockBinding((LinearLayout) rootView, ivWidgetDoorUnlockItemUnlock, tvWidgetDoorUnlockItemName);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }
}
