/*
 * Inflates the calendar fragment layout and binds its single CalendarView child, with the
 * FrameLayout root returned by getRoot. bind throws with the id's resource name if the child is
 * absent.
 */
package ru.telvolin.design.calendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.telvolin.design.CalendarView;
import ru.telvolin.design.calendar.R;

/**
 * Class {@link FragmentCalendarBinding} представляет собой байнд-обертку для разметки фрагмента с календарем.
 */
public final class FragmentCalendarBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final CalendarView calendarView;

    private FragmentCalendarBinding(@NonNull FrameLayout rootView,
                                    @NonNull CalendarView calendarView) {
        this.rootView = rootView;
        this.calendarView = calendarView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentCalendarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentCalendarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached, with parent only shaping layout params; a true attachToParent with a
        // null parent fails at addView.
        View root = inflater.inflate(R.layout.fragment_calendar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentCalendarBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // The lookup searches below rootView, so the root view itself never matches this id.
            id = R.id.calendarView;
            CalendarView calendarView = ViewBindings.findChildViewById(rootView, id);
            if (calendarView == null) {
                break missingId;
            }

            // The root must be a FrameLayout, else this cast throws ClassCastException.
            return new FragmentCalendarBinding((FrameLayout) rootView, calendarView);
        }
        // Only reached when calendarView is missing, so the message always names that id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
