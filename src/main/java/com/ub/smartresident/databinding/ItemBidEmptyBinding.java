/*
 * Wraps the item_bid_empty layout, which has no child views with ids, so the binding holds only
 * its LinearLayout root.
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

public final class ItemBidEmptyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ItemBidEmptyBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBidEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBidEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated without attaching, so parent only sets layout params. addView needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_bid_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBidEmptyBinding bind(@NonNull View rootView) {
    // With no children to look up, bind only guards against a null root, throwing a
    // NullPointerException with the message rootView. It then casts the root, which must be a
    // LinearLayout.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemBidEmptyBinding((LinearLayout) rootView);
  }
}
