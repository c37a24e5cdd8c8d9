/*
 * Binds the OTP entry screen: a ConstraintLayout root holding a logo image, a separator view, an
 * OTP input and a title. inflate creates the layout and can add it to a parent, then bind finds
 * the four children by id in a fixed order and builds the binding, or throws naming the first id
 * it could not find.
 */
package ru.telvolin.paysdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.telvolin.paysdk.R;
import ru.telvolin.paysdkuikit.PaySdkUIKitOTPInputView2;
import ru.telvolin.paysdkuikit.PaySdkUIKitViewTitle;

/**
 * The `pay_sdk_mts_pay_fragment_otp` экран ввода OTP
 */
@SuppressWarnings("all")
public final class PaySdkMtsPayFragmentOtpBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  /**
   * The `paySdkImageViewLogo` логотип раздела
   */
  public final ImageView paySdkImageViewLogo;

  /**
   * The `paySdkMtsPayLineSeparator`             Разделитель логотипа
   */
  public final View paySdkMtsPayLineSeparator;

  /**
   * The `paySdkRefillUiOTP` OTP View
   */
  public final PaySdkUIKitOTPInputView2 paySdkRefillUiOTP;

  /**
   * The `paySdkRefillUiTitle` Заголовок для OTP
   */
  public final PaySdkUIKitViewTitle paySdkRefillUiTitle;

  /**
   * Reached only from bind once all four lookups succeed, so no field of an instance is null.
   */
  private PaySdkMtsPayFragmentOtpBinding(ConstraintLayout rootView,
      ImageView paySdkImageViewLogo, View paySdkMtsPayLineSeparator,
      PaySdkUIKitOTPInputView2 paySdkRefillUiOTP,
      PaySdkUIKitViewTitle paySdkRefillUiTitle) {
    this.rootView = rootView;
    this.paySdkImageViewLogo = paySdkImageViewLogo;
    this.paySdkMtsPayLineSeparator = paySdkMtsPayLineSeparator;
    this.paySdkRefillUiOTP = paySdkRefillUiOTP;
    this.paySdkRefillUiTitle = paySdkRefillUiTitle;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static PaySdkMtsPayFragmentOtpBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static PaySdkMtsPayFragmentOtpBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout root; the manual addView then needs a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.pay_sdk_mts_pay_fragment_otp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static PaySdkMtsPayFragmentOtpBinding bind(View rootView) {
    // Leaving the block means the child view with the current id is missing.
    int id;
    missingId: {
      id = R.id.paySdkImageViewLogo;
      ImageView paySdkImageViewLogo = ViewBindings.findChildViewById(rootView, id);
      if (paySdkImageViewLogo == null) {
        break missingId;
      }

      id = R.id.paySdkMtsPayLineSeparator;
      // The separator is typed as plain View, so any view class under this id is accepted.
      View paySdkMtsPayLineSeparator = ViewBindings.findChildViewById(rootView, id);
      if (paySdkMtsPayLineSeparator == null) {
        break missingId;
      }

      id = R.id.paySdkRefillUiOTP;
      // Typed as PaySdkUIKitOTPInputView2, so the layout must declare that class or a subclass
      // under this id.
      PaySdkUIKitOTPInputView2 paySdkRefillUiOTP = ViewBindings.findChildViewById(rootView, id);
      if (paySdkRefillUiOTP == null) {
        break missingId;
      }

      id = R.id.paySdkRefillUiTitle;
      PaySdkUIKitViewTitle paySdkRefillUiTitle = ViewBindings.findChildViewById(rootView, id);
      if (paySdkRefillUiTitle == null) {
        break missingId;
      }

      // Casts the root to ConstraintLayout, which throws ClassCastException for any other root
      // type.
      return new PaySdkMtsPayFragmentOtpBinding((ConstraintLayout) rootView, paySdkImageViewLogo,
          paySdkMtsPayLineSeparator, paySdkRefillUiOTP, paySdkRefillUiTitle);
    }
    // Uses the id left from the failed step; for example, a missing title puts the resource name
    // of paySdkRefillUiTitle in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
