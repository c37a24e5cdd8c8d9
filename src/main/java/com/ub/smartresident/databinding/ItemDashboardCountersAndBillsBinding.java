/*
 * Holds typed references to a CardView, an ImageView and a TextView of the
 * item_dashboard_counters_and_bills layout, under a LinearLayout root. Both inflate overloads end
 * in bind, which looks up cv_pay, dashboard_doors_image and dashboard_doors_name in that order,
 * throws on the first that is absent, and otherwise builds the binding through the private
 * constructor; getRoot returns the root bind was given.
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

public final class ItemDashboardCountersAndBillsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cvPay;

  @NonNull
  public final ImageView dashboardDoorsImage;

  @NonNull
  public final TextView dashboardDoorsName;

  private ItemDashboardCountersAndBillsBinding(@NonNull LinearLayout rootView,
      @NonNull CardView cvPay, @NonNull ImageView dashboardDoorsImage,
      @NonNull TextView dashboardDoorsName) {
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
  public static ItemDashboardCountersAndBillsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDashboardCountersAndBillsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps the returned view as the root rather than the parent,
    // while still giving it layout params from the parent. A null parent with attachToParent true
    // throws at addView.
    View root = inflater.inflate(R.layout.item_dashboard_counters_and_bills, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDashboardCountersAndBillsBinding bind(@NonNull View rootView) {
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

      // Needs a LinearLayout root element; any other type fails this cast with ClassCastException.
      return new ItemDashboardCountersAndBillsBinding((LinearLayout) rootView, cvPay,
          dashboardDoorsImage, dashboardDoorsName);
    }
    // With cv_pay and dashboard_doors_name both absent, only cv_pay is named, since it is checked
    // first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
