/*
 * Exposes the single RecyclerView of the item_settings_cameras_main layout, under a LinearLayout
 * root, as a typed field. inflate creates the tree and passes it to bind. bind finds the list
 * under R.id.vp_dashboard_cameras_new or throws.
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

public final class ItemSettingsCamerasMainBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * The container, elevators and intercoms bindings look up the same id name, each within its
     * own inflated layout.
     */
    @NonNull
    public final RecyclerView vpDashboardCamerasNew;

    private ItemSettingsCamerasMainBinding(@NonNull LinearLayout rootView,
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
    public static ItemSettingsCamerasMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSettingsCamerasMainBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Parent is given for layout params only. If attachToParent is true, the root is added
        // afterwards, and parent must then be non-null.
        View root = inflater.inflate(R.layout.item_settings_cameras_main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSettingsCamerasMainBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            id = R.id.vp_dashboard_cameras_new;
            RecyclerView vpDashboardCamerasNew = ViewBindings.findChildViewById(rootView, id);
            if (vpDashboardCamerasNew == null) {
                break missingId;
            }

            // With only one child there is a single missing-view path. If the list is found, a
            // root that is not a LinearLayout still throws ClassCastException here.
            return new ItemSettingsCamerasMainBinding((LinearLayout) rootView,
                    vpDashboardCamerasNew);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
