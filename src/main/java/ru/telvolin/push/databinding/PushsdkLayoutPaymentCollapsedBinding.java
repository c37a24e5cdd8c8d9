/*
 * Holds typed references into the collapsed payment layout, whose root is a LinearLayout with two
 * required TextViews. Both inflate overloads end in bind, and callers with an already inflated
 * view can call bind directly. bind looks up each child by ID, throws if any is missing, and
 * otherwise builds the holder, so every field of a returned instance is set.
 */
package ru.telvolin.push.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.telvolin.push.R;

public final class PushsdkLayoutPaymentCollapsedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView notificationInfo;

  @NonNull
  public final TextView notificationTitle;

  /**
   * Private, so instances only come from bind after every lookup has succeeded.
   */
  private PushsdkLayoutPaymentCollapsedBinding(@NonNull LinearLayout rootView,
      @NonNull TextView notificationInfo, @NonNull TextView notificationTitle) {
    this.rootView = rootView;
    this.notificationInfo = notificationInfo;
    this.notificationTitle = notificationTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PushsdkLayoutPaymentCollapsedBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PushsdkLayoutPaymentCollapsedBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToRoot) {
    // Attachment is always false here and done by hand below, so the parent only lets the inflater
    // build matching layout params; passing attachToRoot as true with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.pushsdk_layout_payment_collapsed, parent, false);
    if (attachToRoot) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PushsdkLayoutPaymentCollapsedBinding bind(@NonNull View rootView) {
    int id;
    // id keeps the last ID looked up, so after a break the message names the first missing view in
    // the order notification_info, then notification_title.
    missingId: {
      id = R.id.notification_info;
      TextView notificationInfo = ViewBindings.findChildViewById(rootView, id);
      if (notificationInfo == null) {
        break missingId;
      }

      id = R.id.notification_title;
      TextView notificationTitle = ViewBindings.findChildViewById(rootView, id);
      if (notificationTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the inflated root is not a LinearLayout, even when
      // both children were found.
      return new PushsdkLayoutPaymentCollapsedBinding((LinearLayout) rootView, notificationInfo,
          notificationTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
