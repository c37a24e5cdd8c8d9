/*
 * Holds typed references to the icon, main-info row and four text views of the
 * item_counters_stat_header layout, so callers reach them through final fields instead of repeated
 * id lookups. Both inflate overloads end in bind, the single place that finds each child, checks
 * it exists and builds the object through the private constructor. getRoot returns the same Card
 * that bind received, so the binding and its view tree stay paired while the caller holds the
 * binding.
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

public final class ItemCountersStatHeaderBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot, whose return type narrowed to Card spares callers a
   * cast.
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
   * Private, so each instance comes from bind after every argument has been found non-null.
   */
  private ItemCountersStatHeaderBinding(@NonNull Card rootView,
      @NonNull ImageView ivItemCountersMeterIcon, @NonNull LinearLayout llItemCountersMeterMainInfo,
      @NonNull TextView tvItemCountersMeterDate, @NonNull TextView tvItemCountersMeterDateInfo,
      @NonNull TextView tvItemCountersMeterName, @NonNull TextView tvItemCountersMeterNumber) {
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
  public static ItemCountersStatHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCountersStatHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach false lets the inflater give the root layout params suited to
    // that parent, and keeps the returned view the root itself, which bind needs. With
    // attachToParent true, a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.item_counters_stat_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCountersStatHeaderBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block; the id looked up last is then reported.
    int id;
    missingId: {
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

      // The layout's root element must be a Card, otherwise this cast throws ClassCastException.
      return new ItemCountersStatHeaderBinding((Card) rootView, ivItemCountersMeterIcon,
          llItemCountersMeterMainInfo, tvItemCountersMeterDate, tvItemCountersMeterDateInfo,
          tvItemCountersMeterName, tvItemCountersMeterNumber);
    }
    // The name comes out as package:id/entry. If both tv_item_counters_meter_date and
    // tv_item_counters_meter_name were absent, only the date id is named, because it is checked
    // first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
