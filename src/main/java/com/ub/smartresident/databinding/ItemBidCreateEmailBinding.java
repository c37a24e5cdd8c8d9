/*
 * Binds the item_bid_create_email layout to typed fields: its LinearLayout root, an EditText for
 * the message and a TextView for its count. Both inflate overloads build the view tree and pass it
 * to bind, which finds each child by id and then builds the instance. bind can also be called
 * directly on an already inflated view that has the same ids.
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

public final class ItemBidCreateEmailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etBidMessage;

  @NonNull
  public final TextView tvMessageCount;

  private ItemBidCreateEmailBinding(@NonNull LinearLayout rootView,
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
  public static ItemBidCreateEmailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBidCreateEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets false, so parent only supplies layout params. Attaching is done here
    // instead, so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_bid_create_email, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBidCreateEmailBinding bind(@NonNull View rootView) {
    // id holds the view looked up last, so a missing view can be named in the error.
    int id;
    // Children are looked up in field order, and the first missing one ends the block. If
    // et_bid_message is absent, id still equals R.id.et_bid_message and the error names it.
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

      return new ItemBidCreateEmailBinding((LinearLayout) rootView, etBidMessage, tvMessageCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
