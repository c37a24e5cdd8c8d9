/*
 * Binds one payment method row, made of a source logo ImageView, a CheckBox, a right-side
 * ImageView and two TextViews, to public final fields. inflate inflates the row layout and
 * delegates to bind. bind looks up each child by ID in a set order, and the first one not found
 * causes a NullPointerException carrying its resource name. The root must be a ConstraintLayout,
 * and getRoot returns it.
 */
package ru.telvolin.paysdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.telvolin.paysdk.R;

public final class PaySdkRefillRecyclerPaymentMethodItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView paySdkRefillImageViewSourceLogo;

  @NonNull
  public final CheckBox paySdkRefillMethodItemCheckBox;

  @NonNull
  public final ImageView paySdkRefillRightImageView;

  @NonNull
  public final TextView paySdkRefillTextViewTitle;

  @NonNull
  public final TextView paySdkTextViewSubTitle;

  /**
   * Only bind calls this, and only after all five children have been found.
   */
  private PaySdkRefillRecyclerPaymentMethodItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView paySdkRefillImageViewSourceLogo,
      @NonNull CheckBox paySdkRefillMethodItemCheckBox, @NonNull ImageView paySdkRefillRightImageView,
      @NonNull TextView paySdkRefillTextViewTitle, @NonNull TextView paySdkTextViewSubTitle) {
    this.rootView = rootView;
    this.paySdkRefillImageViewSourceLogo = paySdkRefillImageViewSourceLogo;
    this.paySdkRefillMethodItemCheckBox = paySdkRefillMethodItemCheckBox;
    this.paySdkRefillRightImageView = paySdkRefillRightImageView;
    this.paySdkRefillTextViewTitle = paySdkRefillTextViewTitle;
    this.paySdkTextViewSubTitle = paySdkTextViewSubTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaySdkRefillRecyclerPaymentMethodItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment; any layout params come from the layout
    // alone.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaySdkRefillRecyclerPaymentMethodItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach. A given parent is used only for layout params, and
    // addView then attaches when attachToParent is true. That call needs a non-null parent.
    View root = inflater.inflate(R.layout.pay_sdk_refill_recycler_payment_method_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaySdkRefillRecyclerPaymentMethodItemBinding bind(@NonNull View rootView) {
    // Records the ID being resolved so the error code can name it after a break.
    int id;
    // A break from any null check skips the return and goes to the error code.
    missingId: {
      id = R.id.paySdkRefillImageViewSourceLogo;
      ImageView paySdkRefillImageViewSourceLogo = ViewBindings.findChildViewById(rootView, id);
      if (paySdkRefillImageViewSourceLogo == null) {
        break missingId;
      }

      // The CheckBox is looked up second. If it is the only view missing, id holds
      // R.id.paySdkRefillMethodItemCheckBox when the block is left.
      id = R.id.paySdkRefillMethodItemCheckBox;
      CheckBox paySdkRefillMethodItemCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (paySdkRefillMethodItemCheckBox == null) {
        break missingId;
      }

      id = R.id.paySdkRefillRightImageView;
      ImageView paySdkRefillRightImageView = ViewBindings.findChildViewById(rootView, id);
      if (paySdkRefillRightImageView == null) {
        break missingId;
      }

      id = R.id.paySdkRefillTextViewTitle;
      TextView paySdkRefillTextViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (paySdkRefillTextViewTitle == null) {
        break missingId;
      }

      id = R.id.paySdkTextViewSubTitle;
      TextView paySdkTextViewSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (paySdkTextViewSubTitle == null) {
        break missingId;
      }

      // ClassCastException is thrown here if rootView is not a ConstraintLayout.
      return new PaySdkRefillRecyclerPaymentMethodItemBinding((ConstraintLayout) rootView,
          paySdkRefillImageViewSourceLogo, paySdkRefillMethodItemCheckBox,
          paySdkRefillRightImageView, paySdkRefillTextViewTitle, paySdkTextViewSubTitle);
    }
    // Converts the failing numeric ID to its package-qualified resource name and puts it in the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
