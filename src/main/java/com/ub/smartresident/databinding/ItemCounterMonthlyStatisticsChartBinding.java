/*
 * Binds the item_counter_monthly_statistics_chart layout, whose root is itself a BarChart from the
 * MPAndroidChart library. No child lookups are made, so bind only checks for null and casts.
 */
package com.ub.smartresident.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.github.mikephil.charting.charts.BarChart;
import com.ub.smartresident.R;

public final class ItemCounterMonthlyStatisticsChartBinding implements ViewBinding {
  @NonNull
  private final BarChart rootView;

  /**
   * Same object as rootView and getRoot(), both taken from one cast of the root.
   */
  @NonNull
  public final BarChart chartItemCounterMonthlyStatisticsChart;

  private ItemCounterMonthlyStatisticsChartBinding(@NonNull BarChart rootView,
      @NonNull BarChart chartItemCounterMonthlyStatisticsChart) {
    this.rootView = rootView;
    this.chartItemCounterMonthlyStatisticsChart = chartItemCounterMonthlyStatisticsChart;
  }

  @Override
  @NonNull
  public BarChart getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCounterMonthlyStatisticsChartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCounterMonthlyStatisticsChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching happens by addView only when attachToParent is true, so bind always receives the
    // chart rather than parent.
    View root = inflater.inflate(R.layout.item_counter_monthly_statistics_chart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCounterMonthlyStatisticsChartBinding bind(@NonNull View rootView) {
    // Explicit guard, since no child lookup would otherwise touch rootView first; a null root
    // yields a NullPointerException with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    BarChart chartItemCounterMonthlyStatisticsChart = (BarChart) rootView;

    return new ItemCounterMonthlyStatisticsChartBinding((BarChart) rootView,
        chartItemCounterMonthlyStatisticsChart);
  }
}
