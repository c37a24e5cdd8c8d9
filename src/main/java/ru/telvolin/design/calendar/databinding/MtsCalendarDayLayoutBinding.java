/*
 * Inflates the calendar day layout, whose root is a single TextView, and exposes it both as
 * getRoot and as dayItem. bind does no id lookup, so it fails only on a null root or one that is
 * not a TextView.
 */
package ru.telvolin.design.calendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ru.telvolin.design.calendar.R;

/**
 * Класс {@link MtsCalendarDayLayoutBinding} представляет собой байнд-обертку для разметки дня календаря.
 */
public final class MtsCalendarDayLayoutBinding implements ViewBinding {
    @NonNull
    private final TextView rootView;

    @NonNull
    public final TextView dayItem;
    
    private MtsCalendarDayLayoutBinding(@NonNull TextView rootView, @NonNull TextView dayItem) {
        this.rootView = rootView;
        this.dayItem = dayItem;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return this.rootView;
    }

    @NonNull
    public static MtsCalendarDayLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MtsCalendarDayLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Detached inflation; parent, when given, only supplies layout params unless
        // attachToParent adds the view.
        View root = inflater.inflate(R.layout.mts_calendar_day_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MtsCalendarDayLayoutBinding bind(@NonNull View rootView) {
        // Annotations do not stop a null at runtime, so this check throws NullPointerException
        // with message rootView.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        } else {
            // rootView and dayItem end up referring to one TextView.
            return new MtsCalendarDayLayoutBinding((TextView)rootView, (TextView)rootView);
        }
    }
}
