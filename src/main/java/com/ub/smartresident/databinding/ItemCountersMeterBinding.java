/*
 * Holds typed references to the views of the item_counters_meter layout, whose root is a Card, so
 * callers can reach each child without their own id lookups. Callers get an instance from one of
 * the inflate methods or from bind on a view that is already inflated. inflate builds the view
 * tree and hands it to bind, which finds every required child by id and passes them all to the
 * private constructor. Each reference is final and set once, so an instance stays tied to the one
 * view tree it was built from. A missing child, or a root of another type, makes bind throw
 * instead of returning a partial binding.
 */
package com.ub.smartresident.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ub.smartresident.R;

import ru.telvolin.design.Button;
import ru.telvolin.design.Card;

/**
 * Implements ViewBinding so that generic code can take the root through getRoot without knowing
 * the concrete layout.
 */
public final class ItemCountersMeterBinding implements ViewBinding {
  /**
   * The inflated top-level view, kept private and exposed only through getRoot, which returns it
   * typed as Card.
   */
  @NonNull
  private final Card rootView;

  /**
   * The nineteen public fields below are the child views found by bind. None is null after
   * construction, because bind throws before it calls the constructor if any lookup fails.
   */
  @NonNull
  public final TextView bannerItemCountersMeterErrorPeriodClosed;

  @NonNull
  public final TextView bannerItemCountersMeterExpireWarning;

  @NonNull
  public final TextView bannerItemCountersMeterInfoSmart;

  @NonNull
  public final Button btnItemCountersMeterFill;

  @NonNull
  public final GridLayout glItemCountersMeterLastDataMultitarif;

  @NonNull
  public final ImageView ivItemCountersMeterIcon;

  @NonNull
  public final ImageView ivItemCountersMeterShowMultitarifLastData;

  @NonNull
  public final LinearLayout llItemCountersMeterLastData;

  @NonNull
  public final LinearLayout llItemCountersMeterMainInfo;

  @NonNull
  public final TextView tvItemCountersMeterDateInfo;

  @NonNull
  public final TextView tvItemCountersMeterLastData;

  @NonNull
  public final TextView tvItemCountersMeterLastDataMultitarifFifth;

  @NonNull
  public final TextView tvItemCountersMeterLastDataMultitarifFirst;

  @NonNull
  public final TextView tvItemCountersMeterLastDataMultitarifFourth;

  @NonNull
  public final TextView tvItemCountersMeterLastDataMultitarifSecond;

  @NonNull
  public final TextView tvItemCountersMeterLastDataMultitarifThird;

  @NonNull
  public final TextView tvItemCountersMeterName;

  @NonNull
  public final TextView tvItemCountersMeterNumber;

  @NonNull
  public final TextView tvItemCountersMeterSent;

  /**
   * Private so that instances come only from bind, which has already checked that every argument
   * is present; the constructor itself only stores them.
   */
  private ItemCountersMeterBinding(@NonNull Card rootView,
      @NonNull TextView bannerItemCountersMeterErrorPeriodClosed,
      @NonNull TextView bannerItemCountersMeterExpireWarning,
      @NonNull TextView bannerItemCountersMeterInfoSmart, @NonNull Button btnItemCountersMeterFill,
      @NonNull GridLayout glItemCountersMeterLastDataMultitarif,
      @NonNull ImageView ivItemCountersMeterIcon,
      @NonNull ImageView ivItemCountersMeterShowMultitarifLastData,
      @NonNull LinearLayout llItemCountersMeterLastData,
      @NonNull LinearLayout llItemCountersMeterMainInfo, @NonNull TextView tvItemCountersMeterDateInfo,
      @NonNull TextView tvItemCountersMeterLastData,
      @NonNull TextView tvItemCountersMeterLastDataMultitarifFifth,
      @NonNull TextView tvItemCountersMeterLastDataMultitarifFirst,
      @NonNull TextView tvItemCountersMeterLastDataMultitarifFourth,
      @NonNull TextView tvItemCountersMeterLastDataMultitarifSecond,
      @NonNull TextView tvItemCountersMeterLastDataMultitarifThird,
      @NonNull TextView tvItemCountersMeterName, @NonNull TextView tvItemCountersMeterNumber,
      @NonNull TextView tvItemCountersMeterSent) {
    this.rootView = rootView;
    this.bannerItemCountersMeterErrorPeriodClosed = bannerItemCountersMeterErrorPeriodClosed;
    this.bannerItemCountersMeterExpireWarning = bannerItemCountersMeterExpireWarning;
    this.bannerItemCountersMeterInfoSmart = bannerItemCountersMeterInfoSmart;
    this.btnItemCountersMeterFill = btnItemCountersMeterFill;
    this.glItemCountersMeterLastDataMultitarif = glItemCountersMeterLastDataMultitarif;
    this.ivItemCountersMeterIcon = ivItemCountersMeterIcon;
    this.ivItemCountersMeterShowMultitarifLastData = ivItemCountersMeterShowMultitarifLastData;
    this.llItemCountersMeterLastData = llItemCountersMeterLastData;
    this.llItemCountersMeterMainInfo = llItemCountersMeterMainInfo;
    this.tvItemCountersMeterDateInfo = tvItemCountersMeterDateInfo;
    this.tvItemCountersMeterLastData = tvItemCountersMeterLastData;
    this.tvItemCountersMeterLastDataMultitarifFifth = tvItemCountersMeterLastDataMultitarifFifth;
    this.tvItemCountersMeterLastDataMultitarifFirst = tvItemCountersMeterLastDataMultitarifFirst;
    this.tvItemCountersMeterLastDataMultitarifFourth = tvItemCountersMeterLastDataMultitarifFourth;
    this.tvItemCountersMeterLastDataMultitarifSecond = tvItemCountersMeterLastDataMultitarifSecond;
    this.tvItemCountersMeterLastDataMultitarifThird = tvItemCountersMeterLastDataMultitarifThird;
    this.tvItemCountersMeterName = tvItemCountersMeterName;
    this.tvItemCountersMeterNumber = tvItemCountersMeterNumber;
    this.tvItemCountersMeterSent = tvItemCountersMeterSent;
  }

  /**
   * Returns the same Card that bind received, narrowed from View so callers can use it as a Card
   * with no cast.
   */
  @Override
  @NonNull
  public Card getRoot() {
    return rootView;
  }

  /**
   * Shorthand for the three-argument inflate with no parent and no attaching. The result is
   * detached, and its root has no layout params from a parent until someone adds it.
   */
  @NonNull
  public static ItemCountersMeterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: when attachToParent is true, parent must not be null, because parent.addView is
   * called on it.
   */
  @NonNull
  public static ItemCountersMeterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params that fit parent while
    // leaving the attach to the explicit addView below, so the attach happens only when asked for.
    View root = inflater.inflate(R.layout.item_counters_meter, parent, false);
    // With attachToParent true, the root is added as the last child of parent before bind runs;
    // with false, the caller must add it later.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Builds a binding for a view tree that is already inflated. Each child is looked up by id
   * inside rootView in a fixed order, and rootView is cast to Card only at the end. A root of
   * another type therefore fails with ClassCastException only after all nineteen lookups succeed.
   */
  @NonNull
  public static ItemCountersMeterBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out with its id for the error message.
    int id;
    // Each step writes its id into id before searching, so whichever check breaks out leaves id
    // set to the view that was not found. The checks run in alphabetical order of the field names.
    // For example, if both btn_item_counters_meter_fill and tv_item_counters_meter_name are
    // absent, the block stops at the btn check first and the error names only that id.
    missingId: {
      id = R.id.banner_item_counters_meter_error_period_closed;
      TextView bannerItemCountersMeterErrorPeriodClosed = ViewBindings.findChildViewById(rootView, id);
      if (bannerItemCountersMeterErrorPeriodClosed == null) {
        break missingId;
      }

      id = R.id.banner_item_counters_meter_expire_warning;
      TextView bannerItemCountersMeterExpireWarning = ViewBindings.findChildViewById(rootView, id);
      if (bannerItemCountersMeterExpireWarning == null) {
        break missingId;
      }

      id = R.id.banner_item_counters_meter_info_smart;
      TextView bannerItemCountersMeterInfoSmart = ViewBindings.findChildViewById(rootView, id);
      if (bannerItemCountersMeterInfoSmart == null) {
        break missingId;
      }

      id = R.id.btn_item_counters_meter_fill;
      Button btnItemCountersMeterFill = ViewBindings.findChildViewById(rootView, id);
      if (btnItemCountersMeterFill == null) {
        break missingId;
      }

      id = R.id.gl_item_counters_meter_last_data_multitarif;
      GridLayout glItemCountersMeterLastDataMultitarif = ViewBindings.findChildViewById(rootView, id);
      if (glItemCountersMeterLastDataMultitarif == null) {
        break missingId;
      }

      id = R.id.iv_item_counters_meter_icon;
      ImageView ivItemCountersMeterIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivItemCountersMeterIcon == null) {
        break missingId;
      }

      id = R.id.iv_item_counters_meter_show_multitarif_last_data;
      ImageView ivItemCountersMeterShowMultitarifLastData = ViewBindings.findChildViewById(rootView, id);
      if (ivItemCountersMeterShowMultitarifLastData == null) {
        break missingId;
      }

      id = R.id.ll_item_counters_meter_last_data;
      LinearLayout llItemCountersMeterLastData = ViewBindings.findChildViewById(rootView, id);
      if (llItemCountersMeterLastData == null) {
        break missingId;
      }

      id = R.id.ll_item_counters_meter_main_info;
      LinearLayout llItemCountersMeterMainInfo = ViewBindings.findChildViewById(rootView, id);
      if (llItemCountersMeterMainInfo == null) {
        break missingId;
      }

      id = R.id.tv_item_counters_meter_date_info;
      TextView tvItemCountersMeterDateInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvItemCountersMeterDateInfo == null) {
        break missingId;
      }

      id = R.id.tv_item_counters_meter_last_data;
      TextView tvItemCountersMeterLastData = ViewBindings.findChildViewById(rootView, id);
      if (tvItemCountersMeterLastData == null) {
        break missingId;
      }

      id = R.id.tv_item_counters_meter_last_data_multitarif_fifth;
      TextView tvItemCountersMeterLastDataMultitarifFifth = ViewBindings.findChildViewById(rootView, id);
      if (tvItemCountersMeterLastDataMultitarifFifth == null) {
        break missingId;
      }

      id = R.id.tv_item_counters_meter_last_data_multitarif_first;
      TextView tvItemCountersMeterLastDataMultitarifFirst = ViewBindings.findChildViewById(rootView, id);
      if (tvItemCountersMeterLastDataMultitarifFirst == null) {
        break missingId;
      }

      id = R.id.tv_item_counters_meter_last_data_multitarif_fourth;
      TextView tvItemCountersMeterLastDataMultitarifFourth = ViewBindings.findChildViewById(rootView, id);
      if (tvItemCountersMeterLastDataMultitarifFourth == null) {
        break missingId;
      }

      id = R.id.tv_item_counters_meter_last_data_multitarif_second;
      TextView tvItemCountersMeterLastDataMultitarifSecond = ViewBindings.findChildViewById(rootView, id);
      if (tvItemCountersMeterLastDataMultitarifSecond == null) {
        break missingId;
      }

      id = R.id.tv_item_counters_meter_last_data_multitarif_third;
      TextView tvItemCountersMeterLastDataMultitarifThird = ViewBindings.findChildViewById(rootView, id);
      if (tvItemCountersMeterLastDataMultitarifThird == null) {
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

      id = R.id.tv_item_counters_meter_sent;
      TextView tvItemCountersMeterSent = ViewBindings.findChildViewById(rootView, id);
      if (tvItemCountersMeterSent == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups returned non-null views; leaving the block by
      // return skips the throw below.
      return new ItemCountersMeterBinding((Card) rootView, bannerItemCountersMeterErrorPeriodClosed,
          bannerItemCountersMeterExpireWarning, bannerItemCountersMeterInfoSmart,
          btnItemCountersMeterFill, glItemCountersMeterLastDataMultitarif, ivItemCountersMeterIcon,
          ivItemCountersMeterShowMultitarifLastData, llItemCountersMeterLastData,
          llItemCountersMeterMainInfo, tvItemCountersMeterDateInfo, tvItemCountersMeterLastData,
          tvItemCountersMeterLastDataMultitarifFifth, tvItemCountersMeterLastDataMultitarifFirst,
          tvItemCountersMeterLastDataMultitarifFourth, tvItemCountersMeterLastDataMultitarifSecond,
          tvItemCountersMeterLastDataMultitarifThird, tvItemCountersMeterName,
          tvItemCountersMeterNumber, tvItemCountersMeterSent);
    }
    // Only reached through a break, so id holds the missing view's id. getResourceName turns that
    // id into a readable package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces here at bind time as a NullPointerException with its name, rather
    // than later as an access through a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
