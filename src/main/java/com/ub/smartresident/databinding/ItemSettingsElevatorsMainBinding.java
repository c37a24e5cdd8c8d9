/*
 * Binds the item_settings_elevators_main layout to a holder with one RecyclerView and a
 * LinearLayout root. inflate produces the tree and defers to bind. bind requires that one child
 * and reports its absence as a NullPointerException carrying the resource name.
 */
package com.ub.smartresident.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ub.smartresident.R;

public final class ItemSettingsElevatorsMainBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Looked up under R.id.vp_dashboard_cameras_new inside item_settings_elevators_main. The same
     * id name is bound by the cameras, container and intercoms classes in their own layouts.
     */
    @NonNull
    public final RecyclerView vpDashboardCamerasNew;

    private ItemSettingsElevatorsMainBinding(@NonNull LinearLayout rootView,
                                             @NonNull RecyclerView vpDashboardCamerasNew) {
        this.rootView = rootView;
        this.vpDashboardCamerasNew = vpDashboardCamerasNew;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemSettingsElevatorsMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSettingsElevatorsMainBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching afterwards with addView keeps the returned value as the item root. If
        // attachToParent is true and parent is null, addView throws NullPointerException.
        View root = inflater.inflate(R.layout.item_settings_elevators_main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSettingsElevatorsMainBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            id = R.id.vp_dashboard_cameras_new;
            RecyclerView vpDashboardCamerasNew = ViewBindings.findChildViewById(rootView, id);
            if (vpDashboardCamerasNew == null) {
                break missingId;
            }

            // Reached only when the list exists. The root must be a LinearLayout, or the cast
            // throws ClassCastException.
            return new ItemSettingsElevatorsMainBinding((LinearLayout) rootView,
                    vpDashboardCamerasNew);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
