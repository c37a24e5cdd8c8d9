/*
 * Binds the item_bid_history layout: a LinearLayout root holding a divider View, a LinearLayout
 * historyContainer, an ImageView ivShowHistory, and TextViews tvDeleteBid and tvEditBid. inflate
 * builds the tree and passes it to bind. bind resolves all five children by id before the private
 * constructor stores them, so no field is null on a returned binding.
 */
package com.ub.smartresident.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ub.smartresident.R;

public final class ItemBidHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as plain View, so any widget with id divider satisfies bind.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final LinearLayout historyContainer;

  @NonNull
  public final ImageView ivShowHistory;

  @NonNull
  public final TextView tvDeleteBid;

  @NonNull
  public final TextView tvEditBid;

  private ItemBidHistoryBinding(@NonNull LinearLayout rootView, @NonNull View divider,
      @NonNull LinearLayout historyContainer, @NonNull ImageView ivShowHistory,
      @NonNull TextView tvDeleteBid, @NonNull TextView tvEditBid) {
    this.rootView = rootView;
    this.divider = divider;
    this.historyContainer = historyContainer;
    this.ivShowHistory = ivShowHistory;
    this.tvDeleteBid = tvDeleteBid;
    this.tvEditBid = tvEditBid;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBidHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBidHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only provides layout params since attach is false. The addView below requires parent
    // to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_bid_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBidHistoryBinding bind(@NonNull View rootView) {
    // id holds the view looked up last, so a missing view can be named in the error.
    int id;
    // The five lookups run in field order, divider first and tv_edit_bid last, and stop at the
    // first absent one. For example, if tv_delete_bid is missing, id is R.id.tv_delete_bid and
    // tv_edit_bid is never searched.
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.history_container;
      LinearLayout historyContainer = ViewBindings.findChildViewById(rootView, id);
      if (historyContainer == null) {
        break missingId;
      }

      id = R.id.iv_show_history;
      ImageView ivShowHistory = ViewBindings.findChildViewById(rootView, id);
      if (ivShowHistory == null) {
        break missingId;
      }

      id = R.id.tv_delete_bid;
      TextView tvDeleteBid = ViewBindings.findChildViewById(rootView, id);
      if (tvDeleteBid == null) {
        break missingId;
      }

      id = R.id.tv_edit_bid;
      TextView tvEditBid = ViewBindings.findChildViewById(rootView, id);
      if (tvEditBid == null) {
        break missingId;
      }

      return new ItemBidHistoryBinding((LinearLayout) rootView, divider, historyContainer,
          ivShowHistory, tvDeleteBid, tvEditBid);
    }
    // This is reached only through a break. getResourceName turns the stored int id into a
    // readable name for the message, for example one ending in id/history_container.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
