/*
 * Exposes the RecyclerView of the item_settings_intercoms_main layout, with a LinearLayout root,
 * as a typed field. Both inflate overloads end in bind. bind resolves that one list and either
 * returns the holder or throws a NullPointerException carrying the id's resource name.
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

public final class ItemSettingsIntercomsMainBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Bound through R.id.vp_dashboard_cameras_new, the id name the cameras, container and
     * elevators bindings also use. Each binding searches only its own root.
     */
    @NonNull
    public final RecyclerView vpDashboardCamerasNew;

    private ItemSettingsIntercomsMainBinding(@NonNull LinearLayout rootView,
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
    public static ItemSettingsIntercomsMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSettingsIntercomsMainBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so the method returns the item root. When attachToParent is true,
        // the root is added by addView, which fails on a null parent.
        View root = inflater.inflate(R.layout.item_settings_intercoms_main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSettingsIntercomsMainBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            id = R.id.vp_dashboard_cameras_new;
            RecyclerView vpDashboardCamerasNew = ViewBindings.findChildViewById(rootView, id);
            if (vpDashboardCamerasNew == null) {
                break missingId;
            }

            // A root of any type other than LinearLayout throws ClassCastException at this cast.
            return new ItemSettingsIntercomsMainBinding((LinearLayout) rootView,
                    vpDashboardCamerasNew);
        }
        // Here id can only be R.id.vp_dashboard_cameras_new, since that is the sole lookup.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
