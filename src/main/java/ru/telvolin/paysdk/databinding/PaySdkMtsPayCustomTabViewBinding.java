/*
 * Holds typed references to the badge and label inside a tab view layout whose root is a
 * ConstraintLayout. Callers either inflate the layout, optionally adding it to a parent, or bind a
 * view that is already inflated. Both paths end in bind, which looks up each child by id and
 * throws as soon as one is absent.
 */
package ru.telvolin.paysdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.telvolin.paysdk.R;

/**
 * The `pay_sdk_mts_pay_custom_tab_view` вид для таба таббара
 */
@SuppressWarnings("all")
public final class PaySdkMtsPayCustomTabViewBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  /**
   * The `paySdkUIKitTabBadge` бэйдж для таббара
   */
  public final TextView paySdkUIKitTabBadge;

  /**
   * The `paySdkUIKitTabText` текст для таббара
   */
  public final TextView paySdkUIKitTabText;

  private PaySdkMtsPayCustomTabViewBinding(ConstraintLayout rootView,
      TextView paySdkUIKitTabBadge, TextView paySdkUIKitTabText) {
    this.rootView = rootView;
    this.paySdkUIKitTabBadge = paySdkUIKitTabBadge;
    this.paySdkUIKitTabText = paySdkUIKitTabText;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static PaySdkMtsPayCustomTabViewBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static PaySdkMtsPayCustomTabViewBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the call returns the layout root rather than the parent;
    // parent still supplies the layout params, and attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.pay_sdk_mts_pay_custom_tab_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static PaySdkMtsPayCustomTabViewBinding bind(View rootView) {
    // Leaving the block means the child view with the current id is missing.
    int id;
    missingId: {
      id = R.id.paySdkUIKitTabBadge;
      // Searches the descendants of rootView; the badge is checked first, so if both ids are
      // missing the error names the badge.
      TextView paySdkUIKitTabBadge = ViewBindings.findChildViewById(rootView, id);
      if (paySdkUIKitTabBadge == null) {
        break missingId;
      }

      id = R.id.paySdkUIKitTabText;
      TextView paySdkUIKitTabText = ViewBindings.findChildViewById(rootView, id);
      if (paySdkUIKitTabText == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a ConstraintLayout.
      return new PaySdkMtsPayCustomTabViewBinding((ConstraintLayout) rootView,
          paySdkUIKitTabBadge, paySdkUIKitTabText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
