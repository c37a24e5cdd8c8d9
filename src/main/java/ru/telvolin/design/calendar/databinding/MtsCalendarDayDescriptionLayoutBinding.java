/*
 * Inflates a layout whose root is itself the day-description TextView and wraps it, so rootView
 * and description are the same object. No child lookup is done, which means bind cannot fail on a
 * missing id, only on a null or non-TextView root.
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
 * Класс {@link MtsCalendarDayDescriptionLayoutBinding} представляет собой байнд-обертку для разметки описания дня календаря.
 */
public final class MtsCalendarDayDescriptionLayoutBinding implements ViewBinding {
    @NonNull
    private final TextView rootView;

    @NonNull
    public final TextView description;
    
    private MtsCalendarDayDescriptionLayoutBinding(@NonNull TextView rootView,
                                                   @NonNull TextView description) {
        this.rootView = rootView;
        this.description = description;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return this.rootView;
    }

    @NonNull
    public static MtsCalendarDayDescriptionLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MtsCalendarDayDescriptionLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.mts_calendar_day_description_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MtsCalendarDayDescriptionLayoutBinding bind(@NonNull View rootView) {
        // An explicit check despite @NonNull, since the annotation is not enforced at runtime; the
        // exception message is just rootView.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        } else {
            // Both casts apply to the same view; a root that is not a TextView throws
            // ClassCastException.
            return new MtsCalendarDayDescriptionLayoutBinding((TextView)rootView, (TextView)rootView);
        }
    }
}
