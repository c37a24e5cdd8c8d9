/*
 * Binds the fragment_search_address layout: an input container holding a ClearEditText, a progress
 * bar, a not-found panel and a result RecyclerView. All of them are resolved once and held in
 * final fields. Callers create it through inflate, which inflates the layout and delegates to
 * bind, or call bind on a root they already have. bind throws a NullPointerException naming the
 * first absent view, so a returned instance has every field set.
 */
package com.ub.smartresident.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ub.smartresident.R;
import com.ub.smartresident.views.ClearEditText;

public final class FragmentSearchAddressBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ProgressBar progressBarSearchAddress;

    @NonNull
    public final FrameLayout searchAddressInputContainer;

    /**
     * Typed as the app's ClearEditText, so the layout must declare that class or a subclass under
     * search_address_input_edit_text. Otherwise the implicit cast in bind fails.
     */
    @NonNull
    public final ClearEditText searchAddressInputEditText;

    @NonNull
    public final LinearLayout searchAddressResultNotFound;

    @NonNull
    public final RecyclerView searchAddressResultRecyclerView;

    private FragmentSearchAddressBinding(@NonNull ConstraintLayout rootView,
            @NonNull ProgressBar progressBarSearchAddress,
            @NonNull FrameLayout searchAddressInputContainer,
            @NonNull ClearEditText searchAddressInputEditText,
            @NonNull LinearLayout searchAddressResultNotFound,
            @NonNull RecyclerView searchAddressResultRecyclerView) {
        this.rootView = rootView;
        this.progressBarSearchAddress = progressBarSearchAddress;
        this.searchAddressInputContainer = searchAddressInputContainer;
        this.searchAddressInputEditText = searchAddressInputEditText;
        this.searchAddressResultNotFound = searchAddressResultNotFound;
        this.searchAddressResultRecyclerView = searchAddressResultRecyclerView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentSearchAddressBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attach, which leaves the root without parent-derived
        // layout parameters until something adds it to a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSearchAddressBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches the root, even when attachToParent is true, so the manual
        // addView is the only attach. Passing true with a null parent fails inside addView.
        View root = inflater.inflate(R.layout.fragment_search_address, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentSearchAddressBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that a missing view can be reported by name.
        int id;
        // Five lookups share this label, and whichever is first to come back null jumps past the
        // return to the error path with id still set. Example: with the progress bar and input
        // container present but the edit text absent, id equals
        // R.id.search_address_input_edit_text when the break runs.
        missingId: {
            id = R.id.progressBarSearchAddress;
            ProgressBar progressBarSearchAddress = ViewBindings.findChildViewById(rootView, id);
            if (progressBarSearchAddress == null) {
                break missingId;
            }

            id = R.id.search_address_input_container;
            FrameLayout searchAddressInputContainer = ViewBindings.findChildViewById(rootView, id);
            if (searchAddressInputContainer == null) {
                break missingId;
            }

            id = R.id.search_address_input_edit_text;
            ClearEditText searchAddressInputEditText = ViewBindings.findChildViewById(rootView, id);
            if (searchAddressInputEditText == null) {
                break missingId;
            }

            id = R.id.search_address_result_not_found;
            LinearLayout searchAddressResultNotFound = ViewBindings.findChildViewById(rootView, id);
            if (searchAddressResultNotFound == null) {
                break missingId;
            }

            id = R.id.search_address_result_recycler_view;
            RecyclerView searchAddressResultRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (searchAddressResultRecyclerView == null) {
                break missingId;
            }

            // The ConstraintLayout cast is applied only once every child is found. A wrong root
            // type therefore shows up as ClassCastException, not as a missing-view error.
            return new FragmentSearchAddressBinding((ConstraintLayout) rootView,
                    progressBarSearchAddress, searchAddressInputContainer,
                    searchAddressInputEditText, searchAddressResultNotFound,
                    searchAddressResultRecyclerView);
        }
        // Reached only through a break, so id names the absent view. Converting it to a resource
        // name makes the message point at the layout entry that is missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
