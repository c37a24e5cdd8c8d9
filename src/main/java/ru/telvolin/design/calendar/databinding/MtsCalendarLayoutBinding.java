/*
 * Inflates the calendar layout straight into a caller-supplied parent and binds twenty child
 * views: the pager, navigation and action buttons, date blocks, date picker and ConstraintLayout
 * barriers. The root is the parent itself, typed only as View, so getRoot returns the caller's
 * container rather than a view created here. bind resolves each id in a fixed order and throws,
 * naming the first one that is absent. There is no detached inflate overload.
 */
package ru.telvolin.design.calendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import ru.telvolin.design.Button;
import ru.telvolin.design.IconButton;
import ru.telvolin.design.calendar.R;
import ru.telvolin.design.wheel.picker.date.DatePicker;

/**
 * Class {@link MtsCalendarLayoutBinding} represents a binding wrapper for mts calendar layout.
 */
public final class MtsCalendarLayoutBinding implements ViewBinding {
    /**
     * The view bind received; after inflate this is the parent passed in, not a view created by
     * inflation.
     */
    @NonNull
    private final View rootView;

    /**
     * ConstraintLayout barriers are views, so they are found by id like any other child.
     */
    @NonNull
    public final Barrier bottomDatesBlockBarrier;

    @NonNull
    public final ViewPager2 calendarBody;

    @NonNull
    public final FrameLayout calendarContainer;

    @NonNull
    public final DatePicker datePicker;

    @NonNull
    public final FrameLayout datePickerContainer;

    @NonNull
    public final LinearLayout daysList;

    @NonNull
    public final TextView endDate;

    @NonNull
    public final LinearLayout endDateBlock;

    @NonNull
    public final TextView monthDescription;

    /**
     * Declared as IconButton; a view of another class under this id makes bind throw
     * ClassCastException at the assignment, not the missing-id error.
     */
    @NonNull
    public final IconButton monthLeft;

    @NonNull
    public final IconButton monthRight;

    /**
     * resetButton and submitButton use the design package's Button class, not
     * android.widget.Button.
     */
    @NonNull
    public final Button resetButton;

    @NonNull
    public final TextView startDate;

    @NonNull
    public final LinearLayout startDateBlock;

    @NonNull
    public final TextView startLabel;

    @NonNull
    public final Button submitButton;

    @NonNull
    public final LinearLayout switchMonth;

    @NonNull
    public final LinearLayout switchYear;

    @NonNull
    public final Barrier topBlockBarrier;

    /**
     * Typed as plain View, unlike the two Barrier fields, so any view class with this id is
     * accepted.
     */
    @NonNull
    public final View topDatesBlockBarrier;

    /**
     * Private; only bind builds an instance, after every one of the twenty lookups returned a
     * non-null view.
     */
    private MtsCalendarLayoutBinding(@NonNull View rootView,
                                     @NonNull Barrier bottomDatesBlockBarrier,
                                     @NonNull ViewPager2 calendarBody,
                                     @NonNull FrameLayout calendarContainer,
                                     @NonNull DatePicker datePicker,
                                     @NonNull FrameLayout datePickerContainer,
                                     @NonNull LinearLayout daysList,
                                     @NonNull TextView endDate,
                                     @NonNull LinearLayout endDateBlock,
                                     @NonNull TextView monthDescription,
                                     @NonNull IconButton monthLeft,
                                     @NonNull IconButton monthRight,
                                     @NonNull Button resetButton,
                                     @NonNull TextView startDate,
                                     @NonNull LinearLayout startDateBlock,
                                     @NonNull TextView startLabel,
                                     @NonNull Button submitButton,
                                     @NonNull LinearLayout switchMonth,
                                     @NonNull LinearLayout switchYear,
                                     @NonNull Barrier topBlockBarrier,
                                     @NonNull View topDatesBlockBarrier) {
        // Only references are stored; the views stay part of the tree under rootView.
        this.rootView = rootView;
        this.bottomDatesBlockBarrier = bottomDatesBlockBarrier;
        this.calendarBody = calendarBody;
        this.calendarContainer = calendarContainer;
        this.datePicker = datePicker;
        this.datePickerContainer = datePickerContainer;
        this.daysList = daysList;
        this.endDate = endDate;
        this.endDateBlock = endDateBlock;
        this.monthDescription = monthDescription;
        this.monthLeft = monthLeft;
        this.monthRight = monthRight;
        this.resetButton = resetButton;
        this.startDate = startDate;
        this.startDateBlock = startDateBlock;
        this.startLabel = startLabel;
        this.submitButton = submitButton;
        this.switchMonth = switchMonth;
        this.switchYear = switchYear;
        this.topBlockBarrier = topBlockBarrier;
        this.topDatesBlockBarrier = topDatesBlockBarrier;
    }

    @Override
    @NonNull
    public View getRoot() {
        // Returns the parent container given to inflate, which may also hold views not from this
        // layout.
        return rootView;
    }

    /**
     * Parent is required: the layout is inflated into it and the binding is built on it.
     */
    @NonNull
    public static MtsCalendarLayoutBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // @NonNull is not checked at runtime, so a null parent is rejected here before inflation,
        // with a NullPointerException whose message is parent.
        if (parent == null) {
            throw new NullPointerException("parent");
        }

        // The two-argument inflate attaches the inflated views to parent and returns parent; that
        // return value is not needed, since bind takes parent directly.
        inflater.inflate(R.layout.mts_calendar_layout, parent);
        // Lookups run under parent, so if parent already had a child carrying one of these ids,
        // that earlier view may be bound instead of the newly inflated one.
        return bind(parent);
    }

    @NonNull
    public static MtsCalendarLayoutBinding bind(@NonNull View rootView) {
        // id tracks the lookup in progress. Breaking out of the block leaves it on the first
        // missing view, e.g. R.id.monthLeft when the nine before it exist, and later views are not
        // searched.
        int id;
        missingId:
        {
            // The lookup order decides which id is reported when several views are missing.
            id = R.id.bottomDatesBlockBarrier;
            Barrier bottomDatesBlockBarrier = ViewBindings.findChildViewById(rootView, id);
            if (bottomDatesBlockBarrier == null) {
                break missingId;
            }

            id = R.id.calendarBody;
            ViewPager2 calendarBody = ViewBindings.findChildViewById(rootView, id);
            if (calendarBody == null) {
                break missingId;
            }

            id = R.id.calendarContainer;
            FrameLayout calendarContainer = ViewBindings.findChildViewById(rootView, id);
            if (calendarContainer == null) {
                break missingId;
            }

            id = R.id.datePicker;
            DatePicker datePicker = ViewBindings.findChildViewById(rootView, id);
            if (datePicker == null) {
                break missingId;
            }

            id = R.id.datePickerContainer;
            FrameLayout datePickerContainer = ViewBindings.findChildViewById(rootView, id);
            if (datePickerContainer == null) {
                break missingId;
            }

            id = R.id.daysList;
            LinearLayout daysList = ViewBindings.findChildViewById(rootView, id);
            if (daysList == null) {
                break missingId;
            }

            id = R.id.endDate;
            TextView endDate = ViewBindings.findChildViewById(rootView, id);
            if (endDate == null) {
                break missingId;
            }

            id = R.id.endDateBlock;
            LinearLayout endDateBlock = ViewBindings.findChildViewById(rootView, id);
            if (endDateBlock == null) {
                break missingId;
            }

            id = R.id.monthDescription;
            TextView monthDescription = ViewBindings.findChildViewById(rootView, id);
            if (monthDescription == null) {
                break missingId;
            }

            id = R.id.monthLeft;
            IconButton monthLeft = ViewBindings.findChildViewById(rootView, id);
            if (monthLeft == null) {
                break missingId;
            }

            id = R.id.monthRight;
            IconButton monthRight = ViewBindings.findChildViewById(rootView, id);
            if (monthRight == null) {
                break missingId;
            }

            id = R.id.resetButton;
            Button resetButton = ViewBindings.findChildViewById(rootView, id);
            if (resetButton == null) {
                break missingId;
            }

            id = R.id.startDate;
            TextView startDate = ViewBindings.findChildViewById(rootView, id);
            if (startDate == null) {
                break missingId;
            }

            id = R.id.startDateBlock;
            LinearLayout startDateBlock = ViewBindings.findChildViewById(rootView, id);
            if (startDateBlock == null) {
                break missingId;
            }

            id = R.id.startLabel;
            TextView startLabel = ViewBindings.findChildViewById(rootView, id);
            if (startLabel == null) {
                break missingId;
            }

            id = R.id.submitButton;
            Button submitButton = ViewBindings.findChildViewById(rootView, id);
            if (submitButton == null) {
                break missingId;
            }

            id = R.id.switchMonth;
            LinearLayout switchMonth = ViewBindings.findChildViewById(rootView, id);
            if (switchMonth == null) {
                break missingId;
            }

            id = R.id.switchYear;
            LinearLayout switchYear = ViewBindings.findChildViewById(rootView, id);
            if (switchYear == null) {
                break missingId;
            }

            id = R.id.topBlockBarrier;
            Barrier topBlockBarrier = ViewBindings.findChildViewById(rootView, id);
            if (topBlockBarrier == null) {
                break missingId;
            }

            id = R.id.topDatesBlockBarrier;
            View topDatesBlockBarrier = ViewBindings.findChildViewById(rootView, id);
            if (topDatesBlockBarrier == null) {
                break missingId;
            }

            // No cast of rootView: unlike the other holders, any View type is accepted as the root
            // here.
            return new MtsCalendarLayoutBinding(rootView, bottomDatesBlockBarrier, calendarBody,
                    calendarContainer, datePicker, datePickerContainer, daysList, endDate, endDateBlock,
                    monthDescription, monthLeft, monthRight, resetButton, startDate, startDateBlock,
                    startLabel, submitButton, switchMonth, switchYear, topBlockBarrier, topDatesBlockBarrier);
        }
        // getResourceName yields the full name of the missing id for the NullPointerException
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
