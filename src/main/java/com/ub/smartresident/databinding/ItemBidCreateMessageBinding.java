/*
 * Gives typed access to the item_bid_create_message layout: a LinearLayout root holding the
 * message EditText and a TextView for its count. Both inflate overloads create the views and
 * finish through bind. bind resolves both children by id before the private constructor stores
 * them. A view inflated elsewhere from a layout with the same ids can go straight to bind.
 */
package com.ub.smartresident.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ub.smartresident.R;

public final class ItemBidCreateMessageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etBidMessage;

  @NonNull
  public final TextView tvMessageCount;

  private ItemBidCreateMessageBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etBidMessage, @NonNull TextView tvMessageCount) {
    this.rootView = rootView;
    this.etBidMessage = etBidMessage;
    this.tvMessageCount = tvMessageCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBidCreateMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBidCreateMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false lets parent shape the layout params without adding the view.
    // addView follows only when asked, and that needs a non-null parent.
    View root = inflater.inflate(R.layout.item_bid_create_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBidCreateMessageBinding bind(@NonNull View rootView) {
    // id holds the view looked up last, so a missing view can be named in the error.
    int id;
    // Each break jumps past the return with id left at the view that was not found. For example, a
    // missing tv_message_count gives a message ending in id/tv_message_count.
    missingId: {
      id = R.id.et_bid_message;
      EditText etBidMessage = ViewBindings.findChildViewById(rootView, id);
      if (etBidMessage == null) {
        break missingId;
      }

      id = R.id.tv_message_count;
      TextView tvMessageCount = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageCount == null) {
        break missingId;
      }

      return new ItemBidCreateMessageBinding((LinearLayout) rootView, etBidMessage, tvMessageCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
