/*
 * Binds the item_vp_dashboard_doors layout, a LinearLayout root with two SlideToActView children,
 * one for each door. The inflate overloads build the layout and hand its root to bind. bind finds
 * both sliders by id, throws naming the first one missing, and then builds the binding around the
 * root.
 */
package com.ub.smartresident.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ub.smartresident.R;
import com.ub.smartresident.views.slideToActView.SlideToActView;

public final class ItemVpDashboardDoorsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * SlideToActView is the app's own view class. The lookup in bind is cast to it, so a different
   * view type with this id throws ClassCastException.
   */
  @NonNull
  public final SlideToActView sliderVpDashboardDoorsFirstDoor;

  @NonNull
  public final SlideToActView sliderVpDashboardDoorsSecondDoor;

  /**
   * Private, so instances come only from bind, after both sliders have been found.
   */
  private ItemVpDashboardDoorsBinding(@NonNull LinearLayout rootView,
      @NonNull SlideToActView sliderVpDashboardDoorsFirstDoor,
      @NonNull SlideToActView sliderVpDashboardDoorsSecondDoor) {
    this.rootView = rootView;
    this.sliderVpDashboardDoorsFirstDoor = sliderVpDashboardDoorsFirstDoor;
    this.sliderVpDashboardDoorsSecondDoor = sliderVpDashboardDoorsSecondDoor;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVpDashboardDoorsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVpDashboardDoorsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. When attachToParent is true, addView below needs
    // parent to be non-null.
    View root = inflater.inflate(R.layout.item_vp_dashboard_doors, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVpDashboardDoorsBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing one is reported.
    int id;
    // A missing slider breaks out of this block to the throw, with id naming that slider.
    missingId: {
      id = R.id.slider_vp_dashboard_doors_first_door;
      SlideToActView sliderVpDashboardDoorsFirstDoor = ViewBindings.findChildViewById(rootView, id);
      if (sliderVpDashboardDoorsFirstDoor == null) {
        break missingId;
      }

      id = R.id.slider_vp_dashboard_doors_second_door;
      SlideToActView sliderVpDashboardDoorsSecondDoor = ViewBindings.findChildViewById(rootView, id);
      if (sliderVpDashboardDoorsSecondDoor == null) {
        break missingId;
      }

      // The root is cast only after both lookups succeed, so a root that is not a LinearLayout
      // fails here rather than earlier.
      return new ItemVpDashboardDoorsBinding((LinearLayout) rootView,
          sliderVpDashboardDoorsFirstDoor, sliderVpDashboardDoorsSecondDoor);
    }
    // For example, a missing first slider gives a message ending in
    // ":id/slider_vp_dashboard_doors_first_door".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
