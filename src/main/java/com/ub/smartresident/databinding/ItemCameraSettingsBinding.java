/*
 * Gives typed access to the views of the item_camera_settings layout, whose root is a CardView.
 * The inflate overloads build the tree and hand it to bind, which checks seven child ids in a
 * fixed order and throws naming the first one missing. Only when all seven are found does the
 * private constructor run. The root itself also serves as the cameraCard reference.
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

public final class ItemCameraSettingsBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Same object as rootView and getRoot(), since bind assigns the cast root to both.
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

  /**
   * Typed only as View, so bind accepts any view class under the stub id.
   */
  @NonNull
  public final View stub;

  private ItemCameraSettingsBinding(@NonNull CardView rootView, @NonNull CardView cameraCard,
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
  public static ItemCameraSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCameraSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the inflater returns the new root rather than parent, which is
    // what bind needs; attaching is then done by addView only when attachToParent is true.
    View root = inflater.inflate(R.layout.item_camera_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCameraSettingsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // cameraCard needs no lookup because the root is cast directly, and a root that is not a
      // CardView throws ClassCastException before any id is checked.
      CardView cameraCard = (CardView) rootView;

      // Order matters for the error: if both rb_settings and stub are absent, the checks stop at
      // rb_settings, the fifth id, and only that name is reported.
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

      id = R.id.rb_settings;
      CheckBox rbSettings = ViewBindings.findChildViewById(rootView, id);
      if (rbSettings == null) {
        break missingId;
      }

      id = R.id.rr_camera_card;
      RelativeLayout rrCameraCard = ViewBindings.findChildViewById(rootView, id);
      if (rrCameraCard == null) {
        break missingId;
      }

      id = R.id.stub;
      View stub = ViewBindings.findChildViewById(rootView, id);
      if (stub == null) {
        break missingId;
      }

      // Reached only after all seven lookups returned non-null, which keeps every @NonNull field
      // true.
      return new ItemCameraSettingsBinding((CardView) rootView, cameraCard, dashboardDoorsImage,
          dashboardDoorsName, fCamera, flCamera, rbSettings, rrCameraCard, stub);
    }
    // getResourceName yields the package:type/entry form of id for the message, so the
    // NullPointerException names the layout's missing required view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
