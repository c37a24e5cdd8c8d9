/*
 * Binds the monthly counter statistics layout: a FrameLayout root with an included error layout, a
 * progress FrameLayout, a TabLayout, a Toolbar and a ViewPager2. Both inflate overloads produce
 * the tree and call bind. bind resolves each id in order, wraps the included error view in its own
 * ItemErrorBinding, and builds the holder only after all five ids are found. If any id is absent,
 * it throws NullPointerException naming the first gap.
 */
package com.ub.smartresident.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.ub.smartresident.R;

import ru.telvolin.design.TabLayout;
import ru.telvolin.design.Toolbar;
import ru.telvolin.lib.base.databinding.ItemErrorBinding;

public final class FragmentCounterMonthlyStatisticsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Holds a binding for the included layout rather than a bare View, so its inner views are
   * reached through this object.
   */
  @NonNull
  public final ItemErrorBinding errorLayout;

  @NonNull
  public final FrameLayout flCounterMonthlyStatisticsProgress;

  @NonNull
  public final TabLayout tlCountersMonthlyStatistics;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ViewPager2 vpCountersMonthlyStatistics;

  private FragmentCounterMonthlyStatisticsBinding(@NonNull FrameLayout rootView,
      @NonNull ItemErrorBinding errorLayout,
      @NonNull FrameLayout flCounterMonthlyStatisticsProgress,
      @NonNull TabLayout tlCountersMonthlyStatistics, @NonNull Toolbar toolbar,
      @NonNull ViewPager2 vpCountersMonthlyStatistics) {
    this.rootView = rootView;
    this.errorLayout = errorLayout;
    this.flCounterMonthlyStatisticsProgress = flCounterMonthlyStatisticsProgress;
    this.tlCountersMonthlyStatistics = tlCountersMonthlyStatistics;
    this.toolbar = toolbar;
    this.vpCountersMonthlyStatistics = vpCountersMonthlyStatistics;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCounterMonthlyStatisticsBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCounterMonthlyStatisticsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only. With attachToParent true, the parent must be
    // non-null.
    View root = inflater.inflate(R.layout.fragment_counter_monthly_statistics, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCounterMonthlyStatisticsBinding bind(@NonNull View rootView) {
    // If error_layout exists but toolbar does not, the checks pass the first three ids and the
    // thrown message names toolbar.
    int id;
    missingId: {
      id = R.id.error_layout;
      // Looked up as a plain View because only the included layout's binding is kept. The null
      // check runs before ItemErrorBinding.bind, so a missing include is reported by this id.
      View errorLayout = ViewBindings.findChildViewById(rootView, id);
      if (errorLayout == null) {
        break missingId;
      }
      // Built before the remaining ids are checked. If a later id is missing, this binding is
      // discarded along with the exception.
      ItemErrorBinding binding_errorLayout = ItemErrorBinding.bind(errorLayout);

      id = R.id.fl_counter_monthly_statistics_progress;
      FrameLayout flCounterMonthlyStatisticsProgress = ViewBindings.findChildViewById(rootView, id);
      if (flCounterMonthlyStatisticsProgress == null) {
        break missingId;
      }

      id = R.id.tl_counters_monthly_statistics;
      TabLayout tlCountersMonthlyStatistics = ViewBindings.findChildViewById(rootView, id);
      if (tlCountersMonthlyStatistics == null) {
        break missingId;
      }

      // Toolbar and TabLayout are the ru.telvolin.design types. If the layout declares other classes at
      // these ids, the assignment throws ClassCastException.
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.vp_counters_monthly_statistics;
      ViewPager2 vpCountersMonthlyStatistics = ViewBindings.findChildViewById(rootView, id);
      if (vpCountersMonthlyStatistics == null) {
        break missingId;
      }

      // The cast requires a FrameLayout root; any other root type throws ClassCastException.
      return new FragmentCounterMonthlyStatisticsBinding((FrameLayout) rootView,
          binding_errorLayout, flCounterMonthlyStatisticsProgress, tlCountersMonthlyStatistics,
          toolbar, vpCountersMonthlyStatistics);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
