/*
 * Gathers the eight views of the fragment_bill_info layout, rooted in a NestedScrollView, into one
 * object so callers read them as fields. Inflation always ends in bind, which searches the tree
 * for each child by ID, stops at the first missing one with a NullPointerException naming that ID,
 * and otherwise passes all of them to the private constructor. The fields are final and set only
 * there.
 */
package com.ub.smartresident.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ub.smartresident.R;

import ru.telvolin.design.Button;

public final class FragmentBillInfoBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final TextView billInfoAmount;

  @NonNull
  public final LinearLayout billInfoContainer;

  @NonNull
  public final TextView billInfoDescription;

  @NonNull
  public final RecyclerView billInfoDetailRecycler;

  @NonNull
  public final TextView billInfoHeader;

  @NonNull
  public final AppCompatButton billInfoOffline;

  /**
   * Its type is the Button imported from the design package, not android.widget.Button, so the
   * view under bill_info_pay must be of that class.
   */
  @NonNull
  public final Button billInfoPay;

  @NonNull
  public final TextView billInfoStatus;

  /**
   * Argument order mirrors the field order; bind must pass the views in this exact sequence, since
   * several share the TextView type and a swap would still compile.
   */
  private FragmentBillInfoBinding(@NonNull NestedScrollView rootView,
      @NonNull TextView billInfoAmount, @NonNull LinearLayout billInfoContainer,
      @NonNull TextView billInfoDescription, @NonNull RecyclerView billInfoDetailRecycler,
      @NonNull TextView billInfoHeader, @NonNull AppCompatButton billInfoOffline,
      @NonNull Button billInfoPay, @NonNull TextView billInfoStatus) {
    this.rootView = rootView;
    this.billInfoAmount = billInfoAmount;
    this.billInfoContainer = billInfoContainer;
    this.billInfoDescription = billInfoDescription;
    this.billInfoDetailRecycler = billInfoDetailRecycler;
    this.billInfoHeader = billInfoHeader;
    this.billInfoOffline = billInfoOffline;
    this.billInfoPay = billInfoPay;
    this.billInfoStatus = billInfoStatus;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBillInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached root with no parent supplying LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBillInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the returned view is the layout's own root and bind can
    // cast it to NestedScrollView.
    View root = inflater.inflate(R.layout.fragment_bill_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBillInfoBinding bind(@NonNull View rootView) {
    // The first missing view breaks out to the error below.
    int id;
    missingId: {
      // Lookups run in alphabetical ID order; with bill_info_amount and bill_info_status both
      // absent, only bill_info_amount is reported.
      id = R.id.bill_info_amount;
      TextView billInfoAmount = ViewBindings.findChildViewById(rootView, id);
      if (billInfoAmount == null) {
        break missingId;
      }

      id = R.id.bill_info_container;
      LinearLayout billInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (billInfoContainer == null) {
        break missingId;
      }

      id = R.id.bill_info_description;
      TextView billInfoDescription = ViewBindings.findChildViewById(rootView, id);
      if (billInfoDescription == null) {
        break missingId;
      }

      id = R.id.bill_info_detail_recycler;
      RecyclerView billInfoDetailRecycler = ViewBindings.findChildViewById(rootView, id);
      if (billInfoDetailRecycler == null) {
        break missingId;
      }

      id = R.id.bill_info_header;
      TextView billInfoHeader = ViewBindings.findChildViewById(rootView, id);
      if (billInfoHeader == null) {
        break missingId;
      }

      id = R.id.bill_info_offline;
      AppCompatButton billInfoOffline = ViewBindings.findChildViewById(rootView, id);
      if (billInfoOffline == null) {
        break missingId;
      }

      id = R.id.bill_info_pay;
      // A view found under this ID but of another class fails here with ClassCastException rather
      // than the missing-view error.
      Button billInfoPay = ViewBindings.findChildViewById(rootView, id);
      if (billInfoPay == null) {
        break missingId;
      }

      id = R.id.bill_info_status;
      TextView billInfoStatus = ViewBindings.findChildViewById(rootView, id);
      if (billInfoStatus == null) {
        break missingId;
      }

      // Every lookup succeeded; the root cast still throws ClassCastException if the layout root
      // is not a NestedScrollView.
      return new FragmentBillInfoBinding((NestedScrollView) rootView, billInfoAmount,
          billInfoContainer, billInfoDescription, billInfoDetailRecycler, billInfoHeader,
          billInfoOffline, billInfoPay, billInfoStatus);
    }
    // id keeps the last value assigned before the break, so getResourceName resolves the view that
    // was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
