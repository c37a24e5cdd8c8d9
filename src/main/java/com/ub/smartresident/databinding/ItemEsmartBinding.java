/*
 * Binds the item_esmart layout, a LinearLayout root with six named children: a card, a relative
 * layout, a frame, a text view, a switch and a plain view. The two inflate overloads differ only
 * in parent handling, and both pass the inflated root to bind. Bind looks up each child by id in a
 * fixed order and builds the instance only if all six exist. A failure throws NullPointerException
 * naming the first absent id.
 */
package com.ub.smartresident.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ub.smartresident.R;

public final class ItemEsmartBinding implements ViewBinding {
  /**
   * Exposed through getRoot, typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cameraCard;

  @NonNull
  public final TextView dashboardDoorsName;

  /**
   * A SwitchCompat, so listeners and checked state for the item are read and set through this
   * field.
   */
  @NonNull
  public final SwitchCompat esmartSwitch;

  @NonNull
  public final FrameLayout fCamera;

  /**
   * Typed as RelativeLayout, so the layout element with id rr_camera_card must be that class, or
   * the lookup in bind fails its cast.
   */
  @NonNull
  public final RelativeLayout rrCameraCard;

  /**
   * Declared as a plain View, so bind accepts any widget type under id stub. Callers that need
   * more than View methods must cast it themselves.
   */
  @NonNull
  public final View stub;

  /**
   * Called only from bind, once all six children are known to be non-null.
   */
  private ItemEsmartBinding(@NonNull LinearLayout rootView, @NonNull CardView cameraCard,
      @NonNull TextView dashboardDoorsName, @NonNull SwitchCompat esmartSwitch,
      @NonNull FrameLayout fCamera, @NonNull RelativeLayout rrCameraCard, @NonNull View stub) {
    this.rootView = rootView;
    this.cameraCard = cameraCard;
    this.dashboardDoorsName = dashboardDoorsName;
    this.esmartSwitch = esmartSwitch;
    this.fCamera = fCamera;
    this.rrCameraCard = rrCameraCard;
    this.stub = stub;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEsmartBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEsmartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation, so root is the layout's own LinearLayout, and the parent
    // only provides layout params.
    View root = inflater.inflate(R.layout.item_esmart, parent, false);
    if (attachToParent) {
      // A request to attach with a null parent makes this line throw NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEsmartBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Searches camera_card, dashboard_doors_name, esmart_switch, f_camera, rr_camera_card and then
    // stub. Each id is stored before its lookup, so the break carries out the first one missing.
    // For example, with f_camera and stub both absent, f_camera is reported.
    missingId: {
      id = R.id.camera_card;
      CardView cameraCard = ViewBindings.findChildViewById(rootView, id);
      if (cameraCard == null) {
        break missingId;
      }

      id = R.id.dashboard_doors_name;
      TextView dashboardDoorsName = ViewBindings.findChildViewById(rootView, id);
      if (dashboardDoorsName == null) {
        break missingId;
      }

      id = R.id.esmart_switch;
      SwitchCompat esmartSwitch = ViewBindings.findChildViewById(rootView, id);
      if (esmartSwitch == null) {
        break missingId;
      }

      id = R.id.f_camera;
      FrameLayout fCamera = ViewBindings.findChildViewById(rootView, id);
      if (fCamera == null) {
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

      // Fails with ClassCastException if the bound root is not a LinearLayout.
      return new ItemEsmartBinding((LinearLayout) rootView, cameraCard, dashboardDoorsName,
          esmartSwitch, fCamera, rrCameraCard, stub);
    }
    // Converts the missing id to its resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
