/*
 * Binds the monthly readings layout, whose NestedScrollView root contains one RecyclerView, to a
 * typed holder. inflate builds the tree, attaches it only if asked, and calls bind. bind treats
 * the root itself as the scroll view field and only looks up the RecyclerView by id.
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

public final class FragmentCounterMonthlyStatisticsReadingsBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final NestedScrollView nsvCounterMonthlyStatisticsReadings;

  @NonNull
  public final RecyclerView rvCounterMonthlyStatisticsReadings;

  private FragmentCounterMonthlyStatisticsReadingsBinding(@NonNull NestedScrollView rootView,
      @NonNull NestedScrollView nsvCounterMonthlyStatisticsReadings,
      @NonNull RecyclerView rvCounterMonthlyStatisticsReadings) {
    this.rootView = rootView;
    this.nsvCounterMonthlyStatisticsReadings = nsvCounterMonthlyStatisticsReadings;
    this.rvCounterMonthlyStatisticsReadings = rvCounterMonthlyStatisticsReadings;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCounterMonthlyStatisticsReadingsBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCounterMonthlyStatisticsReadingsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached. A true attachToParent with a null parent makes addView throw
    // NullPointerException.
    View root = inflater.inflate(R.layout.fragment_counter_monthly_statistics_readings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCounterMonthlyStatisticsReadingsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root doubles as this field, so no lookup is needed. Because this cast runs before any
      // id check, a root of the wrong type throws ClassCastException instead of the missing-view
      // error.
      NestedScrollView nsvCounterMonthlyStatisticsReadings = (NestedScrollView) rootView;

      id = R.id.rv_counter_monthly_statistics_readings;
      // The only id that can fail here; when it is absent, id still equals
      // rv_counter_monthly_statistics_readings for the message.
      RecyclerView rvCounterMonthlyStatisticsReadings = ViewBindings.findChildViewById(rootView, id);
      if (rvCounterMonthlyStatisticsReadings == null) {
        break missingId;
      }

      // rootView and nsvCounterMonthlyStatisticsReadings are passed the same object, so getRoot
      // and that field return the same view.
      return new FragmentCounterMonthlyStatisticsReadingsBinding((NestedScrollView) rootView,
          nsvCounterMonthlyStatisticsReadings, rvCounterMonthlyStatisticsReadings);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
