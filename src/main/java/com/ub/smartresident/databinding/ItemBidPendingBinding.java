/*
 * Binds the item_bid_pending layout, whose root ConstraintLayout is itself exposed as
 * bidPendingSplash alongside a title, description and image. inflate builds the view tree and
 * delegates to bind, which looks up the three children in order. The binding is constructed only
 * if all of them exist; otherwise bind throws with the first missing id.
 */
package com.ub.smartresident.databinding;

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

import com.ub.smartresident.R;

public final class ItemBidPendingBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout bidPendingSplash;

    @NonNull
    public final TextView bidPendingSplashDescription;

    @NonNull
    public final ImageView bidPendingSplashImage;

    @NonNull
    public final TextView bidPendingSplashTitle;

    /**
     * Stores references without checks; bind is its only caller, so it never receives null.
     */
    private ItemBidPendingBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout bidPendingSplash,
            @NonNull TextView bidPendingSplashDescription,
            @NonNull ImageView bidPendingSplashImage, @NonNull TextView bidPendingSplashTitle) {
        this.rootView = rootView;
        this.bidPendingSplash = bidPendingSplash;
        this.bidPendingSplashDescription = bidPendingSplashDescription;
        this.bidPendingSplashImage = bidPendingSplashImage;
        this.bidPendingSplashTitle = bidPendingSplashTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemBidPendingBinding inflate(@NonNull LayoutInflater inflater) {
        // Convenience overload with no parent and no attaching, so the caller must add getRoot()
        // to a container itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemBidPendingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches the root itself; attaching happens just below, so both paths
        // pass the same view to bind.
        View root = inflater.inflate(R.layout.item_bid_pending, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemBidPendingBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            // The root is cast before any lookup, so a root of another type fails with
            // ClassCastException rather than the missing-view exception; bidPendingSplash and
            // rootView end up the same object.
            ConstraintLayout bidPendingSplash = (ConstraintLayout) rootView;

            id = R.id.bid_pending_splash_description;
            TextView bidPendingSplashDescription = ViewBindings.findChildViewById(rootView, id);
            if (bidPendingSplashDescription == null) {
                break missingId;
            }

            id = R.id.bid_pending_splash_image;
            ImageView bidPendingSplashImage = ViewBindings.findChildViewById(rootView, id);
            if (bidPendingSplashImage == null) {
                break missingId;
            }

            id = R.id.bid_pending_splash_title;
            TextView bidPendingSplashTitle = ViewBindings.findChildViewById(rootView, id);
            if (bidPendingSplashTitle == null) {
                break missingId;
            }

            return new ItemBidPendingBinding((ConstraintLayout) rootView, bidPendingSplash,
                    bidPendingSplashDescription, bidPendingSplashImage, bidPendingSplashTitle);
        }
        // id still holds the id tried last; for example, it is bid_pending_splash_image if the
        // description was found but the image was not.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
