/*
 * Wraps calendar_month_layout, whose root is a single TextView. inflate inflates the layout,
 * optionally attaches it, and hands the root to bind, which casts it rather than looking anything
 * up.
 */
package com.ub.smartresident.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ub.smartresident.R;

public final class CalendarMonthLayoutBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView calendarMonthText;

  private CalendarMonthLayoutBinding(@NonNull TextView rootView,
      @NonNull TextView calendarMonthText) {
    this.rootView = rootView;
    this.calendarMonthText = calendarMonthText;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static CalendarMonthLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CalendarMonthLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so parent only provides layout params; addView attaches when asked,
    // and it needs parent to be non-null.
    View root = inflater.inflate(R.layout.calendar_month_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CalendarMonthLayoutBinding bind(@NonNull View rootView) {
    // With no lookup to fail, this explicit check is the only guard against a null root. It throws
    // NullPointerException with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is the month text, so both fields hold the same TextView. A root of another type
    // throws ClassCastException.
    TextView calendarMonthText = (TextView) rootView;

    return new CalendarMonthLayoutBinding((TextView) rootView, calendarMonthText);
  }
}
