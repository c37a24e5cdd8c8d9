/*
 * Gives typed access to the views of the item_cameras_new layout, a CardView root holding a camera
 * card with a ShimmerView. The inflate overloads build the tree and pass it to bind, which
 * resolves seven children by id in a fixed order and throws naming the first missing one. The
 * constructor runs only when all seven are present. The root doubles as the cameraCard reference.
 */
package com.ub.smartresident.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ub.smartresident.R;
import com.ub.smartresident.ui.main.dashboard.adapter.ShimmerView;

public final class ItemCamerasNewBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Same instance as rootView; bind casts the root once and passes it for both.
   */
  @NonNull
  public final CardView cameraCard;

  @NonNull
  public final ImageView dashboardDoorsImage;

  @NonNull
  public final TextView dashboardDoorsName;

  @NonNull
  public final FrameLayout fCamera;

  @NonNull
  public final ImageView flCamera;

  @NonNull
  public final RelativeLayout rrCameraCard;

  /**
   * Typed as the project's ShimmerView, so a view of another class under the shimmer id fails the
   * assignment in bind with ClassCastException.
   */
  @NonNull
  public final ShimmerView shimmer;

  @NonNull
  public final View stub;

  private ItemCamerasNewBinding(@NonNull CardView rootView, @NonNull CardView cameraCard,
      @NonNull ImageView dashboardDoorsImage, @NonNull TextView dashboardDoorsName,
      @NonNull FrameLayout fCamera, @NonNull ImageView flCamera,
      @NonNull RelativeLayout rrCameraCard, @NonNull ShimmerView shimmer, @NonNull View stub) {
    this.rootView = rootView;
    this.cameraCard = cameraCard;
    this.dashboardDoorsImage = dashboardDoorsImage;
    this.dashboardDoorsName = dashboardDoorsName;
    this.fCamera = fCamera;
    this.flCamera = flCamera;
    this.rrCameraCard = rrCameraCard;
    this.shimmer = shimmer;
    this.stub = stub;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCamerasNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCamerasNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the new root rather than parent, which bind
    // needs; parent then only lends layout parameters.
    View root = inflater.inflate(R.layout.item_cameras_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCamerasNewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // The root is cast rather than looked up, so a root of another type throws
      // ClassCastException before any id check.
      CardView cameraCard = (CardView) rootView;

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

      id = R.id.f_camera;
      FrameLayout fCamera = ViewBindings.findChildViewById(rootView, id);
      if (fCamera == null) {
        break missingId;
      }

      id = R.id.fl_camera;
      ImageView flCamera = ViewBindings.findChildViewById(rootView, id);
      if (flCamera == null) {
        break missingId;
      }

      id = R.id.rr_camera_card;
      RelativeLayout rrCameraCard = ViewBindings.findChildViewById(rootView, id);
      if (rrCameraCard == null) {
        break missingId;
      }

      // Checked after rr_camera_card: if both shimmer and stub are absent, only shimmer is
      // reported, since the block breaks at the first null.
      id = R.id.shimmer;
      ShimmerView shimmer = ViewBindings.findChildViewById(rootView, id);
      if (shimmer == null) {
        break missingId;
      }

      id = R.id.stub;
      View stub = ViewBindings.findChildViewById(rootView, id);
      if (stub == null) {
        break missingId;
      }

      // All seven lookups succeeded here, so every @NonNull field gets a real view.
      return new ItemCamerasNewBinding((CardView) rootView, cameraCard, dashboardDoorsImage,
          dashboardDoorsName, fCamera, flCamera, rrCameraCard, shimmer, stub);
    }
    // The id left over from the failed step becomes a package:type/entry name; a missing stub, for
    // example, puts the stub entry in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
