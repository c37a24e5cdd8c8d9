/*
 * Wraps the calendar page layout, whose root view is itself a RecyclerView, so getRoot and
 * calendarPage return the same object. Both inflate overloads create the view, optionally add it
 * to a parent, and pass it to bind, which checks it for null and casts it.
 */
package ru.telvolin.design.calendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import ru.telvolin.design.calendar.R;

public final class MtsCalendarPageLayoutBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView calendarPage;

  private MtsCalendarPageLayoutBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView calendarPage) {
    this.rootView = rootView;
    this.calendarPage = calendarPage;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static MtsCalendarPageLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MtsCalendarPageLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the inflated RecyclerView rather than the parent;
    // attaching is done separately below.
    View root = inflater.inflate(R.layout.mts_calendar_page_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MtsCalendarPageLayoutBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the given view is not a RecyclerView.
    RecyclerView calendarPage = (RecyclerView) rootView;

    return new MtsCalendarPageLayoutBinding((RecyclerView) rootView, calendarPage);
  }
}
