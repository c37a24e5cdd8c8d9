/*
 * Inflates or wraps a layout that holds an empty view, a progress bar, a bill input field, a
 * RecyclerView and a title, and exposes each of them as a public final field. Both inflate
 * overloads end in bind, which looks up the five child views by ID in a fixed order. It builds the
 * object only when every lookup succeeds, and otherwise throws with the name of the first ID it
 * could not find. The root must be a ConstraintLayout because bind casts it to one. Instances come
 * only from bind, so each field is set once and never changes.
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
import ru.telvolin.paysdkuikit.PaySdkUIKitEditTextBillInputView;
import ru.telvolin.paysdkuikit.PaySdkUIKitEmptyView;
import ru.telvolin.paysdkuikit.PaySdkUIKitViewTitle;

public final class PaySdkRefillFragmentSimpleBillBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final PaySdkUIKitEmptyView paySdkRefillEmptyView;

  @NonNull
  public final ProgressBar paySdkRefillProgressBar;

  @NonNull
  public final PaySdkUIKitEditTextBillInputView paySdkRefillUiBillEditText;

  @NonNull
  public final RecyclerView paySdkRefillUiSimpleBillRecycler;

  @NonNull
  public final PaySdkUIKitViewTitle paySdkRefillUiTitle;

  /**
   * Private so that bind is the only way in, and bind has already checked every argument for null.
   */
  private PaySdkRefillFragmentSimpleBillBinding(@NonNull ConstraintLayout rootView,
      @NonNull PaySdkUIKitEmptyView paySdkRefillEmptyView, @NonNull ProgressBar paySdkRefillProgressBar,
      @NonNull PaySdkUIKitEditTextBillInputView paySdkRefillUiBillEditText,
      @NonNull RecyclerView paySdkRefillUiSimpleBillRecycler,
      @NonNull PaySdkUIKitViewTitle paySdkRefillUiTitle) {
    this.rootView = rootView;
    this.paySdkRefillEmptyView = paySdkRefillEmptyView;
    this.paySdkRefillProgressBar = paySdkRefillProgressBar;
    this.paySdkRefillUiBillEditText = paySdkRefillUiBillEditText;
    this.paySdkRefillUiSimpleBillRecycler = paySdkRefillUiSimpleBillRecycler;
    this.paySdkRefillUiTitle = paySdkRefillUiTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaySdkRefillFragmentSimpleBillBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaySdkRefillFragmentSimpleBillBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false and attaches by hand below, so a given parent still supplies layout params
    // while the view is inflated. When attachToParent is true, parent must be non-null or addView
    // throws a NullPointerException.
    View root = inflater.inflate(R.layout.pay_sdk_refill_fragment_simple_bill, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaySdkRefillFragmentSimpleBillBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress, so after a break it still names the view that was
    // not found.
    int id;
    // Labelled block: each failed lookup jumps past the return to the error code below, and the
    // block only ends normally by returning.
    missingId: {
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

      id = R.id.paySdkRefillUiBillEditText;
      PaySdkUIKitEditTextBillInputView paySdkRefillUiBillEditText = ViewBindings.findChildViewById(rootView, id);
      if (paySdkRefillUiBillEditText == null) {
        break missingId;
      }

      id = R.id.paySdkRefillUiSimpleBillRecycler;
      RecyclerView paySdkRefillUiSimpleBillRecycler = ViewBindings.findChildViewById(rootView, id);
      if (paySdkRefillUiSimpleBillRecycler == null) {
        break missingId;
      }

      id = R.id.paySdkRefillUiTitle;
      PaySdkUIKitViewTitle paySdkRefillUiTitle = ViewBindings.findChildViewById(rootView, id);
      if (paySdkRefillUiTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a ConstraintLayout.
      return new PaySdkRefillFragmentSimpleBillBinding((ConstraintLayout) rootView,
          paySdkRefillEmptyView, paySdkRefillProgressBar, paySdkRefillUiBillEditText,
          paySdkRefillUiSimpleBillRecycler, paySdkRefillUiTitle);
    }
    // Example: the empty view and progress bar are found but the bill input lookup returns null.
    // Here id still holds R.id.paySdkRefillUiBillEditText, and the message gives that resource's
    // full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
