/*
 * Gives typed access to the one required view of the fragment_emergency_service layout, a
 * RecyclerView inside a FrameLayout root. Either inflate overload creates the layout and hands its
 * root to bind. bind checks that the RecyclerView is present before the private constructor stores
 * both references.
 */
package com.ub.smartresident.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ub.smartresident.R;

public final class FragmentEmergencyServiceBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final RecyclerView recyclerEmergencyServices;

    private FragmentEmergencyServiceBinding(@NonNull FrameLayout rootView,
            @NonNull RecyclerView recyclerEmergencyServices) {
        this.rootView = rootView;
        this.recyclerEmergencyServices = recyclerEmergencyServices;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentEmergencyServiceBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent, the root gets no container layout params and stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentEmergencyServiceBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_emergency_service, parent, false);
        // parent must be non-null when attachToParent is true, since addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentEmergencyServiceBinding bind(@NonNull View rootView) {
        int id;
        // With only one lookup, a missing recyclerEmergencyServices always leads to the exception
        // below naming that id.
        missingId: {
            id = R.id.recyclerEmergencyServices;
            RecyclerView recyclerEmergencyServices = ViewBindings.findChildViewById(rootView, id);
            if (recyclerEmergencyServices == null) {
                break missingId;
            }

            // The cast fails with ClassCastException unless the root is a FrameLayout.
            return new FragmentEmergencyServiceBinding((FrameLayout) rootView,
                    recyclerEmergencyServices);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
