/*
 * Gives typed access to the fragment_flat_info layout, a FrameLayout root with five TextViews and
 * one ImageView. The inflate overloads create the layout and hand its root to bind. bind looks up
 * the six required views in order. It either throws, naming the first one absent, or builds the
 * binding through the private constructor. The final fields hold references only and are never
 * reassigned.
 */
package com.ub.smartresident.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ub.smartresident.R;

public final class FragmentFlatInfoBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final TextView flatInfoAddress;

    @NonNull
    public final TextView flatInfoDelete;

    @NonNull
    public final ImageView flatInfoIcon;

    @NonNull
    public final TextView flatInfoLs;

    @NonNull
    public final TextView textView30;

    @NonNull
    public final TextView textView32;

    /**
     * Argument order must match the call in bind. Several parameters share the type TextView, so a
     * swap would still compile and silently put views in the wrong fields.
     */
    private FragmentFlatInfoBinding(@NonNull FrameLayout rootView,
            @NonNull TextView flatInfoAddress, @NonNull TextView flatInfoDelete,
            @NonNull ImageView flatInfoIcon, @NonNull TextView flatInfoLs,
            @NonNull TextView textView30, @NonNull TextView textView32) {
        this.rootView = rootView;
        this.flatInfoAddress = flatInfoAddress;
        this.flatInfoDelete = flatInfoDelete;
        this.flatInfoIcon = flatInfoIcon;
        this.flatInfoLs = flatInfoLs;
        this.textView30 = textView30;
        this.textView32 = textView32;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentFlatInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentFlatInfoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with attachToParent false so that root is the layout's own root, while parent,
        // if given, still supplies the layout params. parent must be non-null when attachToParent
        // is true, because addView is called on it.
        View root = inflater.inflate(R.layout.fragment_flat_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentFlatInfoBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block gives every lookup the same exit. If textView30 is absent, for
        // example, the break happens with id equal to R.id.textView30, textView32 is not looked
        // up, and the message names textView30.
        missingId: {
            id = R.id.flat_info_address;
            TextView flatInfoAddress = ViewBindings.findChildViewById(rootView, id);
            if (flatInfoAddress == null) {
                break missingId;
            }

            id = R.id.flat_info_delete;
            TextView flatInfoDelete = ViewBindings.findChildViewById(rootView, id);
            if (flatInfoDelete == null) {
                break missingId;
            }

            id = R.id.flat_info_icon;
            ImageView flatInfoIcon = ViewBindings.findChildViewById(rootView, id);
            if (flatInfoIcon == null) {
                break missingId;
            }

            id = R.id.flat_info_ls;
            TextView flatInfoLs = ViewBindings.findChildViewById(rootView, id);
            if (flatInfoLs == null) {
                break missingId;
            }

            id = R.id.textView30;
            TextView textView30 = ViewBindings.findChildViewById(rootView, id);
            if (textView30 == null) {
                break missingId;
            }

            id = R.id.textView32;
            TextView textView32 = ViewBindings.findChildViewById(rootView, id);
            if (textView32 == null) {
                break missingId;
            }

            // The cast throws ClassCastException if bind is given anything other than a
            // FrameLayout root.
            return new FragmentFlatInfoBinding((FrameLayout) rootView, flatInfoAddress,
                    flatInfoDelete, flatInfoIcon, flatInfoLs, textView30, textView32);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
