/*
 * Binds the item_counters_not_connected_info layout. inflate creates the LinearLayout tree,
 * optionally adds it to a parent, and hands it to bind, which finds the body and title TextViews
 * and passes them to the private constructor. Its fields and lookups match
 * ItemCountersMeterStubBinding; only the layout resource differs.
 */
package com.ub.smartresident.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ub.smartresident.R;

public final class ItemCountersNotConnectedInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvItemCounterNotConnectedInfoBody;

  @NonNull
  public final TextView tvItemCounterNotConnectedInfoTitle;

  private ItemCountersNotConnectedInfoBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvItemCounterNotConnectedInfoBody,
      @NonNull TextView tvItemCounterNotConnectedInfoTitle) {
    this.rootView = rootView;
    this.tvItemCounterNotConnectedInfoBody = tvItemCounterNotConnectedInfoBody;
    this.tvItemCounterNotConnectedInfoTitle = tvItemCounterNotConnectedInfoTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attach, so the root gets no parent layout params until it is
   * added somewhere.
   */
  @NonNull
  public static ItemCountersNotConnectedInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCountersNotConnectedInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can build matching layout params. Passing false leaves
    // the attach to the explicit addView, which needs a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.item_counters_not_connected_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Fails with NullPointerException naming the first missing id, checked body then title, or with
   * ClassCastException if rootView is not a LinearLayout. A returned binding always has both
   * fields set.
   */
  @NonNull
  public static ItemCountersNotConnectedInfoBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.tv_item_counter_not_connected_info_body;
      TextView tvItemCounterNotConnectedInfoBody = ViewBindings.findChildViewById(rootView, id);
      if (tvItemCounterNotConnectedInfoBody == null) {
        break missingId;
      }

      id = R.id.tv_item_counter_not_connected_info_title;
      TextView tvItemCounterNotConnectedInfoTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvItemCounterNotConnectedInfoTitle == null) {
        break missingId;
      }

      return new ItemCountersNotConnectedInfoBinding((LinearLayout) rootView,
          tvItemCounterNotConnectedInfoBody, tvItemCounterNotConnectedInfoTitle);
    }
    // Only a break from the block reaches this line, so id names the view that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
