/*
 * Binds the item_dashboard_counters layout through the same three ids that the counters-and-bills
 * binding uses (cv_pay, dashboard_doors_image and dashboard_doors_name), with a LinearLayout root.
 * Both inflate overloads lead to bind, which checks each child in that order, throws on the first
 * absent one, and otherwise builds the binding through the private constructor; getRoot returns
 * that root.
 */
package com.ub.smartresident.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ub.smartresident.R;

public final class ItemDashboardCountersBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cvPay;

  @NonNull
  public final ImageView dashboardDoorsImage;

  @NonNull
  public final TextView dashboardDoorsName;

  /**
   * Private, so each instance is made by bind with all three views already found non-null.
   */
  private ItemDashboardCountersBinding(@NonNull LinearLayout rootView, @NonNull CardView cvPay,
      @NonNull ImageView dashboardDoorsImage, @NonNull TextView dashboardDoorsName) {
    this.rootView = rootView;
    this.cvPay = cvPay;
    this.dashboardDoorsImage = dashboardDoorsImage;
    this.dashboardDoorsName = dashboardDoorsName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDashboardCountersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDashboardCountersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives layout params only. Attachment happens afterwards so the returned view
    // stays the root that bind needs, and a null parent with attachToParent true throws at
    // addView.
    View root = inflater.inflate(R.layout.item_dashboard_counters, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDashboardCountersBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block; the id looked up last is then reported.
    int id;
    missingId: {
      id = R.id.cv_pay;
      CardView cvPay = ViewBindings.findChildViewById(rootView, id);
      if (cvPay == null) {
        break missingId;
      }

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

      // A root element of any type other than LinearLayout makes this cast throw
      // ClassCastException.
      return new ItemDashboardCountersBinding((LinearLayout) rootView, cvPay, dashboardDoorsImage,
          dashboardDoorsName);
    }
    // The name reads as package:id/entry, naming the first of the three ids found absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
