/*
 * Binds the views of a phone refill screen, namely a phone input field, an empty view, a progress
 * bar, a RecyclerView and a title, to public final fields. inflate produces the layout and hands
 * its root to bind. bind resolves the children by ID one after another, starting with the phone
 * input. A single missing child stops the process and triggers a NullPointerException naming that
 * ID. The root is expected to be a ConstraintLayout, and getRoot returns it unchanged.
 */
package ru.telvolin.paysdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.telvolin.paysdk.R;
import ru.telvolin.paysdkuikit.PaySdkUIKitEditTextPhoneInputView;
import ru.telvolin.paysdkuikit.PaySdkUIKitEmptyView;
import ru.telvolin.paysdkuikit.PaySdkUIKitViewTitle;

public final class PaySdkRefillFragmentSimplePhoneBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final PaySdkUIKitEditTextPhoneInputView paySdkMtsPayPhoneInput;

  @NonNull
  public final PaySdkUIKitEmptyView paySdkRefillEmptyView;

  @NonNull
  public final ProgressBar paySdkRefillProgressBar;

  @NonNull
  public final RecyclerView paySdkRefillUiSimplePhoneRecycler;

  @NonNull
  public final PaySdkUIKitViewTitle paySdkRefillUiTitle;

  /**
   * Private; bind passes in only views it has confirmed are present.
   */
  private PaySdkRefillFragmentSimplePhoneBinding(@NonNull ConstraintLayout rootView,
      @NonNull PaySdkUIKitEditTextPhoneInputView paySdkMtsPayPhoneInput,
      @NonNull PaySdkUIKitEmptyView paySdkRefillEmptyView, @NonNull ProgressBar paySdkRefillProgressBar,
      @NonNull RecyclerView paySdkRefillUiSimplePhoneRecycler,
      @NonNull PaySdkUIKitViewTitle paySdkRefillUiTitle) {
    this.rootView = rootView;
    this.paySdkMtsPayPhoneInput = paySdkMtsPayPhoneInput;
    this.paySdkRefillEmptyView = paySdkRefillEmptyView;
    this.paySdkRefillProgressBar = paySdkRefillProgressBar;
    this.paySdkRefillUiSimplePhoneRecycler = paySdkRefillUiSimplePhoneRecycler;
    this.paySdkRefillUiTitle = paySdkRefillUiTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaySdkRefillFragmentSimplePhoneBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument inflate with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaySdkRefillFragmentSimplePhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the adding step stays under the control of attachToParent. If
    // parent is non-null, its layout params are still applied to the root. Asking to attach with a
    // null parent throws in addView.
    View root = inflater.inflate(R.layout.pay_sdk_refill_fragment_simple_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaySdkRefillFragmentSimplePhoneBinding bind(@NonNull View rootView) {
    // Tracks which ID is being resolved, so the error after a break refers to that view.
    int id;
    // Each null check breaks here, which skips the return and falls through to the exception code.
    missingId: {
      // The phone input is checked first. If it and the title are both absent, the error names the
      // phone input.
      id = R.id.paySdkMtsPayPhoneInput;
      PaySdkUIKitEditTextPhoneInputView paySdkMtsPayPhoneInput = ViewBindings.findChildViewById(rootView, id);
      if (paySdkMtsPayPhoneInput == null) {
        break missingId;
      }

      id = R.id.paySdkRefillEmptyView;
      PaySdkUIKitEmptyView paySdkRefillEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (paySdkRefillEmptyView == null) {
        break missingId;
      }

      id = R.id.paySdkRefillProgressBar;
      ProgressBar paySdkRefillProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (paySdkRefillProgressBar == null) {
        break missingId;
      }

      id = R.id.paySdkRefillUiSimplePhoneRecycler;
      RecyclerView paySdkRefillUiSimplePhoneRecycler = ViewBindings.findChildViewById(rootView, id);
      if (paySdkRefillUiSimplePhoneRecycler == null) {
        break missingId;
      }

      id = R.id.paySdkRefillUiTitle;
      PaySdkUIKitViewTitle paySdkRefillUiTitle = ViewBindings.findChildViewById(rootView, id);
      if (paySdkRefillUiTitle == null) {
        break missingId;
      }

      // The cast to ConstraintLayout fails with ClassCastException for any other root type.
      return new PaySdkRefillFragmentSimplePhoneBinding((ConstraintLayout) rootView,
          paySdkMtsPayPhoneInput, paySdkRefillEmptyView, paySdkRefillProgressBar,
          paySdkRefillUiSimplePhoneRecycler, paySdkRefillUiTitle);
    }
    // Turns the numeric ID into its resource name for a readable message. For example, a missing
    // RecyclerView gives a message ending in its qualified name,
    // paySdkRefillUiSimplePhoneRecycler.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
