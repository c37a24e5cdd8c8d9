/*
 * Wraps the item_settings_container_main layout, giving typed access to its one RecyclerView under
 * a LinearLayout root. Either inflate overload builds the tree and hands it to bind. bind resolves
 * that list or throws a NullPointerException naming R.id.vp_dashboard_cameras_new.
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

public final class ItemSettingsContainerMainBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Bound by the id vp_dashboard_cameras_new, the same id name the cameras, elevators and
     * intercoms bindings use. The lookup stays within this binding's root.
     */
    @NonNull
    public final RecyclerView vpDashboardCamerasNew;

    private ItemSettingsContainerMainBinding(@NonNull LinearLayout rootView,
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
    public static ItemSettingsContainerMainBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attach, so the returned root has no parent-derived layout params until
        // the caller adds it somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSettingsContainerMainBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_settings_container_main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSettingsContainerMainBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            id = R.id.vp_dashboard_cameras_new;
            RecyclerView vpDashboardCamerasNew = ViewBindings.findChildViewById(rootView, id);
            if (vpDashboardCamerasNew == null) {
                break missingId;
            }

            // Cast only after the lookup succeeds. A root that is not a LinearLayout gives
            // ClassCastException.
            return new ItemSettingsContainerMainBinding((LinearLayout) rootView,
                    vpDashboardCamerasNew);
        }
        // Only one id is ever checked, so this message can only name the vp_dashboard_cameras_new
        // entry.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
