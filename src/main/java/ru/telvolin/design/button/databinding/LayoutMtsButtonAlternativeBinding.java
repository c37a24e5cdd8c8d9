package ru.telvolin.design.button.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.telvolin.design.button.R;


/** Binding for layout_mts_button_alternative. */
public final class LayoutMtsButtonAlternativeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView mtsButtonIcon;

  @NonNull
  public final TextView mtsButtonText;

  private LayoutMtsButtonAlternativeBinding(@NonNull FrameLayout rootView, @NonNull ImageView mtsButtonIcon, @NonNull TextView mtsButtonText) {
    this.rootView = rootView;
    this.mtsButtonIcon = mtsButtonIcon;
    this.mtsButtonText = mtsButtonText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMtsButtonAlternativeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMtsButtonAlternativeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_mts_button_alternative, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMtsButtonAlternativeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.mtsButtonIcon;
      ImageView mtsButtonIcon = ViewBindings.findChildViewById(rootView, id);
      if (mtsButtonIcon == null) {
        break missingId;
      }

      id = R.id.mtsButtonText;
      TextView mtsButtonText = ViewBindings.findChildViewById(rootView, id);
      if (mtsButtonText == null) {
        break missingId;
      }

      return new LayoutMtsButtonAlternativeBinding((FrameLayout) rootView, mtsButtonIcon, mtsButtonText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
