/*
 * Binds the item_vp_dashboard_cameras layout, a LinearLayout root holding two camera containers,
 * each paired with a TextView for its name. Both inflate overloads build the layout and call bind.
 * bind looks up the four children in a fixed order, throws naming the first one that is missing,
 * and only then casts the root and builds the binding. The object keeps only these view
 * references.
 */
package com.ub.smartresident.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ub.smartresident.R;

public final class ItemVpDashboardCamerasBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The fields come in pairs: first and second containers, then first and second name TextViews,
   * matched by their first/second names.
   */
  @NonNull
  public final LinearLayout llVpDashboardFirstCamera;

  @NonNull
  public final LinearLayout llVpDashboardSecondCamera;

  @NonNull
  public final TextView tvVpDashboardCamerasFirstCameraName;

  @NonNull
  public final TextView tvVpDashboardCamerasSecondCameraName;

  /**
   * Private, so only bind creates instances, after all four lookups have returned non-null views.
   */
  private ItemVpDashboardCamerasBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llVpDashboardFirstCamera,
      @NonNull LinearLayout llVpDashboardSecondCamera,
      @NonNull TextView tvVpDashboardCamerasFirstCameraName,
      @NonNull TextView tvVpDashboardCamerasSecondCameraName) {
    this.rootView = rootView;
    this.llVpDashboardFirstCamera = llVpDashboardFirstCamera;
    this.llVpDashboardSecondCamera = llVpDashboardSecondCamera;
    this.tvVpDashboardCamerasFirstCameraName = tvVpDashboardCamerasFirstCameraName;
    this.tvVpDashboardCamerasSecondCameraName = tvVpDashboardCamerasSecondCameraName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVpDashboardCamerasBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVpDashboardCamerasBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here parent only supplies layout params. addView below attaches the view, which requires a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_vp_dashboard_cameras, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVpDashboardCamerasBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing one is reported.
    int id;
    // A failed lookup exits this block, so control reaches the throw with id set to the view that
    // was not found.
    missingId: {
      id = R.id.ll_vp_dashboard_first_camera;
      LinearLayout llVpDashboardFirstCamera = ViewBindings.findChildViewById(rootView, id);
      if (llVpDashboardFirstCamera == null) {
        break missingId;
      }

      id = R.id.ll_vp_dashboard_second_camera;
      LinearLayout llVpDashboardSecondCamera = ViewBindings.findChildViewById(rootView, id);
      if (llVpDashboardSecondCamera == null) {
        break missingId;
      }

      id = R.id.tv_vp_dashboard_cameras_first_camera_name;
      TextView tvVpDashboardCamerasFirstCameraName = ViewBindings.findChildViewById(rootView, id);
      if (tvVpDashboardCamerasFirstCameraName == null) {
        break missingId;
      }

      id = R.id.tv_vp_dashboard_cameras_second_camera_name;
      TextView tvVpDashboardCamerasSecondCameraName = ViewBindings.findChildViewById(rootView, id);
      if (tvVpDashboardCamerasSecondCameraName == null) {
        break missingId;
      }

      // Unlike the video bindings, the root is cast only after every lookup succeeds. A root that
      // is not a LinearLayout therefore throws ClassCastException here, but only if all four
      // children were found first.
      return new ItemVpDashboardCamerasBinding((LinearLayout) rootView,
          llVpDashboardFirstCamera, llVpDashboardSecondCamera,
          tvVpDashboardCamerasFirstCameraName, tvVpDashboardCamerasSecondCameraName);
    }
    // For example, a missing second name view gives a message ending in
    // ":id/tv_vp_dashboard_cameras_second_camera_name".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
