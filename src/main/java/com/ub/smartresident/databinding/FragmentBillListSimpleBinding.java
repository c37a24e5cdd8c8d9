/*
 * Binds the bill list screen's layout to typed references: a RelativeLayout root plus two
 * LinearLayouts, a RecyclerView, a SwipeRefreshLayout and a TextView. Both inflate overloads build
 * the view tree and pass it to bind. bind looks up each required id and builds the holder only
 * when all of them resolve. Otherwise it throws, naming the first id that was absent.
 */
package com.ub.smartresident.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ub.smartresident.R;

public final class FragmentBillListSimpleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout billListArchive;

  @NonNull
  public final LinearLayout progressLayout;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final SwipeRefreshLayout rlEvents;

  @NonNull
  public final TextView textView31;

  /**
   * Private, so instances come only from bind, which has already checked that every view exists.
   */
  private FragmentBillListSimpleBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout billListArchive, @NonNull LinearLayout progressLayout,
      @NonNull RecyclerView recycler, @NonNull SwipeRefreshLayout rlEvents,
      @NonNull TextView textView31) {
    this.rootView = rootView;
    this.billListArchive = billListArchive;
    this.progressLayout = progressLayout;
    this.recycler = recycler;
    this.rlEvents = rlEvents;
    this.textView31 = textView31;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBillListSimpleBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the root is left detached and gets no layout params
    // derived from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBillListSimpleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so LayoutInflater can build layout params for the root. Attaching
    // happens below, and a null parent with attachToParent true makes addView throw
    // NullPointerException.
    View root = inflater.inflate(R.layout.fragment_bill_list_simple, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBillListSimpleBinding bind(@NonNull View rootView) {
    // id always holds the id last looked up, so after a break it names the missing view. If
    // progress_layout and rl_events are both absent, the checks stop at progress_layout and only
    // that one is reported.
    int id;
    missingId: {
      id = R.id.bill_list_archive;
      LinearLayout billListArchive = ViewBindings.findChildViewById(rootView, id);
      if (billListArchive == null) {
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

      id = R.id.rl_events;
      SwipeRefreshLayout rlEvents = ViewBindings.findChildViewById(rootView, id);
      if (rlEvents == null) {
        break missingId;
      }

      id = R.id.textView31;
      TextView textView31 = ViewBindings.findChildViewById(rootView, id);
      if (textView31 == null) {
        break missingId;
      }

      // Assumes the layout's root element is a RelativeLayout; any other root type throws
      // ClassCastException here.
      return new FragmentBillListSimpleBinding((RelativeLayout) rootView, billListArchive,
          progressLayout, recycler, rlEvents, textView31);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
