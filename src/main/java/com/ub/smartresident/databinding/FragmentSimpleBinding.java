/*
 * Gives typed access to the four child views of the fragment_simple layout inside its
 * RelativeLayout root: a bottom button, a progress layout, a RecyclerView and a
 * SwipeRefreshLayout. inflate inflates that layout and hands the root to bind. bind resolves the
 * four ids in order and either returns a fully populated instance or throws a NullPointerException
 * naming the first absent id.
 */
package com.ub.smartresident.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ub.smartresident.R;

import ru.telvolin.design.Button;

public final class FragmentSimpleBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Button here is ru.telvolin.design.Button through the import. The bottom_button in
     * fragment_simple must be that class or a subclass, or the lookup's implicit cast fails.
     */
    @NonNull
    public final Button bottomButton;

    @NonNull
    public final LinearLayout progressLayout;

    @NonNull
    public final RecyclerView recycler;

    @NonNull
    public final SwipeRefreshLayout rlEvents;

    private FragmentSimpleBinding(@NonNull RelativeLayout rootView,
            @NonNull Button bottomButton, @NonNull LinearLayout progressLayout,
            @NonNull RecyclerView recycler, @NonNull SwipeRefreshLayout rlEvents) {
        this.rootView = rootView;
        this.bottomButton = bottomButton;
        this.progressLayout = progressLayout;
        this.recycler = recycler;
        this.rlEvents = rlEvents;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentSimpleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSimpleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_simple, parent, false);
        // Attaching is done here rather than by the inflater. A true flag with a null parent
        // throws in addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentSimpleBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that a missing view can be reported by name.
        int id;
        // The labelled block lets every failed lookup share one exit, with id still holding the id
        // of the lookup that failed.
        missingId: {
            id = R.id.bottom_button;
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

            // Example: with all four children found, the root is cast to RelativeLayout and
            // returned. If rl_events alone is missing, the break leaves id equal to R.id.rl_events
            // and execution continues at the message below.
            return new FragmentSimpleBinding((RelativeLayout) rootView, bottomButton, progressLayout,
                    recycler, rlEvents);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
