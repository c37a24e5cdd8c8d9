/*
 * Wraps the modal card layout that hosts the calendar. Both inflate overloads inflate it and
 * delegate to bind. bind finds the single CalendarComposeView by id and casts the root to
 * FrameLayout. The binding keeps final references to both views, so callers reach the calendar
 * through the calendarComposeView field and the whole card through getRoot.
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
 * A view binding helper for {@code fragment_mts_calendar_compose_modal_card.xml}.
 */
public final class FragmentMtsCalendarComposeModalCardBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * A view that allows the user to select a date.
   */
  @NonNull
  public final CalendarComposeView calendarComposeView;

  /**
   * Only bind calls this, after its lookup succeeded, so neither argument is ever null.
   */
  private FragmentMtsCalendarComposeModalCardBinding(@NonNull FrameLayout rootView,
      @NonNull CalendarComposeView calendarComposeView) {
    this.rootView = rootView;
    this.calendarComposeView = calendarComposeView;
  }

  @NonNull
  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMtsCalendarComposeModalCardBinding inflate(
      @NonNull LayoutInflater inflater) {
    // A null parent with false gives a detached view whose layout parameters come from the
    // layout's own root attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMtsCalendarComposeModalCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and calling addView separately keeps the parent's layout parameters
    // without attaching twice.
    View root = inflater.inflate(R.layout.fragment_mts_calendar_compose_modal_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMtsCalendarComposeModalCardBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.calendarComposeView;
      CalendarComposeView calendarComposeView = ViewBindings.findChildViewById(rootView, id);
      if (calendarComposeView == null) {
        break missingId;
      }

      return new FragmentMtsCalendarComposeModalCardBinding((FrameLayout) rootView,
          calendarComposeView);
    }
    // Reached only through the break. id still holds the id whose lookup returned null, and
    // getResourceName turns it into a readable name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
