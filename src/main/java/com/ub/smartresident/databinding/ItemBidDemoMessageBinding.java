/*
 * Wraps the item_bid_demo_message layout: a LinearLayout root containing one TextView with id
 * no_invoice_button. inflate creates the views and bind resolves that child by id, so a returned
 * binding always has it set.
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

public final class ItemBidDemoMessageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView noInvoiceButton;

  private ItemBidDemoMessageBinding(@NonNull LinearLayout rootView,
      @NonNull TextView noInvoiceButton) {
    this.rootView = rootView;
    this.noInvoiceButton = noInvoiceButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBidDemoMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBidDemoMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false, so the inflater only borrows parent for layout params. Adding to parent is
    // left to the check below, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.item_bid_demo_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBidDemoMessageBinding bind(@NonNull View rootView) {
    int id = R.id.no_invoice_button;
    TextView noInvoiceButton = ViewBindings.findChildViewById(rootView, id);
    // If no view under rootView has this id, the resource name is fetched for the message and a
    // NullPointerException is thrown instead of returning.
    if (noInvoiceButton == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new ItemBidDemoMessageBinding((LinearLayout) rootView, noInvoiceButton);
  }
}
