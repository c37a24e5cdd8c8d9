/*
 * Binds the dialog_date_range_picker layout, exposing a CalendarView from the
 * com.kizitonwose.calendarview library, two LinearLayouts and five TextViews under a FrameLayout
 * root. inflate parses the layout and calls bind. bind resolves the eight ids one after another
 * and constructs the binding only when all are found; otherwise it stops at the first gap and
 * throws NullPointerException naming it. Callers then work with the views through the final fields
 * and place the tree via getRoot.
 */
package com.ub.smartresident.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.kizitonwose.calendarview.CalendarView;
import com.ub.smartresident.R;

public final class DialogDateRangePickerBinding implements ViewBinding {
  /**
   * The root passed to bind, narrowed to FrameLayout; getRoot returns it so callers can place the
   * whole tree.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * The calendar type comes from the imported calendarview library, not the platform's
   * android.widget.CalendarView.
   */
  @NonNull
  public final CalendarView cvDateRangePickerDatePicker;

  @NonNull
  public final LinearLayout llDateRangePickerDaysOfWeek;

  @NonNull
  public final LinearLayout llDateRangePickerPickedRange;

  @NonNull
  public final TextView tvDateRangePickerCancel;

  @NonNull
  public final TextView tvDateRangePickerDash;

  @NonNull
  public final TextView tvDateRangePickerEndDate;

  @NonNull
  public final TextView tvDateRangePickerSave;

  @NonNull
  public final TextView tvDateRangePickerStartDate;

  /**
   * Takes nine references in a fixed order; bind passes them in the same order, so adding a view
   * means changing both this signature and that call.
   */
  private DialogDateRangePickerBinding(@NonNull FrameLayout rootView,
      @NonNull CalendarView cvDateRangePickerDatePicker,
      @NonNull LinearLayout llDateRangePickerDaysOfWeek,
      @NonNull LinearLayout llDateRangePickerPickedRange,
      @NonNull TextView tvDateRangePickerCancel, @NonNull TextView tvDateRangePickerDash,
      @NonNull TextView tvDateRangePickerEndDate, @NonNull TextView tvDateRangePickerSave,
      @NonNull TextView tvDateRangePickerStartDate) {
    this.rootView = rootView;
    this.cvDateRangePickerDatePicker = cvDateRangePickerDatePicker;
    this.llDateRangePickerDaysOfWeek = llDateRangePickerDaysOfWeek;
    this.llDateRangePickerPickedRange = llDateRangePickerPickedRange;
    this.tvDateRangePickerCancel = tvDateRangePickerCancel;
    this.tvDateRangePickerDash = tvDateRangePickerDash;
    this.tvDateRangePickerEndDate = tvDateRangePickerEndDate;
    this.tvDateRangePickerSave = tvDateRangePickerSave;
    this.tvDateRangePickerStartDate = tvDateRangePickerStartDate;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDateRangePickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDateRangePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself; parent only supplies layout parameters, and the explicit
    // addView below does the attaching when asked.
    View root = inflater.inflate(R.layout.dialog_date_range_picker, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDateRangePickerBinding bind(@NonNull View rootView) {
    // A missing view breaks out with the id of the view that was not found.
    int id;
    missingId: {
      id = R.id.cv_date_range_picker_date_picker;
      // Lookups run in the order of the fields, so when several views are missing the exception
      // reports the earliest one in this sequence.
      CalendarView cvDateRangePickerDatePicker = ViewBindings.findChildViewById(rootView, id);
      if (cvDateRangePickerDatePicker == null) {
        break missingId;
      }

      id = R.id.ll_date_range_picker_days_of_week;
      LinearLayout llDateRangePickerDaysOfWeek = ViewBindings.findChildViewById(rootView, id);
      if (llDateRangePickerDaysOfWeek == null) {
        break missingId;
      }

      id = R.id.ll_date_range_picker_picked_range;
      LinearLayout llDateRangePickerPickedRange = ViewBindings.findChildViewById(rootView, id);
      if (llDateRangePickerPickedRange == null) {
        break missingId;
      }

      id = R.id.tv_date_range_picker_cancel;
      TextView tvDateRangePickerCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvDateRangePickerCancel == null) {
        break missingId;
      }

      id = R.id.tv_date_range_picker_dash;
      TextView tvDateRangePickerDash = ViewBindings.findChildViewById(rootView, id);
      if (tvDateRangePickerDash == null) {
        break missingId;
      }

      id = R.id.tv_date_range_picker_end_date;
      TextView tvDateRangePickerEndDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDateRangePickerEndDate == null) {
        break missingId;
      }

      id = R.id.tv_date_range_picker_save;
      TextView tvDateRangePickerSave = ViewBindings.findChildViewById(rootView, id);
      if (tvDateRangePickerSave == null) {
        break missingId;
      }

      // Final lookup; for example, if only tv_date_range_picker_start_date is absent, the seven
      // earlier checks pass and this break leaves id at R.id.tv_date_range_picker_start_date.
      id = R.id.tv_date_range_picker_start_date;
      TextView tvDateRangePickerStartDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDateRangePickerStartDate == null) {
        break missingId;
      }

      // A FrameLayout root is required; any other root type fails this cast with
      // ClassCastException.
      return new DialogDateRangePickerBinding((FrameLayout) rootView, cvDateRangePickerDatePicker,
          llDateRangePickerDaysOfWeek, llDateRangePickerPickedRange, tvDateRangePickerCancel,
          tvDateRangePickerDash, tvDateRangePickerEndDate, tvDateRangePickerSave,
          tvDateRangePickerStartDate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
