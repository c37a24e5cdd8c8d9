/*
 * Wraps the inflated item_bid_no_confirmed layout so callers reach its call button, splash
 * container, title, description and image through typed final fields instead of repeated lookups.
 * Both inflate overloads lead into bind, which checks each required view in a fixed order. Only
 * after all checks pass does bind call the private constructor, so every field of a returned
 * instance is non-null. getRoot hands back the same ConstraintLayout that bind received.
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

import ru.telvolin.design.Button;

public final class ItemBidNoConfirmedBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Button includeNotConfirmedCallBtn;

    /**
     * Holds the same object as rootView, because bind assigns the root itself here rather than
     * looking it up.
     */
    @NonNull
    public final ConstraintLayout includeNotConfirmedSplash;

    @NonNull
    public final TextView includeNotConfirmedSplashDescription;

    @NonNull
    public final ImageView includeNotConfirmedSplashImage;

    @NonNull
    public final TextView includeNotConfirmedSplashTitle;

    /**
     * Private, so instances come only from bind after every argument has been found; the
     * constructor itself checks nothing.
     */
    private ItemBidNoConfirmedBinding(@NonNull ConstraintLayout rootView,
            @NonNull Button includeNotConfirmedCallBtn,
            @NonNull ConstraintLayout includeNotConfirmedSplash,
            @NonNull TextView includeNotConfirmedSplashDescription,
            @NonNull ImageView includeNotConfirmedSplashImage,
            @NonNull TextView includeNotConfirmedSplashTitle) {
        this.rootView = rootView;
        this.includeNotConfirmedCallBtn = includeNotConfirmedCallBtn;
        this.includeNotConfirmedSplash = includeNotConfirmedSplash;
        this.includeNotConfirmedSplashDescription = includeNotConfirmedSplashDescription;
        this.includeNotConfirmedSplashImage = includeNotConfirmedSplashImage;
        this.includeNotConfirmedSplashTitle = includeNotConfirmedSplashTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemBidNoConfirmedBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's layout_ attributes are not turned into layout params and the
        // view is left detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemBidNoConfirmedBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attach set to false lets the inflater build layout params for the
        // root without adding it. The next step attaches it only on request, and attachToParent
        // set to true needs a non-null parent.
        View root = inflater.inflate(R.layout.item_bid_no_confirmed, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemBidNoConfirmedBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            // Checks run in this order, so when several views are absent the exception names the
            // button first.
            id = R.id.include_not_confirmed_call_btn;
            Button includeNotConfirmedCallBtn = ViewBindings.findChildViewById(rootView, id);
            if (includeNotConfirmedCallBtn == null) {
                break missingId;
            }

            // The root is cast without any lookup, so a root that is not a ConstraintLayout throws
            // ClassCastException here, before the description is searched.
            ConstraintLayout includeNotConfirmedSplash = (ConstraintLayout) rootView;

            id = R.id.include_not_confirmed_splash_description;
            TextView includeNotConfirmedSplashDescription = ViewBindings.findChildViewById(rootView, id);
            if (includeNotConfirmedSplashDescription == null) {
                break missingId;
            }

            id = R.id.include_not_confirmed_splash_image;
            ImageView includeNotConfirmedSplashImage = ViewBindings.findChildViewById(rootView, id);
            if (includeNotConfirmedSplashImage == null) {
                break missingId;
            }

            id = R.id.include_not_confirmed_splash_title;
            TextView includeNotConfirmedSplashTitle = ViewBindings.findChildViewById(rootView, id);
            if (includeNotConfirmedSplashTitle == null) {
                break missingId;
            }

            return new ItemBidNoConfirmedBinding((ConstraintLayout) rootView, includeNotConfirmedCallBtn,
                    includeNotConfirmedSplash, includeNotConfirmedSplashDescription,
                    includeNotConfirmedSplashImage, includeNotConfirmedSplashTitle);
        }
        // getResourceName gives the full package:type/entry form; for example, a missing title
        // gives a message ending in the include_not_confirmed_splash_title entry.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
