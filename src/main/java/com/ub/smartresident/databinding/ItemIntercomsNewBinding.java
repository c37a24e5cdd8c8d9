/*
 * Binds the item_intercoms_new layout to typed fields. The layout is a CardView root with a door
 * image and name, a door_open_progress ProgressBar, two camera views, rrCameraCard and a stub.
 * inflate creates the tree and hands its root to bind. bind resolves the children in a fixed order
 * and either builds the holder or throws for the first absent id. The fields match those of the
 * settings item, except that a ProgressBar takes the place of the CheckBox.
 */
package com.ub.smartresident.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ub.smartresident.R;

public final class ItemIntercomsNewBinding implements ViewBinding {
  /**
   * The inflated root; getRoot returns it typed as CardView, so no cast is needed by callers.
   */
  @NonNull
  private final CardView rootView;

  /**
   * Refers to the same view as rootView, since bind casts the root instead of searching for a
   * child.
   */
  @NonNull
  public final CardView cameraCard;

  @NonNull
  public final ImageView dashboardDoorsImage;

  @NonNull
  public final TextView dashboardDoorsName;

  @NonNull
  public final ProgressBar doorOpenProgress;

  @NonNull
  public final FrameLayout fCamera;

  @NonNull
  public final ImageView flCamera;

  @NonNull
  public final RelativeLayout rrCameraCard;

  @NonNull
  public final View stub;

  /**
   * Private; reached only from bind after all seven child lookups have succeeded.
   */
  private ItemIntercomsNewBinding(@NonNull CardView rootView, @NonNull CardView cameraCard,
      @NonNull ImageView dashboardDoorsImage, @NonNull TextView dashboardDoorsName,
      @NonNull ProgressBar doorOpenProgress, @NonNull FrameLayout fCamera,
      @NonNull ImageView flCamera, @NonNull RelativeLayout rrCameraCard, @NonNull View stub) {
    this.rootView = rootView;
    this.cameraCard = cameraCard;
    this.dashboardDoorsImage = dashboardDoorsImage;
    this.dashboardDoorsName = dashboardDoorsName;
    this.doorOpenProgress = doorOpenProgress;
    this.fCamera = fCamera;
    this.flCamera = flCamera;
    this.rrCameraCard = rrCameraCard;
    this.stub = stub;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemIntercomsNewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no LayoutParams from its layout_ attributes until the
    // caller adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemIntercomsNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only to generate LayoutParams for the root. When attachToParent is true,
    // parent must be non-null, because addView is called on it.
    View root = inflater.inflate(R.layout.item_intercoms_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemIntercomsNewBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // A root that is not a CardView fails here with ClassCastException, before any id check.
      CardView cameraCard = (CardView) rootView;

      // Assigning id ahead of the lookup means a break needs no extra assignment; a missing
      // dashboard_doors_image leaves id equal to R.id.dashboard_doors_image.
      id = R.id.dashboard_doors_image;
      ImageView dashboardDoorsImage = ViewBindings.findChildViewById(rootView, R.id.dashboard_doors_image);
      if (dashboardDoorsImage == null) {
        break missingId;
      }

      id = R.id.dashboard_doors_name;
      TextView dashboardDoorsName = ViewBindings.findChildViewById(rootView, R.id.dashboard_doors_name);
      if (dashboardDoorsName == null) {
        break missingId;
      }

      // Checked after the door name and before the camera views, so it is reported only if the two
      // views before it are present.
      id = R.id.door_open_progress;
      ProgressBar doorOpenProgress = ViewBindings.findChildViewById(rootView, R.id.door_open_progress);
      if (doorOpenProgress == null) {
        break missingId;
      }

      id = R.id.f_camera;
      FrameLayout fCamera = ViewBindings.findChildViewById(rootView, R.id.f_camera);
      if (fCamera == null) {
        break missingId;
      }

      id = R.id.fl_camera;
      ImageView flCamera = ViewBindings.findChildViewById(rootView, R.id.fl_camera);
      if (flCamera == null) {
        break missingId;
      }

      id = R.id.rr_camera_card;
      RelativeLayout rrCameraCard = ViewBindings.findChildViewById(rootView, R.id.rr_camera_card);
      if (rrCameraCard == null) {
        break missingId;
      }

      id = R.id.stub;
      View stub = ViewBindings.findChildViewById(rootView, R.id.stub);
      if (stub == null) {
        break missingId;
      }

      return new ItemIntercomsNewBinding((CardView) rootView, cameraCard, dashboardDoorsImage,
          dashboardDoorsName, doorOpenProgress, fCamera, flCamera, rrCameraCard, stub);
    }
    // Runs only after a break. getResourceName turns the numeric id into a name of the form
    // package:id/entry for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
