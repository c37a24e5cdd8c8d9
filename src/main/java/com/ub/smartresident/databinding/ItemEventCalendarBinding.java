/*
 * Binds item_event_calendar, a layout made of a single AppCompatImageView. Its root is also its
 * only bound view, so bind needs no child lookups and only checks for null and casts.
 */
package com.ub.smartresident.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.ub.smartresident.R;

public final class ItemEventCalendarBinding implements ViewBinding {
  /**
   * rootView and ivEventCalendar always refer to the same object, because bind passes one view for
   * both.
   */
  @NonNull
  private final AppCompatImageView rootView;

  @NonNull
  public final AppCompatImageView ivEventCalendar;

  private ItemEventCalendarBinding(@NonNull AppCompatImageView rootView,
      @NonNull AppCompatImageView ivEventCalendar) {
    this.rootView = rootView;
    this.ivEventCalendar = ivEventCalendar;
  }

  @Override
  @NonNull
  public AppCompatImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEventCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent or attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEventCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the returned view as the image itself, which bind casts directly.
    View root = inflater.inflate(R.layout.item_event_calendar, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachment is requested with a null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEventCalendarBinding bind(@NonNull View rootView) {
    // This null check is the only failure path tied to the argument. A null view throws a
    // NullPointerException whose message is just "rootView", not a missing-id message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Fails with ClassCastException if the given view is not an AppCompatImageView.
    AppCompatImageView ivEventCalendar = (AppCompatImageView) rootView;

    return new ItemEventCalendarBinding((AppCompatImageView) rootView, ivEventCalendar);
  }
}
