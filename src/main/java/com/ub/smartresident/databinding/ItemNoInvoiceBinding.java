/*
 * Binds the item_no_invoice layout: a LinearLayout root with an image and three text views for
 * title, message and a button label. inflate creates the tree and hands it to bind. bind resolves
 * the four children in the order image, button, message, title, and stops at the first one it
 * cannot find. That first missing id is named in the thrown NullPointerException.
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

public final class ItemNoInvoiceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivDemo;

  /**
   * Declared as TextView, so the view under no_invoice_button only has to be a TextView; since
   * android.widget.Button extends TextView, a Button there also satisfies it.
   */
  @NonNull
  public final TextView noInvoiceButton;

  @NonNull
  public final TextView noInvoiceMessage;

  @NonNull
  public final TextView noInvoiceTitle;

  /**
   * Private; only bind creates instances, after checking every child for null.
   */
  private ItemNoInvoiceBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivDemo,
      @NonNull TextView noInvoiceButton, @NonNull TextView noInvoiceMessage,
      @NonNull TextView noInvoiceTitle) {
    this.rootView = rootView;
    this.ivDemo = ivDemo;
    this.noInvoiceButton = noInvoiceButton;
    this.noInvoiceMessage = noInvoiceMessage;
    this.noInvoiceTitle = noInvoiceTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNoInvoiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNoInvoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false, inflate returns the layout root instead of parent, which is what bind
    // needs.
    View root = inflater.inflate(R.layout.item_no_invoice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNoInvoiceBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block; the last id tried is reported.
    int id;
    missingId: {
      id = R.id.iv_demo;
      ImageView ivDemo = ViewBindings.findChildViewById(rootView, id);
      if (ivDemo == null) {
        break missingId;
      }

      // If the image is present but both the button and the title are missing, the message names
      // no_invoice_button, the earlier of the two.
      id = R.id.no_invoice_button;
      TextView noInvoiceButton = ViewBindings.findChildViewById(rootView, id);
      if (noInvoiceButton == null) {
        break missingId;
      }

      id = R.id.no_invoice_message;
      TextView noInvoiceMessage = ViewBindings.findChildViewById(rootView, id);
      if (noInvoiceMessage == null) {
        break missingId;
      }

      id = R.id.no_invoice_title;
      TextView noInvoiceTitle = ViewBindings.findChildViewById(rootView, id);
      if (noInvoiceTitle == null) {
        break missingId;
      }

      // The root is cast to LinearLayout here; a different root type throws ClassCastException
      // after all lookups have passed.
      return new ItemNoInvoiceBinding((LinearLayout) rootView, ivDemo, noInvoiceButton,
          noInvoiceMessage, noInvoiceTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
