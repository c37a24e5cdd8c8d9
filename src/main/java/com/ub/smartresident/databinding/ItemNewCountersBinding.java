/*
 * Wraps one inflated item_new_counters layout, whose root is a Card, and keeps direct references
 * to its icon, its main-info container and four text views, so callers need no repeated id
 * lookups. Either inflate overload builds the view tree from the layout resource and hands its
 * root to bind. bind looks up each child by id in a fixed order and creates the instance through
 * the private constructor. A layout that lacks any of the six ids, or whose root is not a Card,
 * makes bind throw rather than return a partly filled binding.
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

import ru.telvolin.design.Card;

public final class ItemNewCountersBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot; bind casts the given view to Card, so any
   * other root type fails with ClassCastException.
   */
  @NonNull
  private final Card rootView;

  @NonNull
  public final ImageView ivItemCountersMeterIcon;

  @NonNull
  public final LinearLayout llItemCountersMeterMainInfo;

  @NonNull
  public final TextView tvItemCountersMeterDate;

  @NonNull
  public final TextView tvItemCountersMeterDateInfo;

  @NonNull
  public final TextView tvItemCountersMeterName;

  @NonNull
  public final TextView tvItemCountersMeterNumber;

  /**
   * Private, so instances come only from bind, and only after every child has been found non-null.
   */
  private ItemNewCountersBinding(@NonNull Card rootView, @NonNull ImageView ivItemCountersMeterIcon,
      @NonNull LinearLayout llItemCountersMeterMainInfo, @NonNull TextView tvItemCountersMeterDate,
      @NonNull TextView tvItemCountersMeterDateInfo, @NonNull TextView tvItemCountersMeterName,
      @NonNull TextView tvItemCountersMeterNumber) {
    this.rootView = rootView;
    this.ivItemCountersMeterIcon = ivItemCountersMeterIcon;
    this.llItemCountersMeterMainInfo = llItemCountersMeterMainInfo;
    this.tvItemCountersMeterDate = tvItemCountersMeterDate;
    this.tvItemCountersMeterDateInfo = tvItemCountersMeterDateInfo;
    this.tvItemCountersMeterName = tvItemCountersMeterName;
    this.tvItemCountersMeterNumber = tvItemCountersMeterNumber;
  }

  @Override
  @NonNull
  public Card getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNewCountersBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the view gets no layout parameters from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNewCountersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach set to false, inflate returns the layout's own root rather than parent, which is
    // the view bind expects; parent, when given, only supplies layout parameters here.
    View root = inflater.inflate(R.layout.item_new_counters, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so if an id is missing the root is already attached to parent
    // when the exception is thrown.
    return bind(root);
  }

  @NonNull
  public static ItemNewCountersBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block; the last id tried is reported.
    int id;
    missingId: {
      // Lookups run in field order; if both the icon and the name view are missing, only
      // iv_item_counters_meter_icon is reported because the first failure leaves the block.
      id = R.id.iv_item_counters_meter_icon;
      ImageView ivItemCountersMeterIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivItemCountersMeterIcon == null) {
        break missingId;
      }

      id = R.id.ll_item_counters_meter_main_info;
      LinearLayout llItemCountersMeterMainInfo = ViewBindings.findChildViewById(rootView, id);
      if (llItemCountersMeterMainInfo == null) {
        break missingId;
      }

      id = R.id.tv_item_counters_meter_date;
      TextView tvItemCountersMeterDate = ViewBindings.findChildViewById(rootView, id);
      if (tvItemCountersMeterDate == null) {
        break missingId;
      }

      id = R.id.tv_item_counters_meter_date_info;
      TextView tvItemCountersMeterDateInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvItemCountersMeterDateInfo == null) {
        break missingId;
      }

      id = R.id.tv_item_counters_meter_name;
      TextView tvItemCountersMeterName = ViewBindings.findChildViewById(rootView, id);
      if (tvItemCountersMeterName == null) {
        break missingId;
      }

      id = R.id.tv_item_counters_meter_number;
      TextView tvItemCountersMeterNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvItemCountersMeterNumber == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded; the root itself is cast rather than looked
      // up.
      return new ItemNewCountersBinding((Card) rootView, ivItemCountersMeterIcon,
          llItemCountersMeterMainInfo, tvItemCountersMeterDate, tvItemCountersMeterDateInfo,
          tvItemCountersMeterName, tvItemCountersMeterNumber);
    }
    // getResourceName turns the integer id back into its package:id/name form, so a missing number
    // view gives a message ending in "id/tv_item_counters_meter_number".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
