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
import ru.telvolin.design.Input;
import ru.telvolin.design.modalcard.R;


/** Binding for fragment_mts_modal_card_input. */
public final class FragmentMtsModalCardInputBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView mtsModalCardTitle;

  @NonNull
  public final TextView mtsModalCardText;

  @NonNull
  public final Input mtsModalCardInput;

  @NonNull
  public final Button mtsModalCardPrimaryButton;

  @NonNull
  public final Button mtsModalCardCancelButton;

  @NonNull
  public final LinearLayout mtsRootLayout;

  @NonNull
  public final LinearLayout mtsCardContent;

  private FragmentMtsModalCardInputBinding(@NonNull FrameLayout rootView, @NonNull TextView mtsModalCardTitle, @NonNull TextView mtsModalCardText, @NonNull Input mtsModalCardInput, @NonNull Button mtsModalCardPrimaryButton, @NonNull Button mtsModalCardCancelButton, @NonNull LinearLayout mtsRootLayout, @NonNull LinearLayout mtsCardContent) {
    this.rootView = rootView;
    this.mtsModalCardTitle = mtsModalCardTitle;
    this.mtsModalCardText = mtsModalCardText;
    this.mtsModalCardInput = mtsModalCardInput;
    this.mtsModalCardPrimaryButton = mtsModalCardPrimaryButton;
    this.mtsModalCardCancelButton = mtsModalCardCancelButton;
    this.mtsRootLayout = mtsRootLayout;
    this.mtsCardContent = mtsCardContent;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMtsModalCardInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMtsModalCardInputBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_mts_modal_card_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMtsModalCardInputBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.mtsModalCardTitle;
      TextView mtsModalCardTitle = ViewBindings.findChildViewById(rootView, id);
      if (mtsModalCardTitle == null) {
        break missingId;
      }

      id = R.id.mtsModalCardText;
      TextView mtsModalCardText = ViewBindings.findChildViewById(rootView, id);
      if (mtsModalCardText == null) {
        break missingId;
      }

      id = R.id.mtsModalCardInput;
      Input mtsModalCardInput = ViewBindings.findChildViewById(rootView, id);
      if (mtsModalCardInput == null) {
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

      id = R.id.mtsRootLayout;
      LinearLayout mtsRootLayout = ViewBindings.findChildViewById(rootView, id);
      if (mtsRootLayout == null) {
        break missingId;
      }

      id = R.id.mtsCardContent;
      LinearLayout mtsCardContent = ViewBindings.findChildViewById(rootView, id);
      if (mtsCardContent == null) {
        break missingId;
      }

      return new FragmentMtsModalCardInputBinding((FrameLayout) rootView, mtsModalCardTitle, mtsModalCardText, mtsModalCardInput, mtsModalCardPrimaryButton, mtsModalCardCancelButton, mtsRootLayout, mtsCardContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
