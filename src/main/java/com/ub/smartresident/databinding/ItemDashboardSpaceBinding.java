/*
 * Wraps the item_dashboard_space layout, which has no child views bound by id, so the binding
 * holds just its LinearLayout root.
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

public final class ItemDashboardSpaceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ItemDashboardSpaceBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDashboardSpaceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDashboardSpaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the layout's root; addView below needs a non-null parent if
    // attaching is requested.
    View root = inflater.inflate(R.layout.item_dashboard_space, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDashboardSpaceBinding bind(@NonNull View rootView) {
    // There are no ids to look up, so this explicit check is the only guard; a null root fails
    // here instead of at a later call.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws a ClassCastException if the root is not a LinearLayout.
    return new ItemDashboardSpaceBinding((LinearLayout) rootView);
  }
}
