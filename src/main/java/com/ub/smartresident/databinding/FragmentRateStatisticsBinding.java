/*
 * Binds the rate statistics layout: a FrameLayout root whose seven required children include a
 * chart area with a LineChart and a placeholder, plus a TabLayout and a ViewPager2. The inflate
 * overloads build the tree and delegate to bind, which resolves every child from the root in field
 * order and throws at the first missing id. Callers receive either a holder whose fields are all
 * non-null or an exception; no partial holder exists.
 */
package com.ub.smartresident.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.github.mikephil.charting.charts.LineChart;
import com.google.android.material.tabs.TabLayout;
import com.ub.smartresident.R;

@SuppressWarnings("all")
public final class FragmentRateStatisticsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView imageView6;

  @NonNull
  public final FrameLayout rateStatisticsChartLayout;

  @NonNull
  public final ConstraintLayout rateStatisticsChartPlaceholder;

  @NonNull
  public final LineChart rateStatisticsChartView;

  @NonNull
  public final TabLayout rateStatisticsTabLayout;

  @NonNull
  public final ViewPager2 rateStatisticsViewPager;

  @NonNull
  public final TextView textView3;

  private FragmentRateStatisticsBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView imageView6, @NonNull FrameLayout rateStatisticsChartLayout,
      @NonNull ConstraintLayout rateStatisticsChartPlaceholder,
      @NonNull LineChart rateStatisticsChartView, @NonNull TabLayout rateStatisticsTabLayout,
      @NonNull ViewPager2 rateStatisticsViewPager, @NonNull TextView textView3) {
    this.rootView = rootView;
    this.imageView6 = imageView6;
    this.rateStatisticsChartLayout = rateStatisticsChartLayout;
    this.rateStatisticsChartPlaceholder = rateStatisticsChartPlaceholder;
    this.rateStatisticsChartView = rateStatisticsChartView;
    this.rateStatisticsTabLayout = rateStatisticsTabLayout;
    this.rateStatisticsViewPager = rateStatisticsViewPager;
    this.textView3 = textView3;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRateStatisticsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRateStatisticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false the caller is responsible for adding the root; passing true with a
    // null parent throws at addView.
    View root = inflater.inflate(R.layout.fragment_rate_statistics, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRateStatisticsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.imageView6;
      ImageView imageView6 = ViewBindings.findChildViewById(rootView, id);
      if (imageView6 == null) {
        break missingId;
      }

      id = R.id.rate_statistics_chart_layout;
      // The chart layout, the placeholder and the chart are each found from the root, so binding
      // succeeds regardless of which of them contains the others.
      FrameLayout rateStatisticsChartLayout = ViewBindings.findChildViewById(rootView, id);
      if (rateStatisticsChartLayout == null) {
        break missingId;
      }

      id = R.id.rate_statistics_chart_placeholder;
      // Like every lookup here, a failure leaves id on this view, and getResourceName turns it
      // into the name shown in the exception.
      ConstraintLayout rateStatisticsChartPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (rateStatisticsChartPlaceholder == null) {
        break missingId;
      }

      id = R.id.rate_statistics_chart_view;
      LineChart rateStatisticsChartView = ViewBindings.findChildViewById(rootView, id);
      if (rateStatisticsChartView == null) {
        break missingId;
      }

      id = R.id.rate_statistics_tab_layout;
      TabLayout rateStatisticsTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (rateStatisticsTabLayout == null) {
        break missingId;
      }

      id = R.id.rate_statistics_view_pager;
      // The tabs and pager are bound as separate views; nothing in bind links them, so any
      // connection between tabs and pages has to be made by the caller.
      ViewPager2 rateStatisticsViewPager = ViewBindings.findChildViewById(rootView, id);
      if (rateStatisticsViewPager == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      // All seven lookups succeeded; the cast needs the layout's root element to be a FrameLayout,
      // and the constructor receives the views in the same order as the lookups.
      return new FragmentRateStatisticsBinding((FrameLayout) rootView, imageView6,
          rateStatisticsChartLayout, rateStatisticsChartPlaceholder, rateStatisticsChartView,
          rateStatisticsTabLayout, rateStatisticsViewPager, textView3);
    }
    // Runs only after a break: for example, a layout with no rate_statistics_view_pager but
    // everything else present stops at that lookup, so the message ends with that id's resource
    // name and textView3 is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
