/*
 * Binds the views of an initial refill screen, namely a logo ImageView, a TextView, a full-screen
 * error view, a progress bar and a title, to public final fields. The inflate methods inflate the
 * layout and pass its root to bind. bind finds each child by ID in declaration order and throws a
 * NullPointerException naming the first one that is absent. The root is cast to ConstraintLayout,
 * and getRoot returns that same instance.
 */
package ru.telvolin.paysdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.telvolin.paysdk.R;
import ru.telvolin.paysdkuikit.PaySdkUIKitErrorView;
import ru.telvolin.paysdkuikit.PaySdkUIKitViewTitle;

public final class PaySdkRefillFragmentSimpleInitBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView paySdkImageViewLogo;

  @NonNull
  public final TextView paySdkMtsPayTextViewSubTitle;

  @NonNull
  public final PaySdkUIKitErrorView paySdkRefillFullScreenErrorView;

  @NonNull
  public final ProgressBar paySdkRefillProgressBar;

  @NonNull
  public final PaySdkUIKitViewTitle paySdkRefillUiTitle;

  /**
   * Reached only from bind, after all five lookups have returned non-null views.
   */
  private PaySdkRefillFragmentSimpleInitBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView paySdkImageViewLogo, @NonNull TextView paySdkMtsPayTextViewSubTitle,
      @NonNull PaySdkUIKitErrorView paySdkRefillFullScreenErrorView,
      @NonNull ProgressBar paySdkRefillProgressBar,
      @NonNull PaySdkUIKitViewTitle paySdkRefillUiTitle) {
    this.rootView = rootView;
    this.paySdkImageViewLogo = paySdkImageViewLogo;
    this.paySdkMtsPayTextViewSubTitle = paySdkMtsPayTextViewSubTitle;
    this.paySdkRefillFullScreenErrorView = paySdkRefillFullScreenErrorView;
    this.paySdkRefillProgressBar = paySdkRefillProgressBar;
    this.paySdkRefillUiTitle = paySdkRefillUiTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaySdkRefillFragmentSimpleInitBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating with no parent and no attachment; the caller must add getRoot to a
    // hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaySdkRefillFragmentSimpleInitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and attachment happens separately below.
    // Inflating against a parent still applies that parent's layout params. A true attachToParent
    // with a null parent fails in addView.
    View root = inflater.inflate(R.layout.pay_sdk_refill_fragment_simple_init, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaySdkRefillFragmentSimpleInitBinding bind(@NonNull View rootView) {
    // Updated before every lookup so that the error path reports the ID that failed, not the last
    // one declared.
    int id;
    // Breaking out of this block skips the constructor call and lands on the error code, so a
    // binding is never half filled.
    missingId: {
      id = R.id.paySdkImageViewLogo;
      ImageView paySdkImageViewLogo = ViewBindings.findChildViewById(rootView, id);
      if (paySdkImageViewLogo == null) {
        break missingId;
      }

      id = R.id.paySdkMtsPayTextViewSubTitle;
      TextView paySdkMtsPayTextViewSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (paySdkMtsPayTextViewSubTitle == null) {
        break missingId;
      }

      id = R.id.paySdkRefillFullScreenErrorView;
      PaySdkUIKitErrorView paySdkRefillFullScreenErrorView = ViewBindings.findChildViewById(rootView, id);
      if (paySdkRefillFullScreenErrorView == null) {
        break missingId;
      }

      id = R.id.paySdkRefillProgressBar;
      ProgressBar paySdkRefillProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (paySdkRefillProgressBar == null) {
        break missingId;
      }

      id = R.id.paySdkRefillUiTitle;
      PaySdkUIKitViewTitle paySdkRefillUiTitle = ViewBindings.findChildViewById(rootView, id);
      if (paySdkRefillUiTitle == null) {
        break missingId;
      }

      // Cast needs rootView to be a ConstraintLayout, otherwise ClassCastException is thrown here
      // after all lookups have passed.
      return new PaySdkRefillFragmentSimpleInitBinding((ConstraintLayout) rootView,
          paySdkImageViewLogo, paySdkMtsPayTextViewSubTitle, paySdkRefillFullScreenErrorView,
          paySdkRefillProgressBar, paySdkRefillUiTitle);
    }
    // For example, if only the error view is absent, id equals
    // R.id.paySdkRefillFullScreenErrorView, and getResourceName turns it into the
    // package-qualified name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
