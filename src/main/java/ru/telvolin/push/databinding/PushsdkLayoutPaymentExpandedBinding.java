/*
 * Binds the expanded payment layout: a LinearLayout root with seven required children. Those are a
 * nested LinearLayout, an ImageView and five TextViews. The inflate overloads inflate the layout,
 * optionally attach it, and hand the root to bind. bind finds each child by ID in a fixed order
 * and stops at the first that is absent, throwing an exception that names it. Only a full set of
 * lookups produces an instance, so callers can use every public field without null checks.
 */
package ru.telvolin.push.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.telvolin.push.R;

public final class PushsdkLayoutPaymentExpandedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout buttonPayment;

  @NonNull
  public final ImageView imagePay;

  @NonNull
  public final TextView notificationInfoExp;

  @NonNull
  public final TextView notificationTitleExp;

  @NonNull
  public final TextView textAmount;

  @NonNull
  public final TextView textHint;

  @NonNull
  public final TextView textMoreChoice;

  private PushsdkLayoutPaymentExpandedBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout buttonPayment, @NonNull ImageView imagePay,
      @NonNull TextView notificationInfoExp, @NonNull TextView notificationTitleExp,
      @NonNull TextView textAmount, @NonNull TextView textHint, @NonNull TextView textMoreChoice) {
    this.rootView = rootView;
    this.buttonPayment = buttonPayment;
    this.imagePay = imagePay;
    this.notificationInfoExp = notificationInfoExp;
    this.notificationTitleExp = notificationTitleExp;
    this.textAmount = textAmount;
    this.textHint = textHint;
    this.textMoreChoice = textMoreChoice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PushsdkLayoutPaymentExpandedBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and no attachment, so the root gets no parent-derived
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PushsdkLayoutPaymentExpandedBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToRoot) {
    // The inflater never attaches here; attachment happens below only when asked, and then parent
    // must be non-null.
    View root = inflater.inflate(R.layout.pushsdk_layout_payment_expanded, parent, false);
    if (attachToRoot) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PushsdkLayoutPaymentExpandedBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in the alphabetical order of the field names. If several views are missing,
    // only the first in this order is reported.
    missingId: {
      id = R.id.button_payment;
      LinearLayout buttonPayment = ViewBindings.findChildViewById(rootView, id);
      if (buttonPayment == null) {
        break missingId;
      }

      id = R.id.image_pay;
      ImageView imagePay = ViewBindings.findChildViewById(rootView, id);
      if (imagePay == null) {
        break missingId;
      }

      id = R.id.notification_info_exp;
      TextView notificationInfoExp = ViewBindings.findChildViewById(rootView, id);
      if (notificationInfoExp == null) {
        break missingId;
      }

      id = R.id.notification_title_exp;
      TextView notificationTitleExp = ViewBindings.findChildViewById(rootView, id);
      if (notificationTitleExp == null) {
        break missingId;
      }

      // Example: if the first four views exist but text_amount does not, id stays
      // R.id.text_amount, the block is left, and the message reads "Missing required view with ID:
      // " followed by the package-qualified name ending in id/text_amount.
      id = R.id.text_amount;
      TextView textAmount = ViewBindings.findChildViewById(rootView, id);
      if (textAmount == null) {
        break missingId;
      }

      id = R.id.text_hint;
      TextView textHint = ViewBindings.findChildViewById(rootView, id);
      if (textHint == null) {
        break missingId;
      }

      id = R.id.text_more_choice;
      TextView textMoreChoice = ViewBindings.findChildViewById(rootView, id);
      if (textMoreChoice == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other root type fails this cast with
      // ClassCastException.
      return new PushsdkLayoutPaymentExpandedBinding((LinearLayout) rootView, buttonPayment,
          imagePay, notificationInfoExp, notificationTitleExp, textAmount, textHint,
          textMoreChoice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
