/*
 * Wraps the root FrameLayout of pushsdk_activity_payment and binds no child views. bind therefore
 * checks only for null and casts the root.
 */
package ru.telvolin.push.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import ru.telvolin.push.R;

public final class PushsdkActivityPaymentBinding implements ViewBinding {
  private final FrameLayout rootView;

  private PushsdkActivityPaymentBinding(FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static PushsdkActivityPaymentBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static PushsdkActivityPaymentBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and then adds the view when asked, so the inflated root is what
    // gets bound.
    View root = inflater.inflate(R.layout.pushsdk_activity_payment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * A null root throws a NullPointerException with the message "rootView", and a root of any other
   * type than FrameLayout throws ClassCastException on the next line.
   */
  public static PushsdkActivityPaymentBinding bind(View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new PushsdkActivityPaymentBinding((FrameLayout) rootView);
  }
}
