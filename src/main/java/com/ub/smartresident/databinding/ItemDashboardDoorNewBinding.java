/*
 * Wraps the item_dashboard_door_new layout by inflating it, or taking an already inflated root,
 * and holding its image, name text, progress bar and shimmer children in public final fields
 * beside the FrameLayout root. Both inflate overloads end in bind, so every instance passes the
 * same id checks and no field is ever null. A missing child stops construction with a
 * NullPointerException that names the resource.
 */
package com.ub.smartresident.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ub.smartresident.R;
import com.ub.smartresident.ui.main.dashboard.adapter.ShimmerView;

public final class ItemDashboardDoorNewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView dashboardDoorsImage;

  @NonNull
  public final TextView dashboardDoorsName;

  @NonNull
  public final ProgressBar doorOpenProgress;

  @NonNull
  public final ShimmerView shimmer;

  /**
   * Private, so instances come only from bind, after each view has been found.
   */
  private ItemDashboardDoorNewBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView dashboardDoorsImage, @NonNull TextView dashboardDoorsName,
      @NonNull ProgressBar doorOpenProgress, @NonNull ShimmerView shimmer) {
    this.rootView = rootView;
    this.dashboardDoorsImage = dashboardDoorsImage;
    this.dashboardDoorsName = dashboardDoorsName;
    this.doorOpenProgress = doorOpenProgress;
    this.shimmer = shimmer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDashboardDoorNewBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params from a container; attachToParent is false,
    // so the null parent is never dereferenced.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDashboardDoorNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false so that inflate returns the layout's own root rather than the
    // parent, and the parent only supplies layout params. If attachToParent is true while parent
    // is null, addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.item_dashboard_door_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDashboardDoorNewBinding bind(@NonNull View rootView) {
    // Leaving the block early keeps id set to the first missing view.
    int id;
    missingId: {
      id = R.id.dashboard_doors_image;
      ImageView dashboardDoorsImage = ViewBindings.findChildViewById(rootView, id);
      if (dashboardDoorsImage == null) {
        break missingId;
      }

      id = R.id.dashboard_doors_name;
      TextView dashboardDoorsName = ViewBindings.findChildViewById(rootView, id);
      if (dashboardDoorsName == null) {
        break missingId;
      }

      id = R.id.door_open_progress;
      ProgressBar doorOpenProgress = ViewBindings.findChildViewById(rootView, id);
      if (doorOpenProgress == null) {
        break missingId;
      }

      id = R.id.shimmer;
      ShimmerView shimmer = ViewBindings.findChildViewById(rootView, id);
      if (shimmer == null) {
        break missingId;
      }

      // The cast throws a ClassCastException if the root is not a FrameLayout, for example when a
      // view from another layout is passed to bind.
      return new ItemDashboardDoorNewBinding((FrameLayout) rootView, dashboardDoorsImage,
          dashboardDoorsName, doorOpenProgress, shimmer);
    }
    // getResourceName turns the numeric id into a package:type/entry name for the message; if the
    // image is missing, the message ends in dashboard_doors_image.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
