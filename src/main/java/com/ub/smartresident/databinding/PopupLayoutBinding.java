/*
 * Binds popup_layout, a layout made of a single LinearLayout, so both bidPopup and getRoot return
 * that one root view without any child lookup.
 */
package com.ub.smartresident.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ub.smartresident.R;

public final class PopupLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the root itself, not to a child of it.
   */
  @NonNull
  public final LinearLayout bidPopup;

  private PopupLayoutBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout bidPopup) {
    this.rootView = rootView;
    this.bidPopup = bidPopup;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.popup_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupLayoutBinding bind(@NonNull View rootView) {
    // Rejects a null root at run time, since the @NonNull annotation alone does not prevent one.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Casting the root is the whole lookup; a root of any other type throws a ClassCastException.
    LinearLayout bidPopup = (LinearLayout) rootView;

    return new PopupLayoutBinding((LinearLayout) rootView, bidPopup);
  }
}
