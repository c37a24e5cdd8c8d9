/*
 * Binds rate_input, whose root is itself a TextInputLayout. bind therefore skips child lookups,
 * and rateSendingInputLayout and getRoot return the same view.
 */
package com.ub.smartresident.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputLayout;
import com.ub.smartresident.R;

public final class RateInputBinding implements ViewBinding {
  @NonNull
  private final TextInputLayout rootView;

  /**
   * Holds the same object as rootView.
   */
  @NonNull
  public final TextInputLayout rateSendingInputLayout;

  private RateInputBinding(@NonNull TextInputLayout rootView,
      @NonNull TextInputLayout rateSendingInputLayout) {
    this.rootView = rootView;
    this.rateSendingInputLayout = rateSendingInputLayout;
  }

  @Override
  @NonNull
  public TextInputLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RateInputBinding inflate(@NonNull LayoutInflater inflater) {
    // The root comes back detached, so the caller must add it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RateInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.rate_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RateInputBinding bind(@NonNull View rootView) {
    // A null root fails here with a message naming the argument, before the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws a ClassCastException when the root is not a TextInputLayout.
    TextInputLayout rateSendingInputLayout = (TextInputLayout) rootView;

    return new RateInputBinding((TextInputLayout) rootView, rateSendingInputLayout);
  }
}
