/*
 * Binds the fragment_bill_dashboard layout, a ConstraintLayout root holding a TabLayout and a
 * ViewPager2, to one object. The inflate overloads create the tree and bind checks both children
 * by ID, returning a binding only when both exist.
 */
package com.ub.smartresident.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.ub.smartresident.R;

public final class FragmentBillDashboardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TabLayout billDashboardTablayout;

  /**
   * Non-null on every instance, because bind refuses to construct one without it.
   */
  @NonNull
  public final ViewPager2 billDashboardViewpager;

  private FragmentBillDashboardBinding(@NonNull ConstraintLayout rootView,
      @NonNull TabLayout billDashboardTablayout, @NonNull ViewPager2 billDashboardViewpager) {
    this.rootView = rootView;
    this.billDashboardTablayout = billDashboardTablayout;
    this.billDashboardViewpager = billDashboardViewpager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBillDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attach, so the root's layout attributes have
    // no container to turn them into LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBillDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_bill_dashboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBillDashboardBinding bind(@NonNull View rootView) {
    // The first missing view breaks out to the error below.
    int id;
    missingId: {
      // The tab layout is checked before the pager, so a layout missing both reports
      // bill_dashboard_tablayout.
      id = R.id.bill_dashboard_tablayout;
      TabLayout billDashboardTablayout = ViewBindings.findChildViewById(rootView, id);
      if (billDashboardTablayout == null) {
        break missingId;
      }

      id = R.id.bill_dashboard_viewpager;
      ViewPager2 billDashboardViewpager = ViewBindings.findChildViewById(rootView, id);
      if (billDashboardViewpager == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the inflated root is not a ConstraintLayout.
      return new FragmentBillDashboardBinding((ConstraintLayout) rootView, billDashboardTablayout,
          billDashboardViewpager);
    }
    // getResourceName expands the integer ID into its package:type/name text for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
