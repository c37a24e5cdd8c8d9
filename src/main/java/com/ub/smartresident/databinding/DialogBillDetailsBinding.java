/*
 * Binds the dialog_bill_details layout: a LinearLayout root plus an ImageView, a CardView, a
 * nested LinearLayout and a TextView found by id. Callers create it through inflate, which parses
 * the layout and delegates to bind, or call bind directly on an existing root. They then reach the
 * views through the public final fields.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ub.smartresident.R;

public final class DialogBillDetailsBinding implements ViewBinding {
  /**
   * The same View object passed to bind, kept as LinearLayout and returned unchanged by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView closeDialog;

  @NonNull
  public final CardView dialogCard;

  @NonNull
  public final LinearLayout dialogLl;

  @NonNull
  public final TextView tvBillDetails;

  private DialogBillDetailsBinding(@NonNull LinearLayout rootView, @NonNull ImageView closeDialog,
      @NonNull CardView dialogCard, @NonNull LinearLayout dialogLl,
      @NonNull TextView tvBillDetails) {
    this.rootView = rootView;
    this.closeDialog = closeDialog;
    this.dialogCard = dialogCard;
    this.dialogLl = dialogLl;
    this.tvBillDetails = tvBillDetails;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBillDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating without a container, leaving the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBillDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_bill_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBillDetailsBinding bind(@NonNull View rootView) {
    // A missing view breaks out with the id of the view that was not found.
    int id;
    missingId: {
      id = R.id.close_dialog;
      ImageView closeDialog = ViewBindings.findChildViewById(rootView, id);
      if (closeDialog == null) {
        break missingId;
      }

      // If close_dialog was found but dialog_card is missing, the break leaves id at
      // R.id.dialog_card and the exception message names that resource.
      id = R.id.dialog_card;
      CardView dialogCard = ViewBindings.findChildViewById(rootView, id);
      if (dialogCard == null) {
        break missingId;
      }

      id = R.id.dialog_ll;
      LinearLayout dialogLl = ViewBindings.findChildViewById(rootView, id);
      if (dialogLl == null) {
        break missingId;
      }

      id = R.id.tv_bill_details;
      TextView tvBillDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvBillDetails == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed; the cast then requires the root itself to be
      // a LinearLayout.
      return new DialogBillDetailsBinding((LinearLayout) rootView, closeDialog, dialogCard,
          dialogLl, tvBillDetails);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
