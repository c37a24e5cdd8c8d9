/*
 * Inflates the modal calendar card layout and binds its CalendarView, keeping the FrameLayout root
 * for getRoot. The structure matches the plain calendar fragment holder, but it inflates a
 * different layout resource.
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
 * Класс {@link FragmentMtsCalendarModalCardBinding} представляет собой байнд-обертку для разметки модальной карточки с календарем.
 */
public final class FragmentMtsCalendarModalCardBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    /**
     * Set once in the constructor; bind guarantees it is non-null.
     */
    @NonNull
    public final CalendarView calendarView;

    private FragmentMtsCalendarModalCardBinding(@NonNull FrameLayout rootView,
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
    public static FragmentMtsCalendarModalCardBinding inflate(@NonNull LayoutInflater inflater) {
        // Parent is null, so the view is inflated without layout params from a container and left
        // unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentMtsCalendarModalCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent true requires a non-null parent for addView.
        View root = inflater.inflate(R.layout.fragment_mts_calendar_modal_card, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentMtsCalendarModalCardBinding bind(@NonNull View rootView) {
        int id;
        // With a single required view, breaking out means calendarView was not found, and id still
        // holds R.id.calendarView for the message.
        missingId:
        {
            id = R.id.calendarView;
            CalendarView calendarView = ViewBindings.findChildViewById(rootView, id);
            if (calendarView == null) {
                break missingId;
            }

            // Throws ClassCastException if the root is not a FrameLayout.
            return new FragmentMtsCalendarModalCardBinding((FrameLayout) rootView, calendarView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
