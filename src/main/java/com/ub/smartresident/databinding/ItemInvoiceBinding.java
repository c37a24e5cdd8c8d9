/*
 * Binds the item_invoice layout, a LinearLayout holding four TextViews for amount, message, number
 * and status, to typed fields. inflate produces the tree and passes its root to bind. bind
 * resolves the four views in that order and returns the holder, or throws naming the first id it
 * could not find.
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

public final class ItemInvoiceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView invoiceAmount;

  @NonNull
  public final TextView invoiceMessage;

  @NonNull
  public final TextView invoiceNumber;

  @NonNull
  public final TextView invoiceStatus;

  /**
   * Private; only bind creates instances, and only after all four TextViews are found.
   */
  private ItemInvoiceBinding(@NonNull LinearLayout rootView, @NonNull TextView invoiceAmount,
      @NonNull TextView invoiceMessage, @NonNull TextView invoiceNumber,
      @NonNull TextView invoiceStatus) {
    this.rootView = rootView;
    this.invoiceAmount = invoiceAmount;
    this.invoiceMessage = invoiceMessage;
    this.invoiceNumber = invoiceNumber;
    this.invoiceStatus = invoiceStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInvoiceBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ attributes yield no LayoutParams and the
    // result stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInvoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent supplies the root's LayoutParams. When attachToParent is true, parent must
    // be non-null, since addView is called on it.
    View root = inflater.inflate(R.layout.item_invoice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInvoiceBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // Each check assigns id only when its view is missing, so id always holds the failing id at
      // a break.
      TextView invoiceAmount = ViewBindings.findChildViewById(rootView, R.id.invoice_amount);
      if (invoiceAmount == null) {
        id = R.id.invoice_amount;
        break missingId;
      }

      TextView invoiceMessage = ViewBindings.findChildViewById(rootView, R.id.invoice_message);
      if (invoiceMessage == null) {
        id = R.id.invoice_message;
        break missingId;
      }

      TextView invoiceNumber = ViewBindings.findChildViewById(rootView, R.id.invoice_number);
      if (invoiceNumber == null) {
        id = R.id.invoice_number;
        break missingId;
      }

      TextView invoiceStatus = ViewBindings.findChildViewById(rootView, R.id.invoice_status);
      if (invoiceStatus == null) {
        id = R.id.invoice_status;
        break missingId;
      }

      // The cast throws ClassCastException if the root passed in is not a LinearLayout.
      return new ItemInvoiceBinding((LinearLayout) rootView, invoiceAmount, invoiceMessage,
          invoiceNumber, invoiceStatus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For example, a root with amount, message and number present but no invoice_status yields
    // "Missing required view with ID: " plus a name ending in :id/invoice_status.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
