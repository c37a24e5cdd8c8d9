package com.ub.smartresident.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ub.smartresident.R;

/**
 * Holds the two required views of fragment_counters_statistics. swlCountersStatistics and getRoot
 * return the same SwipeRefreshLayout.
 */
public final class FragmentCountersStatisticsBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final NestedScrollView nsvCountersStatistics;

  @NonNull
  public final RecyclerView rvCountersStatistics;

  @NonNull
  public final SwipeRefreshLayout swlCountersStatistics;

  private FragmentCountersStatisticsBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull NestedScrollView nsvCountersStatistics,
      @NonNull RecyclerView rvCountersStatistics,
      @NonNull SwipeRefreshLayout swlCountersStatistics) {
    this.rootView = rootView;
    this.nsvCountersStatistics = nsvCountersStatistics;
    this.rvCountersStatistics = rvCountersStatistics;
    this.swlCountersStatistics = swlCountersStatistics;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCountersStatisticsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCountersStatisticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached so that bind receives the root itself. When attachToParent is
    // true, parent must not be null, or addView throws.
    View root = inflater.inflate(R.layout.fragment_counters_statistics, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCountersStatisticsBinding bind(@NonNull View rootView) {
    int id;
    // Assigning id before each lookup lets the missing-view error name the first view that was not
    // found.
    missingId: {
      id = R.id.nsv_counters_statistics;
      NestedScrollView nsvCountersStatistics = ViewBindings.findChildViewById(rootView, id);
      if (nsvCountersStatistics == null) {
        break missingId;
      }

      id = R.id.rv_counters_statistics;
      RecyclerView rvCountersStatistics = ViewBindings.findChildViewById(rootView, id);
      if (rvCountersStatistics == null) {
        break missingId;
      }

      // Taken from the root, not looked up, so a SwipeRefreshLayout root is required. Any other
      // root class throws ClassCastException.
      SwipeRefreshLayout swlCountersStatistics = (SwipeRefreshLayout) rootView;

      return new FragmentCountersStatisticsBinding((SwipeRefreshLayout) rootView,
          nsvCountersStatistics, rvCountersStatistics, swlCountersStatistics);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
