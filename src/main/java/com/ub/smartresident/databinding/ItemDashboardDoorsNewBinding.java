/*
 * Wraps the item_dashboard_doors_new layout, exposing its title text, an alert LinearLayout, a
 * see-all text view and a RecyclerView as public final fields over a LinearLayout root. Either
 * inflate overload inflates the layout and passes the root to bind. bind looks up the four ids in
 * turn and builds the binding only when every one is present, so callers can use the fields
 * without null checks. The field names are kept as they are even where they mention cameras or a
 * pager.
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

public final class ItemDashboardDoorsNewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView doorsTitle;

  @NonNull
  public final LinearLayout llDashboardCamerasAlert;

  @NonNull
  public final TextView tvSeeAllCameras;

  @NonNull
  public final RecyclerView vpDashboardDoorsNew;

  /**
   * Private, so bind is the only way in and the non-null fields hold by construction.
   */
  private ItemDashboardDoorsNewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView doorsTitle, @NonNull LinearLayout llDashboardCamerasAlert,
      @NonNull TextView tvSeeAllCameras, @NonNull RecyclerView vpDashboardDoorsNew) {
    this.rootView = rootView;
    this.doorsTitle = doorsTitle;
    this.llDashboardCamerasAlert = llDashboardCamerasAlert;
    this.tvSeeAllCameras = tvSeeAllCameras;
    this.vpDashboardDoorsNew = vpDashboardDoorsNew;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDashboardDoorsNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDashboardDoorsNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is this layout's root; adding to the parent is
    // done separately. That step needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_dashboard_doors_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDashboardDoorsNewBinding bind(@NonNull View rootView) {
    // Leaving the block early keeps id set to the first missing view.
    int id;
    missingId: {
      id = R.id.doors_title;
      TextView doorsTitle = ViewBindings.findChildViewById(rootView, id);
      if (doorsTitle == null) {
        break missingId;
      }

      // Checked second: if both this view and the title are missing, the error names doors_title,
      // because the first failure leaves the block.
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

      id = R.id.vp_dashboard_doors_new;
      // A RecyclerView declared under this id in the layout is what findChildViewById must return;
      // a view of another class there fails with a ClassCastException rather than a null.
      RecyclerView vpDashboardDoorsNew = ViewBindings.findChildViewById(rootView, id);
      if (vpDashboardDoorsNew == null) {
        break missingId;
      }

      return new ItemDashboardDoorsNewBinding((LinearLayout) rootView, doorsTitle,
          llDashboardCamerasAlert, tvSeeAllCameras, vpDashboardDoorsNew);
    }
    // The name comes from the resources of the root, so the message shows the entry name, such as
    // tv_see_all_cameras, instead of the integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
