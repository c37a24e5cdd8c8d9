/*
 * Wraps the dialog_bill_commission layout, whose root must be a FrameLayout, and exposes two
 * AppCompatButton and two TextView children as final fields. Both inflate overloads end in bind,
 * which is also the entry point when the tree already exists. bind checks the four ids in a fixed
 * order and either returns a fully populated instance or throws NullPointerException, so no
 * instance ever holds a null view.
 */
package com.ub.smartresident.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ub.smartresident.R;

public final class DialogBillCommissionBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatButton modalCommissionClose;

  @NonNull
  public final AppCompatButton modalCommissionNext;

  @NonNull
  public final TextView modalCommissionText;

  @NonNull
  public final TextView textView22;

  /**
   * Private, so bind is the only way to get an instance and every field it receives has already
   * been null-checked.
   */
  private DialogBillCommissionBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatButton modalCommissionClose, @NonNull AppCompatButton modalCommissionNext,
      @NonNull TextView modalCommissionText, @NonNull TextView textView22) {
    this.rootView = rootView;
    this.modalCommissionClose = modalCommissionClose;
    this.modalCommissionNext = modalCommissionNext;
    this.modalCommissionText = modalCommissionText;
    this.textView22 = textView22;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBillCommissionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBillCommissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_bill_commission, parent, false);
    // Adding after inflation rather than letting the inflater attach means the returned binding
    // always wraps the layout's own root, not the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBillCommissionBinding bind(@NonNull View rootView) {
    // A missing view breaks out with the id of the view that was not found.
    int id;
    missingId: {
      id = R.id.modal_commission_close;
      AppCompatButton modalCommissionClose = ViewBindings.findChildViewById(rootView, id);
      if (modalCommissionClose == null) {
        break missingId;
      }

      id = R.id.modal_commission_next;
      AppCompatButton modalCommissionNext = ViewBindings.findChildViewById(rootView, id);
      if (modalCommissionNext == null) {
        break missingId;
      }

      id = R.id.modal_commission_text;
      TextView modalCommissionText = ViewBindings.findChildViewById(rootView, id);
      if (modalCommissionText == null) {
        break missingId;
      }

      // Last of the four lookups; each earlier break leaves id at the view that failed, so this
      // order decides which id is reported when several views are missing.
      id = R.id.textView22;
      TextView textView22 = ViewBindings.findChildViewById(rootView, id);
      if (textView22 == null) {
        break missingId;
      }

      // A root that is not a FrameLayout fails this cast with ClassCastException, after all four
      // children were found.
      return new DialogBillCommissionBinding((FrameLayout) rootView, modalCommissionClose,
          modalCommissionNext, modalCommissionText, textView22);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
