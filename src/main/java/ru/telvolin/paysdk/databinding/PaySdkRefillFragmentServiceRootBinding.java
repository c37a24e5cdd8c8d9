/*
 * Binds the two required children of the pay_sdk_refill_fragment_service_root layout, a
 * RecyclerView and a title view, to final fields. inflate inflates the layout without attaching
 * it, optionally adds the root to parent, and hands the root to bind. bind looks up both ids and
 * throws NullPointerException naming the first one absent. Otherwise it casts the root to
 * ConstraintLayout and returns the binding.
 */
package ru.telvolin.paysdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.telvolin.paysdk.R;
import ru.telvolin.paysdkuikit.PaySdkUIKitViewTitle;

public final class PaySdkRefillFragmentServiceRootBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final RecyclerView paySdkMtsPayAccountsRecycler;

    @NonNull
    public final PaySdkUIKitViewTitle paySdkRefillUiTitle;

    private PaySdkRefillFragmentServiceRootBinding(@NonNull ConstraintLayout rootView,
            @NonNull RecyclerView paySdkMtsPayAccountsRecycler,
            @NonNull PaySdkUIKitViewTitle paySdkRefillUiTitle) {
        this.rootView = rootView;
        this.paySdkMtsPayAccountsRecycler = paySdkMtsPayAccountsRecycler;
        this.paySdkRefillUiTitle = paySdkRefillUiTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static PaySdkRefillFragmentServiceRootBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PaySdkRefillFragmentServiceRootBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToRoot) {
        // false is passed so the inflater returns the layout root, not parent. When attachToRoot
        // is true, the root is added by hand below, which needs a non-null parent.
        View root = inflater.inflate(R.layout.pay_sdk_refill_fragment_service_root, parent, false);
        if (attachToRoot) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PaySdkRefillFragmentServiceRootBinding bind(@NonNull View rootView) {
        int id;
        // If the recycler is missing, id still holds its id at the break and the title is never
        // looked up. If only the title is missing, id holds the title's id.
        missingId: {
            id = R.id.paySdkMtsPayAccountsRecycler;
            RecyclerView paySdkMtsPayAccountsRecycler = ViewBindings.findChildViewById(rootView, id);
            if (paySdkMtsPayAccountsRecycler == null) {
                break missingId;
            }

            id = R.id.paySdkRefillUiTitle;
            PaySdkUIKitViewTitle paySdkRefillUiTitle = ViewBindings.findChildViewById(rootView, id);
            if (paySdkRefillUiTitle == null) {
                break missingId;
            }

            // Reached only when both children were found. The cast fails with ClassCastException
            // if the root is not a ConstraintLayout.
            return new PaySdkRefillFragmentServiceRootBinding((ConstraintLayout) rootView,
                    paySdkMtsPayAccountsRecycler, paySdkRefillUiTitle);
        }
        // The message carries the resource name of the missing view rather than the bare integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
