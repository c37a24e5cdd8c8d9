/*
 * Wraps the item_add_user_header_available_objects layout, which is a lone TextView. inflate
 * creates it and delegates to bind, and bind null-checks it and stores it for getRoot.
 */
package com.ub.smartresident.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ub.smartresident.R;

public final class ItemAddUserHeaderAvailableObjectsBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private ItemAddUserHeaderAvailableObjectsBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAddUserHeaderAvailableObjectsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAddUserHeaderAvailableObjectsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching. The addView below attaches only on request and needs a non-null
    // parent when it does.
    View root = inflater.inflate(R.layout.item_add_user_header_available_objects, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAddUserHeaderAvailableObjectsBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Casting requires the root to be a TextView; any other type throws ClassCastException.
    return new ItemAddUserHeaderAvailableObjectsBinding((TextView) rootView);
  }
}
