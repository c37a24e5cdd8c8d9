/*
 * Binds the dialog_send_meter_readings layout to typed fields: a send button, a progress
 * FrameLayout, a close ImageView, a RecyclerView and two text views, all under a FrameLayout root.
 * Both inflate overloads end in bind. bind makes six lookups in a fixed order and only constructs
 * the binding when every one succeeds. Otherwise it throws naming the first ID that returned null.
 * Callers then read the public final fields directly; the binding holds no other state.
 */
package com.ub.smartresident.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ub.smartresident.R;

import ru.telvolin.design.Button;

public final class DialogSendMeterReadingsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Button here is the ru.telvolin.design type, not android.widget.Button. The layout's view must be
   * that class or the lookup cast fails.
   */
  @NonNull
  public final Button btnSendMeterReadingsSend;

  /**
   * This is a view found by ID, separate from the FrameLayout returned by getRoot, even though
   * both are FrameLayouts.
   */
  @NonNull
  public final FrameLayout flSendMeterReadingsProgress;

  @NonNull
  public final ImageView ivSendMeterReadingsClose;

  @NonNull
  public final RecyclerView rvSendMeterReadings;

  @NonNull
  public final TextView tvSendMeterReadingsInputData;

  @NonNull
  public final TextView tvSendMeterReadingsTitle;

  private DialogSendMeterReadingsBinding(@NonNull FrameLayout rootView,
      @NonNull Button btnSendMeterReadingsSend,
      @NonNull FrameLayout flSendMeterReadingsProgress,
      @NonNull ImageView ivSendMeterReadingsClose, @NonNull RecyclerView rvSendMeterReadings,
      @NonNull TextView tvSendMeterReadingsInputData,
      @NonNull TextView tvSendMeterReadingsTitle) {
    this.rootView = rootView;
    this.btnSendMeterReadingsSend = btnSendMeterReadingsSend;
    this.flSendMeterReadingsProgress = flSendMeterReadingsProgress;
    this.ivSendMeterReadingsClose = ivSendMeterReadingsClose;
    this.rvSendMeterReadings = rvSendMeterReadings;
    this.tvSendMeterReadingsInputData = tvSendMeterReadingsInputData;
    this.tvSendMeterReadingsTitle = tvSendMeterReadingsTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSendMeterReadingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSendMeterReadingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false returns the layout's own root rather than the parent, which bind needs in order to
    // cast it to FrameLayout. A supplied parent only contributes layout params until the manual
    // addView. That addView throws if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.dialog_send_meter_readings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSendMeterReadingsBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      // The six lookups run in field order: send button, progress, close, list, input text, title.
      // Any null ends the chain immediately, so later IDs are never searched once an earlier one
      // fails.
      id = R.id.btn_send_meter_readings_send;
      // A view with this ID that is not the design Button type fails on this assignment with
      // ClassCastException, not through the missing-view path.
      Button btnSendMeterReadingsSend = ViewBindings.findChildViewById(rootView, id);
      if (btnSendMeterReadingsSend == null) {
        break missingId;
      }

      id = R.id.fl_send_meter_readings_progress;
      FrameLayout flSendMeterReadingsProgress = ViewBindings.findChildViewById(rootView, id);
      if (flSendMeterReadingsProgress == null) {
        break missingId;
      }

      id = R.id.iv_send_meter_readings_close;
      ImageView ivSendMeterReadingsClose = ViewBindings.findChildViewById(rootView, id);
      if (ivSendMeterReadingsClose == null) {
        break missingId;
      }

      id = R.id.rv_send_meter_readings;
      RecyclerView rvSendMeterReadings = ViewBindings.findChildViewById(rootView, id);
      if (rvSendMeterReadings == null) {
        break missingId;
      }

      id = R.id.tv_send_meter_readings_input_data;
      TextView tvSendMeterReadingsInputData = ViewBindings.findChildViewById(rootView, id);
      if (tvSendMeterReadingsInputData == null) {
        break missingId;
      }

      id = R.id.tv_send_meter_readings_title;
      TextView tvSendMeterReadingsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSendMeterReadingsTitle == null) {
        break missingId;
      }

      // The constructor receives the views in the same order the fields are declared. The root
      // cast throws ClassCastException if the layout root is not a FrameLayout.
      return new DialogSendMeterReadingsBinding((FrameLayout) rootView, btnSendMeterReadingsSend,
          flSendMeterReadingsProgress, ivSendMeterReadingsClose, rvSendMeterReadings,
          tvSendMeterReadingsInputData, tvSendMeterReadingsTitle);
    }
    // Example: if every lookup succeeds except rv_send_meter_readings, id still holds that ID at
    // the break. The message then names rv_send_meter_readings, while the two text views after it
    // were never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
