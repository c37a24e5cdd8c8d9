/*
 * Holds typed references to the alert row, see-all text and RecyclerView of the
 * item_dashboard_cameras layout, whose root is a LinearLayout. Both inflate overloads end in bind,
 * which finds the three children in turn, throws on the first that is absent, and otherwise builds
 * the binding through the private constructor; getRoot then returns that same root.
 */
package com.ub.smartresident.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ub.smartresident.R;

public final class ItemDashboardCamerasBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llDashboardCamerasAlert;

  @NonNull
  public final TextView tvSeeAllCameras;

  @NonNull
  public final RecyclerView vpDashboardCamerasNew;

  private ItemDashboardCamerasBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llDashboardCamerasAlert, @NonNull TextView tvSeeAllCameras,
      @NonNull RecyclerView vpDashboardCamerasNew) {
    this.rootView = rootView;
    this.llDashboardCamerasAlert = llDashboardCamerasAlert;
    this.tvSeeAllCameras = tvSeeAllCameras;
    this.vpDashboardCamerasNew = vpDashboardCamerasNew;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDashboardCamerasBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDashboardCamerasBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching by hand after inflating with attach false keeps the return value as the
    // LinearLayout root that bind casts. A null parent with attachToParent true throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.item_dashboard_cameras, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDashboardCamerasBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block; the id looked up last is then reported.
    int id;
    missingId: {
      id = R.id.ll_dashboard_cameras_alert;
      LinearLayout llDashboardCamerasAlert = ViewBindings.findChildViewById(rootView, id);
      if (llDashboardCamerasAlert == null) {
        break missingId;
      }

      id = R.id.tv_see_all_cameras;
      TextView tvSeeAllCameras = ViewBindings.findChildViewById(rootView, id);
      if (tvSeeAllCameras == null) {
        break missingId;
      }

      id = R.id.vp_dashboard_cameras_new;
      RecyclerView vpDashboardCamerasNew = ViewBindings.findChildViewById(rootView, id);
      if (vpDashboardCamerasNew == null) {
        break missingId;
      }

      // The layout's root element must be a LinearLayout, or this cast throws ClassCastException.
      return new ItemDashboardCamerasBinding((LinearLayout) rootView, llDashboardCamerasAlert,
          tvSeeAllCameras, vpDashboardCamerasNew);
    }
    // If both tv_see_all_cameras and vp_dashboard_cameras_new were absent, only tv_see_all_cameras
    // is named, because it is looked up first. The name reads as package:id/entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
