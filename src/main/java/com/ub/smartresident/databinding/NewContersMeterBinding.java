/*
 * Gives typed access to a card layout that holds a row container and three text views. Both
 * inflate overloads build new_conters_meter and pass the root on to bind. bind finds each child by
 * id beneath that root and stores it in a final field. Any child that is not found stops the
 * process with an exception naming it, so a returned binding always has all four views set.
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

/**
 * Holds the views of R.layout.new_conters_meter. Its root is ru.telvolin.design.Card rather than a
 * platform layout, so getRoot returns that type.
 */
public final class NewContersMeterBinding implements ViewBinding {
  @NonNull
  private final ru.telvolin.design.Card rootView;

  @NonNull
  public final LinearLayout llItemCountersMeterMainInfo;

  @NonNull
  public final TextView tvItemCount;

  @NonNull
  public final TextView tvItemCount2;

  @NonNull
  public final TextView tvItemCountersMeterName;

  private NewContersMeterBinding(@NonNull ru.telvolin.design.Card rootView,
      @NonNull LinearLayout llItemCountersMeterMainInfo, @NonNull TextView tvItemCount,
      @NonNull TextView tvItemCount2, @NonNull TextView tvItemCountersMeterName) {
    this.rootView = rootView;
    this.llItemCountersMeterMainInfo = llItemCountersMeterMainInfo;
    this.tvItemCount = tvItemCount;
    this.tvItemCount2 = tvItemCount2;
    this.tvItemCountersMeterName = tvItemCountersMeterName;
  }

  @Override
  @NonNull
  public ru.telvolin.design.Card getRoot() {
    return rootView;
  }

  @NonNull
  public static NewContersMeterBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewContersMeterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is only lent for layout params here; adding the root to it is done separately
    // below. This needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.new_conters_meter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewContersMeterBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block with its id for the error below.
    int id;
    // findChildViewById searches beneath rootView and returns null when nothing has the id. The
    // last assignment to id before the break picks which view the error names. If the row
    // container and tv_item_count exist but tv_item_count2 does not, the message names
    // tv_item_count2, and tv_item_counters_meter_name is never searched.
    missingId: {
      id = R.id.ll_item_counters_meter_main_info;
      LinearLayout llItemCountersMeterMainInfo = ViewBindings.findChildViewById(rootView, id);
      if (llItemCountersMeterMainInfo == null) {
        break missingId;
      }

      id = R.id.tv_item_count;
      TextView tvItemCount = ViewBindings.findChildViewById(rootView, id);
      if (tvItemCount == null) {
        break missingId;
      }

      id = R.id.tv_item_count2;
      TextView tvItemCount2 = ViewBindings.findChildViewById(rootView, id);
      if (tvItemCount2 == null) {
        break missingId;
      }

      id = R.id.tv_item_counters_meter_name;
      TextView tvItemCountersMeterName = ViewBindings.findChildViewById(rootView, id);
      if (tvItemCountersMeterName == null) {
        break missingId;
      }

      // Throws a ClassCastException when the inflated root is not an ru.telvolin.design.Card.
      return new NewContersMeterBinding((ru.telvolin.design.Card) rootView, llItemCountersMeterMainInfo,
          tvItemCount, tvItemCount2, tvItemCountersMeterName);
    }
    // getResourceName maps the id back to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
