/*
 * Wraps the item_dashboard_doors layout: a LinearLayout root holding a controls FrameLayout, an
 * alert LinearLayout, next and previous text views and a WrapContentViewPager, each exposed as a
 * public final field. The short inflate overload calls the long one, which inflates and then calls
 * bind, so all three entry points share one lookup path. bind searches for the five ids in a fixed
 * order and builds the binding only when all are found. Otherwise it throws a NullPointerException
 * naming the first id that was absent.
 */
package com.ub.smartresident.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ub.smartresident.R;
import com.ub.smartresident.views.WrapContentViewPager;

public final class ItemDashboardDoorsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flDashboardDoorsControls;

  @NonNull
  public final LinearLayout llDashboardDoorsAlert;

  @NonNull
  public final TextView tvDashboardDoorsNext;

  @NonNull
  public final TextView tvDashboardDoorsPrevious;

  @NonNull
  public final WrapContentViewPager vpDashboardDoors;

  /**
   * Private, so a binding can only be made by bind, once all five views are non-null.
   */
  private ItemDashboardDoorsBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flDashboardDoorsControls, @NonNull LinearLayout llDashboardDoorsAlert,
      @NonNull TextView tvDashboardDoorsNext, @NonNull TextView tvDashboardDoorsPrevious,
      @NonNull WrapContentViewPager vpDashboardDoors) {
    this.rootView = rootView;
    this.flDashboardDoorsControls = flDashboardDoorsControls;
    this.llDashboardDoorsAlert = llDashboardDoorsAlert;
    this.tvDashboardDoorsNext = tvDashboardDoorsNext;
    this.tvDashboardDoorsPrevious = tvDashboardDoorsPrevious;
    this.vpDashboardDoors = vpDashboardDoors;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDashboardDoorsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the caller must add getRoot() to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDashboardDoorsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false always yields the layout root, which bind expects.
    // Attaching happens afterwards by hand, which requires a non-null parent; a null parent with
    // attachToParent true fails at addView with a NullPointerException.
    View root = inflater.inflate(R.layout.item_dashboard_doors, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDashboardDoorsBinding bind(@NonNull View rootView) {
    // Leaving the block early keeps id set to the first missing view.
    int id;
    missingId: {
      // The order of the checks fixes which id is reported. If both tv_dashboard_doors_next and
      // tv_dashboard_doors_previous are missing, id still holds the next id when the block is
      // left, so only that one appears in the message.
      id = R.id.fl_dashboard_doors_controls;
      FrameLayout flDashboardDoorsControls = ViewBindings.findChildViewById(rootView, id);
      if (flDashboardDoorsControls == null) {
        break missingId;
      }

      id = R.id.ll_dashboard_doors_alert;
      LinearLayout llDashboardDoorsAlert = ViewBindings.findChildViewById(rootView, id);
      if (llDashboardDoorsAlert == null) {
        break missingId;
      }

      id = R.id.tv_dashboard_doors_next;
      TextView tvDashboardDoorsNext = ViewBindings.findChildViewById(rootView, id);
      if (tvDashboardDoorsNext == null) {
        break missingId;
      }

      id = R.id.tv_dashboard_doors_previous;
      TextView tvDashboardDoorsPrevious = ViewBindings.findChildViewById(rootView, id);
      if (tvDashboardDoorsPrevious == null) {
        break missingId;
      }

      id = R.id.vp_dashboard_doors;
      WrapContentViewPager vpDashboardDoors = ViewBindings.findChildViewById(rootView, id);
      if (vpDashboardDoors == null) {
        break missingId;
      }

      // Casting to LinearLayout throws a ClassCastException for a root of any other type, before
      // the object is created.
      return new ItemDashboardDoorsBinding((LinearLayout) rootView, flDashboardDoorsControls,
          llDashboardDoorsAlert, tvDashboardDoorsNext, tvDashboardDoorsPrevious, vpDashboardDoors);
    }
    // The resource name turns the bare integer id into readable text, for example ending in
    // vp_dashboard_doors when only the pager is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
