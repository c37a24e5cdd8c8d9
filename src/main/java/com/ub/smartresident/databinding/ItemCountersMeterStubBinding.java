/*
 * Binds the item_counters_meter_stub layout, a LinearLayout root with two TextViews, along the
 * same inflate-then-bind path: inflate builds the tree, bind finds both children by id, and the
 * private constructor stores them. It uses the same two ids,
 * tv_item_counter_not_connected_info_body and tv_item_counter_not_connected_info_title, as
 * ItemCountersNotConnectedInfoBinding, so the two bindings expose identical fields over different
 * layouts.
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

public final class ItemCountersMeterStubBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvItemCounterNotConnectedInfoBody;

  @NonNull
  public final TextView tvItemCounterNotConnectedInfoTitle;

  private ItemCountersMeterStubBinding(@NonNull LinearLayout rootView,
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

  @NonNull
  public static ItemCountersMeterStubBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null. The inflater gets parent only to size
   * layout params, and the attach itself is done by addView.
   */
  @NonNull
  public static ItemCountersMeterStubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_counters_meter_stub, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Body is looked up before title, so if both are missing the error names the body id. Once both
   * are found, rootView is cast to LinearLayout, which throws ClassCastException for any other
   * root type.
   */
  @NonNull
  public static ItemCountersMeterStubBinding bind(@NonNull View rootView) {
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

      return new ItemCountersMeterStubBinding((LinearLayout) rootView,
          tvItemCounterNotConnectedInfoBody, tvItemCounterNotConnectedInfoTitle);
    }
    // id still holds the id of the lookup that broke out, resolved to its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
