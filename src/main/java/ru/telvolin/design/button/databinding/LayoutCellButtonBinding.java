/*
 * Inflates the cell-button layout and binds its action and data texts, divider and icon to final
 * fields on a ConstraintLayout root. Inflation goes through bind, which checks four ids in a fixed
 * order and throws naming the first one it cannot find.
 */
package ru.telvolin.design.button.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.telvolin.design.button.R;

/**
 * Класс {@link LayoutCellButtonBinding} представляет собой байнд-обертку для разметки кнопки-ячейки.
 */
public final class LayoutCellButtonBinding implements ViewBinding {
    /**
     * Root of the tree; bind requires it to be a ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final TextView actionView;
    @NonNull
    public final TextView dataView;
    /**
     * Typed as plain View, so any view class with this id satisfies the lookup.
     */
    @NonNull
    public final View dividerView;
    @NonNull
    public final ImageView iconButtonView;

    private LayoutCellButtonBinding(@NonNull ConstraintLayout rootView, @NonNull TextView actionView, @NonNull TextView dataView, @NonNull View dividerView, @NonNull ImageView iconButtonView) {
        this.rootView = rootView;
        this.actionView = actionView;
        this.dataView = dataView;
        this.dividerView = dividerView;
        this.iconButtonView = iconButtonView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static LayoutCellButtonBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutCellButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Parent only supplies layout params here; attachment happens below and needs a non-null
        // parent when attachToParent is true.
        View root = inflater.inflate(R.layout.layout_cell_button, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }

    @NonNull
    public static LayoutCellButtonBinding bind(@NonNull View rootView) {
        // Nested checks replace a labeled block. id is updated before each lookup, so a failed
        // check falls through to the throw with id still holding that view's id. For example, it
        // holds R.id.dividerView when actionView and dataView were found but the divider was not.
        int id = R.id.actionView;
        TextView actionView = ViewBindings.findChildViewById(rootView, id);
        if (actionView != null) {
            id = R.id.dataView;
            TextView dataView = ViewBindings.findChildViewById(rootView, id);
            if (dataView != null) {
                id = R.id.dividerView;
                View dividerView = ViewBindings.findChildViewById(rootView, id);
                if (dividerView != null) {
                    id = R.id.iconButtonView;
                    ImageView iconButtonView = ViewBindings.findChildViewById(rootView, id);
                    if (iconButtonView != null) {
                        // Only reached when all four lookups succeed; a root that is not a
                        // ConstraintLayout throws ClassCastException here, after the lookups.
                        return new LayoutCellButtonBinding((ConstraintLayout) rootView, actionView, dataView, dividerView, iconButtonView);
                    }

                }
            }
        }
        // Resolves the failing id to its resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
