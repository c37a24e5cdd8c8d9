/*
 * Binds a single-row layout whose root is a RelativeLayout holding one TextView for an amount. The
 * inflate methods inflate it and call bind. bind needs no labelled block because only one lookup
 * can fail, and it throws a NullPointerException with that view's resource name when the lookup
 * fails.
 */
package ru.telvolin.paysdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.telvolin.paysdk.R;

public final class PaySdkRefillRecyclerPreparedItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView paySdkRefillUiPreparedAmountText;

  private PaySdkRefillRecyclerPreparedItemBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView paySdkRefillUiPreparedAmountText) {
    this.rootView = rootView;
    this.paySdkRefillUiPreparedAmountText = paySdkRefillUiPreparedAmountText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaySdkRefillRecyclerPreparedItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attaches nothing.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaySdkRefillRecyclerPreparedItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, then attaches only on request. attachToParent true with a null
    // parent throws in addView.
    View root = inflater.inflate(R.layout.pay_sdk_refill_recycler_prepared_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaySdkRefillRecyclerPreparedItemBinding bind(@NonNull View rootView) {
    // The one required child; if it is missing, the message names
    // R.id.paySdkRefillUiPreparedAmountText.
    int id = R.id.paySdkRefillUiPreparedAmountText;
    TextView paySdkRefillUiPreparedAmountText = ViewBindings.findChildViewById(rootView, id);
    if (paySdkRefillUiPreparedAmountText == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast throws ClassCastException if rootView is not a RelativeLayout.
    return new PaySdkRefillRecyclerPreparedItemBinding((RelativeLayout) rootView,
        paySdkRefillUiPreparedAmountText);
  }
}
