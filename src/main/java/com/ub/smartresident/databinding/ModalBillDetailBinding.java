/*
 * Binds a bill-detail modal whose ConstraintLayout root holds a close button, an info text and a
 * title text. inflate creates the layout detached, adds it to a parent when asked, then passes the
 * root to bind. bind finds the three children by id in that order and throws at the first one
 * missing, naming its id, so a returned binding always holds all three.
 */
package com.ub.smartresident.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ub.smartresident.R;

public final class ModalBillDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton billDetailModalClose;

  @NonNull
  public final TextView billDetailModalInfo;

  @NonNull
  public final TextView billDetailModalTitle;

  private ModalBillDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton billDetailModalClose, @NonNull TextView billDetailModalInfo,
      @NonNull TextView billDetailModalTitle) {
    this.rootView = rootView;
    this.billDetailModalClose = billDetailModalClose;
    this.billDetailModalInfo = billDetailModalInfo;
    this.billDetailModalTitle = billDetailModalTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the ConstraintLayout produced by bind's cast; a root of another class would already
    // have failed there.
    return rootView;
  }

  @NonNull
  public static ModalBillDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root's layout attributes have no
    // container to resolve against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModalBillDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the parent only shapes the layout parameters. The addView below
    // does the attaching, which needs a non-null parent.
    View root = inflater.inflate(R.layout.modal_bill_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModalBillDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Setting id before each lookup makes a break report the right view. If bill_detail_modal_info
    // is missing, the close button is found, the info lookup breaks, and the title is never
    // searched.
    missingId: {
      id = R.id.bill_detail_modal_close;
      AppCompatButton billDetailModalClose = ViewBindings.findChildViewById(rootView, id);
      if (billDetailModalClose == null) {
        break missingId;
      }

      id = R.id.bill_detail_modal_info;
      TextView billDetailModalInfo = ViewBindings.findChildViewById(rootView, id);
      if (billDetailModalInfo == null) {
        break missingId;
      }

      id = R.id.bill_detail_modal_title;
      TextView billDetailModalTitle = ViewBindings.findChildViewById(rootView, id);
      if (billDetailModalTitle == null) {
        break missingId;
      }

      // The root is cast only after every child is found, so a wrong root type shows up as
      // ClassCastException, not as a missing-id error.
      return new ModalBillDetailBinding((ConstraintLayout) rootView, billDetailModalClose,
          billDetailModalInfo, billDetailModalTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
