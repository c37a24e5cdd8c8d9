/*
 * Wraps the bill_list_item layout: a FrameLayout root holding four TextViews for a bill's amount,
 * info, status and title. inflate builds the tree and passes its root to bind, which finds each
 * TextView by id and returns the binding, or throws naming the first missing id.
 */
package com.ub.smartresident.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ub.smartresident.R;

public final class BillListItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView billItemAmount;

  @NonNull
  public final TextView billItemInfo;

  @NonNull
  public final TextView billItemStatus;

  @NonNull
  public final TextView billItemTitle;

  /**
   * Only bind calls this, and only once every TextView has been found.
   */
  private BillListItemBinding(@NonNull FrameLayout rootView, @NonNull TextView billItemAmount,
      @NonNull TextView billItemInfo, @NonNull TextView billItemStatus,
      @NonNull TextView billItemTitle) {
    this.rootView = rootView;
    this.billItemAmount = billItemAmount;
    this.billItemInfo = billItemInfo;
    this.billItemStatus = billItemStatus;
    this.billItemTitle = billItemTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BillListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BillListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only contributes layout params because attachToRoot is false;
    // attaching is done by hand below. If attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.bill_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BillListItemBinding bind(@NonNull View rootView) {
    // id is assigned before each lookup, so after a break it names the missing view. If, say, both
    // status and title are missing, status is reported because it is checked first.
    int id;
    missingId: {
      id = R.id.bill_item_amount;
      TextView billItemAmount = ViewBindings.findChildViewById(rootView, id);
      if (billItemAmount == null) {
        break missingId;
      }

      id = R.id.bill_item_info;
      TextView billItemInfo = ViewBindings.findChildViewById(rootView, id);
      if (billItemInfo == null) {
        break missingId;
      }

      id = R.id.bill_item_status;
      TextView billItemStatus = ViewBindings.findChildViewById(rootView, id);
      if (billItemStatus == null) {
        break missingId;
      }

      id = R.id.bill_item_title;
      TextView billItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (billItemTitle == null) {
        break missingId;
      }

      // A root that is not a FrameLayout raises ClassCastException here.
      return new BillListItemBinding((FrameLayout) rootView, billItemAmount, billItemInfo,
          billItemStatus, billItemTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
