/*
 * Binds the bill payment layout, a ConstraintLayout root holding one WebView, to a holder with a
 * typed reference to that WebView. inflate builds the tree and optionally adds it to a parent,
 * then defers to bind. bind throws NullPointerException with the resource name when
 * bill_pay_web_view is absent.
 */
package com.ub.smartresident.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ub.smartresident.R;

public final class FragmentBillPayBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final WebView billPayWebView;

  private FragmentBillPayBinding(@NonNull ConstraintLayout rootView,
      @NonNull WebView billPayWebView) {
    this.rootView = rootView;
    this.billPayWebView = billPayWebView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBillPayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBillPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. If attachToParent is true, the parent must be
    // non-null or addView fails.
    View root = inflater.inflate(R.layout.fragment_bill_pay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBillPayBinding bind(@NonNull View rootView) {
    // Set before the lookup so the error path can report which id failed.
    int id;
    missingId: {
      id = R.id.bill_pay_web_view;
      WebView billPayWebView = ViewBindings.findChildViewById(rootView, id);
      if (billPayWebView == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new FragmentBillPayBinding((ConstraintLayout) rootView, billPayWebView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
