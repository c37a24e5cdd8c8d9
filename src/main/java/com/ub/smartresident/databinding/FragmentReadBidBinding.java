/*
 * Holds typed references to the views of the fragment_read_bid layout, so callers can reach them
 * without repeated id lookups. Either inflate the layout through one of the inflate overloads,
 * which hand the new root to bind, or call bind directly on a root inflated elsewhere. bind
 * resolves each required view once, in a fixed order. The resulting object keeps those references
 * in final fields for its whole lifetime and has no other state.
 */
package com.ub.smartresident.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ub.smartresident.R;

public final class FragmentReadBidBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final Button bottomButton;

    @NonNull
    public final LinearLayout progressLayout;

    @NonNull
    public final RecyclerView recycler;

    @NonNull
    public final SwipeRefreshLayout rlEvents;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final TextView toolbarCancel;

    @NonNull
    public final TextView toolbarMessage;

    @NonNull
    public final TextView toolbarTitle;

    private FragmentReadBidBinding(@NonNull RelativeLayout rootView, @NonNull Button bottomButton,
            @NonNull LinearLayout progressLayout, @NonNull RecyclerView recycler,
            @NonNull SwipeRefreshLayout rlEvents, @NonNull Toolbar toolbar,
            @NonNull TextView toolbarCancel, @NonNull TextView toolbarMessage,
            @NonNull TextView toolbarTitle) {
        this.rootView = rootView;
        this.bottomButton = bottomButton;
        this.progressLayout = progressLayout;
        this.recycler = recycler;
        this.rlEvents = rlEvents;
        this.toolbar = toolbar;
        this.toolbarCancel = toolbarCancel;
        this.toolbarMessage = toolbarMessage;
        this.toolbarTitle = toolbarTitle;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentReadBidBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is passed, so the root's layout parameters from the XML are not resolved
        // against any container. Use the three-argument overload when a parent is known.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentReadBidBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is always inflated unattached and, when requested, added afterwards by
        // addView. The parent is still passed so the root gets layout parameters of the parent's
        // type. When attachToParent is true, parent must be non-null, otherwise addView throws a
        // NullPointerException.
        View root = inflater.inflate(R.layout.fragment_read_bid, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentReadBidBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that a missing view can be reported by name.
        int id;
        // Lookups run in declaration order, and the first one that returns null breaks out of the
        // labelled block. Because id still holds that view's resource id, only the first missing
        // view is reported.
        missingId: {
            id = R.id.bottom_button;
            // findChildViewById is generic, so the result is cast to Button on assignment. A view
            // of another class under this id throws ClassCastException instead of reaching the
            // null check.
            Button bottomButton = ViewBindings.findChildViewById(rootView, id);
            if (bottomButton == null) {
                break missingId;
            }

            id = R.id.progress_layout;
            LinearLayout progressLayout = ViewBindings.findChildViewById(rootView, id);
            if (progressLayout == null) {
                break missingId;
            }

            id = R.id.recycler;
            RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
            if (recycler == null) {
                break missingId;
            }

            id = R.id.rl_events;
            SwipeRefreshLayout rlEvents = ViewBindings.findChildViewById(rootView, id);
            if (rlEvents == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.toolbar_cancel;
            TextView toolbarCancel = ViewBindings.findChildViewById(rootView, id);
            if (toolbarCancel == null) {
                break missingId;
            }

            id = R.id.toolbar_message;
            TextView toolbarMessage = ViewBindings.findChildViewById(rootView, id);
            if (toolbarMessage == null) {
                break missingId;
            }

            id = R.id.toolbar_title;
            TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
            if (toolbarTitle == null) {
                break missingId;
            }

            // The root cast happens only after all eight lookups succeed, so a root that is not a
            // RelativeLayout throws ClassCastException here rather than a missing-view error.
            return new FragmentReadBidBinding((RelativeLayout) rootView, bottomButton,
                    progressLayout, recycler, rlEvents, toolbar, toolbarCancel, toolbarMessage,
                    toolbarTitle);
        }
        // Example: if toolbar is found but toolbar_cancel is not, the break at the toolbarCancel
        // check leaves id equal to R.id.toolbar_cancel. getResourceName then turns it into that
        // entry's resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
