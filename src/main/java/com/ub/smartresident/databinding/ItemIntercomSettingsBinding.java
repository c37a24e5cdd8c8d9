/*
 * Binds the item_intercom_settings layout, whose root is a CardView, to typed fields for a door
 * image and name, two camera views, the rbSettings CheckBox, rrCameraCard and a stub view. inflate
 * builds the view tree and passes its root to bind. bind checks each child by id in a fixed order
 * and either returns the holder or throws, naming the first id it could not find. The holder's
 * fields are final and all refer to views of the tree that was passed to bind.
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

import ru.telvolin.design.CheckBox;

public final class ItemIntercomSettingsBinding implements ViewBinding {
  /**
   * The inflated root; getRoot returns it typed as CardView, so callers need no cast.
   */
  @NonNull
  private final CardView rootView;

  /**
   * Same object as rootView: bind takes the root itself rather than looking it up by id.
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
  public final CheckBox rbSettings;

  @NonNull
  public final RelativeLayout rrCameraCard;

  @NonNull
  public final View stub;

  /**
   * Private; only bind calls it, and only once every lookup has returned non-null.
   */
  private ItemIntercomSettingsBinding(@NonNull CardView rootView, @NonNull CardView cameraCard,
      @NonNull ImageView dashboardDoorsImage, @NonNull TextView dashboardDoorsName,
      @NonNull FrameLayout fCamera, @NonNull ImageView flCamera, @NonNull CheckBox rbSettings,
      @NonNull RelativeLayout rrCameraCard, @NonNull View stub) {
    this.rootView = rootView;
    this.cameraCard = cameraCard;
    this.dashboardDoorsImage = dashboardDoorsImage;
    this.dashboardDoorsName = dashboardDoorsName;
    this.fCamera = fCamera;
    this.flCamera = flCamera;
    this.rbSettings = rbSettings;
    this.rrCameraCard = rrCameraCard;
    this.stub = stub;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemIntercomSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not turned into LayoutParams, and the
    // caller must add the root to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemIntercomSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies the root's LayoutParams here. addView below attaches the root when
    // asked, which needs a non-null parent, and bind then runs on the same root either way.
    View root = inflater.inflate(R.layout.item_intercom_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemIntercomSettingsBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // This cast throws ClassCastException if rootView is not a CardView, before any child is
      // looked up.
      CardView cameraCard = (CardView) rootView;

      // id is set before each lookup, so at any break it already holds the id that failed.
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

      id = R.id.rb_settings;
      CheckBox rbSettings = ViewBindings.findChildViewById(rootView, R.id.rb_settings);
      if (rbSettings == null) {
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

      return new ItemIntercomSettingsBinding((CardView) rootView, cameraCard, dashboardDoorsImage,
          dashboardDoorsName, fCamera, flCamera, rbSettings, rrCameraCard, stub);
    }
    // Reached only through a break, since the successful path returns inside the block. If both
    // fl_camera and stub are missing, only fl_camera is reported, because it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
