/*
 * Binds the action-sheet item layout, whose root is itself the single TextView, so no child lookup
 * is needed. inflate builds the view and can attach it to a parent, and bind then wraps it.
 */
package ru.telvolin.design.actionsheet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import ru.telvolin.design.actionsheet.R;

public final class ItemMtsActionSheetActionBinding implements ViewBinding {
    public final TextView cellText;
    private final TextView rootView;

    private ItemMtsActionSheetActionBinding(TextView rootView, TextView cellText) {
        this.rootView = rootView;
        this.cellText = cellText;
    }

    @Override // androidx.viewbinding.ViewBinding
    public TextView getRoot() {
        return this.rootView;
    }

    public static ItemMtsActionSheetActionBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemMtsActionSheetActionBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The view is inflated without attaching and then added by hand, so parent must be
        // non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.item_mts_action_sheet_action, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemMtsActionSheetActionBinding bind(View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        TextView textView = (TextView) rootView;
        // The same TextView fills both rootView and cellText, so getRoot() and cellText return one
        // object.
        return new ItemMtsActionSheetActionBinding(textView, textView);
    }
}
