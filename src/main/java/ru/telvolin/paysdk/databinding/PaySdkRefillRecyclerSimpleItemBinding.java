/*
 * Binds the refill list item layout to typed view references: inflate builds the view tree from
 * the layout resource, then bind looks up the two image views and the header text view inside it.
 * The root must be a ConstraintLayout, because bind casts it before calling the private
 * constructor. Callers reach the child views through the public final fields and the root through
 * getRoot.
 */
package ru.telvolin.paysdk.databinding;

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

import ru.telvolin.paysdk.R;

public final class PaySdkRefillRecyclerSimpleItemBinding implements ViewBinding {

    @NonNull
    public final ImageView paySdkMtsPayRightImageView;

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView paySdkRefillUiSimpleItemImageView;

    @NonNull
    public final TextView paySdkRefillUiSimpleItemTextViewHeader;

    private PaySdkRefillRecyclerSimpleItemBinding(
            @NonNull final ConstraintLayout rootView,
            @NonNull final ImageView paySdkMtsPayRightImageView,
            @NonNull final ImageView paySdkRefillUiSimpleItemImageView,
            @NonNull final TextView paySdkRefillUiSimpleItemTextViewHeader
    ) {
        this.rootView = rootView;
        this.paySdkMtsPayRightImageView = paySdkMtsPayRightImageView;
        this.paySdkRefillUiSimpleItemImageView = paySdkRefillUiSimpleItemImageView;
        this.paySdkRefillUiSimpleItemTextViewHeader = paySdkRefillUiSimpleItemTextViewHeader;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PaySdkRefillRecyclerSimpleItemBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PaySdkRefillRecyclerSimpleItemBinding inflate(
            @NonNull final LayoutInflater inflater,
            @Nullable final ViewGroup parent,
            boolean attachToParent
    ) {
        // The layout is always inflated with attachToRoot false and is added to the parent by hand
        // below, so the one-argument overload, which passes a null parent and false, never touches
        // a parent; attachToParent true requires a non-null parent.
        final View root = inflater.inflate(R.layout.pay_sdk_refill_recycler_simple_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PaySdkRefillRecyclerSimpleItemBinding bind(@NonNull final View rootView) {
        int id;
        // Each step sets id before its lookup, so a break out of the labeled block leaves id
        // holding the ID that was not found; the method returns from inside the block only when
        // all three views are found.
        missingView:
        {
            id = R.id.paySdkMtsPayRightImageView;
            final ImageView paySdkMtsPayRightImageView = ViewBindings.findChildViewById(rootView, id);
            if (paySdkMtsPayRightImageView == null) {
                break missingView;
            }

            id = R.id.paySdkRefillUiSimpleItemImageView;
            final ImageView paySdkRefillUiSimpleItemImageView = ViewBindings.findChildViewById(rootView, id);
            if (paySdkRefillUiSimpleItemImageView == null) {
                break missingView;
            }

            id = R.id.paySdkRefillUiSimpleItemTextViewHeader;
            final TextView paySdkRefillUiSimpleItemTextViewHeader = ViewBindings.findChildViewById(rootView, id);
            if (paySdkRefillUiSimpleItemTextViewHeader == null) {
                break missingView;
            }

            return new PaySdkRefillRecyclerSimpleItemBinding(
                    (ConstraintLayout) rootView,
                    paySdkMtsPayRightImageView,
                    paySdkRefillUiSimpleItemImageView,
                    paySdkRefillUiSimpleItemTextViewHeader
            );
        }
        // getResourceName turns the missing integer ID into its resource name, so a layout lacking
        // the header view reports that view's name in the message.
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
