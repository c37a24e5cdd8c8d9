package ru.telvolin.design.modalcard.databinding;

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

import ru.telvolin.design.Button;
import ru.telvolin.design.wheel.picker.time.TimePicker;
import ru.telvolin.design.modalcard.R;


/** Binding for fragment_mts_modal_card_time_picker. */
public final class FragmentMtsModalCardTimePickerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout mtsRootLayout;

  @NonNull
  public final TextView mtsModalCardTitle;

  @NonNull
  public final TimePicker mtsModalCardTimePicker;

  @NonNull
  public final Button mtsModalCardPrimaryButton;

  @NonNull
  public final Button mtsModalCardCancelButton;

  private FragmentMtsModalCardTimePickerBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout mtsRootLayout, @NonNull TextView mtsModalCardTitle, @NonNull TimePicker mtsModalCardTimePicker, @NonNull Button mtsModalCardPrimaryButton, @NonNull Button mtsModalCardCancelButton) {
    this.rootView = rootView;
    this.mtsRootLayout = mtsRootLayout;
    this.mtsModalCardTitle = mtsModalCardTitle;
    this.mtsModalCardTimePicker = mtsModalCardTimePicker;
    this.mtsModalCardPrimaryButton = mtsModalCardPrimaryButton;
    this.mtsModalCardCancelButton = mtsModalCardCancelButton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMtsModalCardTimePickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMtsModalCardTimePickerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_mts_modal_card_time_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMtsModalCardTimePickerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.mtsRootLayout;
      LinearLayout mtsRootLayout = ViewBindings.findChildViewById(rootView, id);
      if (mtsRootLayout == null) {
        break missingId;
      }

      id = R.id.mtsModalCardTitle;
      TextView mtsModalCardTitle = ViewBindings.findChildViewById(rootView, id);
      if (mtsModalCardTitle == null) {
        break missingId;
      }

      id = R.id.mtsModalCardTimePicker;
      TimePicker mtsModalCardTimePicker = ViewBindings.findChildViewById(rootView, id);
      if (mtsModalCardTimePicker == null) {
        break missingId;
      }

      id = R.id.mtsModalCardPrimaryButton;
      Button mtsModalCardPrimaryButton = ViewBindings.findChildViewById(rootView, id);
      if (mtsModalCardPrimaryButton == null) {
        break missingId;
      }

      id = R.id.mtsModalCardCancelButton;
      Button mtsModalCardCancelButton = ViewBindings.findChildViewById(rootView, id);
      if (mtsModalCardCancelButton == null) {
        break missingId;
      }

      return new FragmentMtsModalCardTimePickerBinding((FrameLayout) rootView, mtsRootLayout, mtsModalCardTitle, mtsModalCardTimePicker, mtsModalCardPrimaryButton, mtsModalCardCancelButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
