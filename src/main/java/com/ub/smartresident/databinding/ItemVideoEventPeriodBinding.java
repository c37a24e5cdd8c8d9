/*
 * Gives typed access to the item_video_event_period layout: a LinearLayout root holding the
 * ImageView ivEventCalendar and the LinearLayout llDate. inflate loads the layout and hands the
 * root to bind, which finds both views by id and fails with a NullPointerException naming the
 * first absent one.
 */
package com.ub.smartresident.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ub.smartresident.R;

public final class ItemVideoEventPeriodBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivEventCalendar;

  @NonNull
  public final LinearLayout llDate;

  private ItemVideoEventPeriodBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivEventCalendar, @NonNull LinearLayout llDate) {
    this.rootView = rootView;
    this.ivEventCalendar = ivEventCalendar;
    this.llDate = llDate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVideoEventPeriodBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVideoEventPeriodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here, and adding to it happens separately below. A
    // null parent is therefore fine unless attachToParent is true.
    View root = inflater.inflate(R.layout.item_video_event_period, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVideoEventPeriodBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.iv_event_calendar;
      ImageView ivEventCalendar = ViewBindings.findChildViewById(rootView, id);
      if (ivEventCalendar == null) {
        break missingId;
      }

      // This lookup runs only once ivEventCalendar is found, so when both views are absent the
      // message names iv_event_calendar.
      id = R.id.ll_date;
      LinearLayout llDate = ViewBindings.findChildViewById(rootView, id);
      if (llDate == null) {
        break missingId;
      }

      // The root is cast rather than looked up; it must be a LinearLayout or the cast throws.
      return new ItemVideoEventPeriodBinding((LinearLayout) rootView, ivEventCalendar, llDate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
