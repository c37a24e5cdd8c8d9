/*
 * Binds the monthly usage layout, a NestedScrollView root containing one RecyclerView, to a typed
 * holder. inflate creates and optionally attaches the tree, then calls bind. bind reuses the root
 * as the scroll view field and checks only the RecyclerView id.
 */
package com.ub.smartresident.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ub.smartresident.R;

public final class FragmentCounterMonthlyStatisticsUsageBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final NestedScrollView nsvCounterMonthlyStatisticsUsage;

  @NonNull
  public final RecyclerView rvCounterMonthlyStatisticsUsage;

  private FragmentCounterMonthlyStatisticsUsageBinding(@NonNull NestedScrollView rootView,
      @NonNull NestedScrollView nsvCounterMonthlyStatisticsUsage,
      @NonNull RecyclerView rvCounterMonthlyStatisticsUsage) {
    this.rootView = rootView;
    this.nsvCounterMonthlyStatisticsUsage = nsvCounterMonthlyStatisticsUsage;
    this.rvCounterMonthlyStatisticsUsage = rvCounterMonthlyStatisticsUsage;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCounterMonthlyStatisticsUsageBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCounterMonthlyStatisticsUsageBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attachToParent true with a null parent throws in
    // addView.
    View root = inflater.inflate(R.layout.fragment_counter_monthly_statistics_usage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCounterMonthlyStatisticsUsageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This cast is the first step, so a non-NestedScrollView root fails with ClassCastException
      // before the RecyclerView is looked up.
      NestedScrollView nsvCounterMonthlyStatisticsUsage = (NestedScrollView) rootView;

      id = R.id.rv_counter_monthly_statistics_usage;
      // If this view is missing, the break leaves id at rv_counter_monthly_statistics_usage, and
      // that resource name goes into the exception.
      RecyclerView rvCounterMonthlyStatisticsUsage = ViewBindings.findChildViewById(rootView, id);
      if (rvCounterMonthlyStatisticsUsage == null) {
        break missingId;
      }

      // The root and nsvCounterMonthlyStatisticsUsage are one object, so both accessors give the
      // same scroll view.
      return new FragmentCounterMonthlyStatisticsUsageBinding((NestedScrollView) rootView,
          nsvCounterMonthlyStatisticsUsage, rvCounterMonthlyStatisticsUsage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
