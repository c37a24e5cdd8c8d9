/*
 * Binds the item_counter_monthly_statistics_item layout: a LinearLayout root with two TextViews,
 * one for a date and one for a value. inflate creates the tree without attaching it, then bind
 * looks up the date view and then the value view. It throws with the first missing id's name, and
 * the private constructor is reached only when both exist.
 */
package com.ub.smartresident.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ub.smartresident.R;

public final class ItemCounterMonthlyStatisticsItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvItemCounterMonthlyStatisticsItemDate;

  @NonNull
  public final TextView tvItemCounterMonthlyStatisticsItemValue;

  private ItemCounterMonthlyStatisticsItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvItemCounterMonthlyStatisticsItemDate,
      @NonNull TextView tvItemCounterMonthlyStatisticsItemValue) {
    this.rootView = rootView;
    this.tvItemCounterMonthlyStatisticsItemDate = tvItemCounterMonthlyStatisticsItemDate;
    this.tvItemCounterMonthlyStatisticsItemValue = tvItemCounterMonthlyStatisticsItemValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCounterMonthlyStatisticsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCounterMonthlyStatisticsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent lends layout parameters only; attaching is a separate addView, so bind gets the new
    // root, not parent.
    View root = inflater.inflate(R.layout.item_counter_monthly_statistics_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCounterMonthlyStatisticsItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Date is checked first, so a layout lacking both TextViews reports only the date id.
      id = R.id.tv_item_counter_monthly_statistics_item_date;
      TextView tvItemCounterMonthlyStatisticsItemDate = ViewBindings.findChildViewById(rootView, id);
      if (tvItemCounterMonthlyStatisticsItemDate == null) {
        break missingId;
      }

      id = R.id.tv_item_counter_monthly_statistics_item_value;
      TextView tvItemCounterMonthlyStatisticsItemValue = ViewBindings.findChildViewById(rootView, id);
      if (tvItemCounterMonthlyStatisticsItemValue == null) {
        break missingId;
      }

      // Both lookups returned non-null here; the cast throws ClassCastException if the root is not
      // a LinearLayout.
      return new ItemCounterMonthlyStatisticsItemBinding((LinearLayout) rootView,
          tvItemCounterMonthlyStatisticsItemDate, tvItemCounterMonthlyStatisticsItemValue);
    }
    // Maps the int id to its full resource name: when only the value view is missing, the name
    // ends in id/tv_item_counter_monthly_statistics_item_value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
