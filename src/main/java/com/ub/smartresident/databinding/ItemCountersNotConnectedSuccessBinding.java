/*
 * Binds the item_counters_not_connected_success layout, a LinearLayout root holding a success body
 * TextView and a success title TextView. inflate builds the tree and passes it to bind, which
 * looks up both children by id and stores them through the private constructor, so every public
 * field is non-null once an instance exists.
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

public final class ItemCountersNotConnectedSuccessBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvItemCounterNotConnectedSuccessBody;

  @NonNull
  public final TextView tvItemCounterNotConnectedSuccessTitle;

  /**
   * Private so that instances come only from bind, after both lookups have succeeded.
   */
  private ItemCountersNotConnectedSuccessBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvItemCounterNotConnectedSuccessBody,
      @NonNull TextView tvItemCounterNotConnectedSuccessTitle) {
    this.rootView = rootView;
    this.tvItemCounterNotConnectedSuccessBody = tvItemCounterNotConnectedSuccessBody;
    this.tvItemCounterNotConnectedSuccessTitle = tvItemCounterNotConnectedSuccessTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCountersNotConnectedSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true with a null parent fails at addView. The inflater itself never attaches,
   * so the root is added at most once.
   */
  @NonNull
  public static ItemCountersNotConnectedSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_counters_not_connected_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCountersNotConnectedSuccessBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out with its id for the error message.
    int id;
    // Body is searched before title. If the body view is missing, the title is never searched and
    // the message names the body id.
    missingId: {
      id = R.id.tv_item_counter_not_connected_success_body;
      TextView tvItemCounterNotConnectedSuccessBody = ViewBindings.findChildViewById(rootView, id);
      if (tvItemCounterNotConnectedSuccessBody == null) {
        break missingId;
      }

      id = R.id.tv_item_counter_not_connected_success_title;
      TextView tvItemCounterNotConnectedSuccessTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvItemCounterNotConnectedSuccessTitle == null) {
        break missingId;
      }

      // rootView is cast only here, after both children are found, so a wrong root type surfaces
      // as ClassCastException and not as a missing-id error.
      return new ItemCountersNotConnectedSuccessBinding((LinearLayout) rootView,
          tvItemCounterNotConnectedSuccessBody, tvItemCounterNotConnectedSuccessTitle);
    }
    // Converts the id left by the lookup that broke out into its resource name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
