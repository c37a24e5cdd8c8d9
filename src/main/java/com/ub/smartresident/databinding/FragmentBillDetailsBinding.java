/*
 * Exposes the views of the fragment_bill_details layout, rooted in a RelativeLayout, as fields of
 * one object. Creation runs inflate then bind, or bind alone on an existing tree; bind finds five
 * children by ID in the order they are declared and stops at the first missing one with a
 * NullPointerException naming it. A binding built this way never holds a null field.
 */
package com.ub.smartresident.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ub.smartresident.R;

public final class FragmentBillDetailsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatButton billCheckPay;

  @NonNull
  public final AppCompatButton billPay;

  @NonNull
  public final LinearLayout progressLayout;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final SwipeRefreshLayout rlEvents;

  /**
   * Only bind calls this, after every lookup has succeeded.
   */
  private FragmentBillDetailsBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatButton billCheckPay, @NonNull AppCompatButton billPay,
      @NonNull LinearLayout progressLayout, @NonNull RecyclerView recycler,
      @NonNull SwipeRefreshLayout rlEvents) {
    this.rootView = rootView;
    this.billCheckPay = billCheckPay;
    this.billPay = billPay;
    this.progressLayout = progressLayout;
    this.recycler = recycler;
    this.rlEvents = rlEvents;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBillDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBillDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent but attachToRoot false keeps the returned view as the layout's root while
    // still letting the parent shape its LayoutParams.
    View root = inflater.inflate(R.layout.fragment_bill_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Both overloads end here, so a bad layout fails the same way whichever entry point is used.
    return bind(root);
  }

  @NonNull
  public static FragmentBillDetailsBinding bind(@NonNull View rootView) {
    // The first missing view breaks out to the error below.
    int id;
    missingId: {
      // Each step first stores the ID it is about to search, so the error path can name it.
      id = R.id.bill_check_pay;
      AppCompatButton billCheckPay = ViewBindings.findChildViewById(rootView, id);
      if (billCheckPay == null) {
        break missingId;
      }

      id = R.id.bill_pay;
      AppCompatButton billPay = ViewBindings.findChildViewById(rootView, id);
      if (billPay == null) {
        break missingId;
      }

      id = R.id.progress_layout;
      LinearLayout progressLayout = ViewBindings.findChildViewById(rootView, id);
      if (progressLayout == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      // Last lookup: reaching the return below requires all five to have been found; if only
      // rl_events is missing, the message names rl_events.
      id = R.id.rl_events;
      SwipeRefreshLayout rlEvents = ViewBindings.findChildViewById(rootView, id);
      if (rlEvents == null) {
        break missingId;
      }

      return new FragmentBillDetailsBinding((RelativeLayout) rootView, billCheckPay, billPay,
          progressLayout, recycler, rlEvents);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
