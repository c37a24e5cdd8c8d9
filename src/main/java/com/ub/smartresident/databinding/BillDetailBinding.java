/*
 * Wraps the bill_detail layout: a ConstraintLayout root with amount and title TextViews, an icon
 * ImageView and a divider. inflate inflates the layout, optionally adds it to a parent, and hands
 * the root to bind. bind resolves all four children by id and builds the binding, or throws
 * NullPointerException naming the first id it could not find.
 */
package com.ub.smartresident.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ub.smartresident.R;

public final class BillDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView billDetailAmount;

  @NonNull
  public final View billDetailDivider;

  @NonNull
  public final ImageView billDetailIcon;

  @NonNull
  public final TextView billDetailTitle;

  /**
   * Reached only from bind, after every child has been found, so none of the fields is ever null.
   */
  private BillDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView billDetailAmount, @NonNull View billDetailDivider,
      @NonNull ImageView billDetailIcon, @NonNull TextView billDetailTitle) {
    this.rootView = rootView;
    this.billDetailAmount = billDetailAmount;
    this.billDetailDivider = billDetailDivider;
    this.billDetailIcon = billDetailIcon;
    this.billDetailTitle = billDetailTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BillDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BillDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the parent only supplies layout params; attaching happens by
    // hand below. If attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.bill_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BillDetailBinding bind(@NonNull View rootView) {
    // id tracks the view currently being looked up, so breaking out of missingId leaves it naming
    // the absent view. The order is amount, divider, icon, title.
    int id;
    missingId: {
      id = R.id.bill_detail_amount;
      TextView billDetailAmount = ViewBindings.findChildViewById(rootView, id);
      if (billDetailAmount == null) {
        break missingId;
      }

      id = R.id.bill_detail_divider;
      // The divider is typed as a plain View, so any view type with this id satisfies the lookup.
      View billDetailDivider = ViewBindings.findChildViewById(rootView, id);
      if (billDetailDivider == null) {
        break missingId;
      }

      id = R.id.bill_detail_icon;
      ImageView billDetailIcon = ViewBindings.findChildViewById(rootView, id);
      if (billDetailIcon == null) {
        break missingId;
      }

      id = R.id.bill_detail_title;
      TextView billDetailTitle = ViewBindings.findChildViewById(rootView, id);
      if (billDetailTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new BillDetailBinding((ConstraintLayout) rootView, billDetailAmount, billDetailDivider,
          billDetailIcon, billDetailTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
