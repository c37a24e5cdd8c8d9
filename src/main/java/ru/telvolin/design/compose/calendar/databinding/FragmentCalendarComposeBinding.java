/*
 * Wraps the calendar fragment layout. Both inflate overloads build the view tree and pass its root
 * to bind. bind finds the single CalendarComposeView by id and stores it, with the FrameLayout
 * root, in an immutable binding. If the view is missing, bind throws a NullPointerException that
 * names the absent id.
 */
package ru.telvolin.design.compose.calendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.telvolin.design.compose.CalendarComposeView;
import ru.telvolin.design.compose.calendar.R;

/**
 * A view binding helper for {@code fragment_calendar_compose.xml}.
 */
public final class FragmentCalendarComposeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * A view that allows the user to select a date.
   */
  @NonNull
  public final CalendarComposeView calendarView;

  /**
   * Private, so instances come only from bind, which has already checked that both views are
   * non-null.
   */
  private FragmentCalendarComposeBinding(@NonNull FrameLayout rootView,
      @NonNull CalendarComposeView calendarView) {
    this.rootView = rootView;
    this.calendarView = calendarView;
  }

  @NonNull
  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCalendarComposeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCalendarComposeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // This always inflates with attachToRoot false, so the parent only supplies layout parameters
    // and attaching happens below. A caller that passes true must therefore also pass a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_calendar_compose, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCalendarComposeBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.calendarView;
      CalendarComposeView calendarView = ViewBindings.findChildViewById(rootView, id);
      if (calendarView == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a FrameLayout; any other root type throws
      // ClassCastException here.
      return new FragmentCalendarComposeBinding((FrameLayout) rootView, calendarView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
