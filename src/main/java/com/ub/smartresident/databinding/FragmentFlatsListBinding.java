/*
 * Gives typed access to the fragment_flats_list layout, a FrameLayout root with a ProgressBar, a
 * RecyclerView and an included layout wrapped in its own IncludeNoFlatsSplashBinding. The inflate
 * overloads create the layout and pass its root to bind. bind checks each view in order and binds
 * the included view as soon as it is found. It builds the binding only when all three are present.
 */
package com.ub.smartresident.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ub.smartresident.R;

public final class FragmentFlatsListBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ProgressBar flatsProgressBar;

    /**
     * Holds a nested binding rather than a view, so the include's children are reached through it.
     */
    @NonNull
    public final IncludeNoFlatsSplashBinding includeLl;

    @NonNull
    public final RecyclerView recyclerFlatList;

    private FragmentFlatsListBinding(@NonNull FrameLayout rootView,
            @NonNull ProgressBar flatsProgressBar,
            @NonNull IncludeNoFlatsSplashBinding includeLl,
            @NonNull RecyclerView recyclerFlatList) {
        this.rootView = rootView;
        this.flatsProgressBar = flatsProgressBar;
        this.includeLl = includeLl;
        this.recyclerFlatList = recyclerFlatList;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentFlatsListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentFlatsListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_flats_list, parent, false);
        // parent must be non-null when attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentFlatsListBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.flatsProgressBar;
            ProgressBar flatsProgressBar = ViewBindings.findChildViewById(rootView, id);
            if (flatsProgressBar == null) {
                break missingId;
            }

            id = R.id.include_ll;
            // Looked up as a plain View because it is only passed on to the nested bind.
            View includeLl = ViewBindings.findChildViewById(rootView, id);
            if (includeLl == null) {
                break missingId;
            }
            // Runs before recyclerFlatList is checked, so an exception from the nested bind
            // propagates out of this method ahead of any missing-recycler error.
            IncludeNoFlatsSplashBinding binding_includeLl = IncludeNoFlatsSplashBinding.bind(includeLl);

            id = R.id.recyclerFlatList;
            RecyclerView recyclerFlatList = ViewBindings.findChildViewById(rootView, id);
            if (recyclerFlatList == null) {
                break missingId;
            }

            return new FragmentFlatsListBinding((FrameLayout) rootView, flatsProgressBar,
                    binding_includeLl, recyclerFlatList);
        }
        // id holds whichever of the three ids failed, so the message names that view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
