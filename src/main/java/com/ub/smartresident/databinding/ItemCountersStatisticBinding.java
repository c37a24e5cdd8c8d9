/*
 * Holds typed references to the sixteen views of the item_counters_statistic layout: an icon, a
 * main-info row, name and number text views, and three sets of four text views (Meters, Tarif and
 * Usage), each with slots First to Fourth. Both inflate overloads funnel into bind, which looks up
 * every child, stops at the first absent one and otherwise passes all of them to the private
 * constructor. getRoot returns the Card root that bind was given, so the fields and the root
 * always belong to the same inflated tree.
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

public final class ItemCountersStatisticBinding implements ViewBinding {
  /**
   * Private and exposed through getRoot, whose return type narrowed to Card spares callers a cast.
   */
  @NonNull
  private final Card rootView;

  @NonNull
  public final ImageView ivItemCountersStatisticsIcon;

  @NonNull
  public final LinearLayout llItemCountersStatisticsMainInfo;

  /**
   * Each four-slot group is declared in alphabetical name order (First, Fourth, Second, Third)
   * rather than slot order. The constructor and the call in bind follow the same order.
   */
  @NonNull
  public final TextView tvItemCountersStatisticsMetersFirst;

  @NonNull
  public final TextView tvItemCountersStatisticsMetersFourth;

  @NonNull
  public final TextView tvItemCountersStatisticsMetersSecond;

  @NonNull
  public final TextView tvItemCountersStatisticsMetersThird;

  @NonNull
  public final TextView tvItemCountersStatisticsName;

  @NonNull
  public final TextView tvItemCountersStatisticsNumber;

  @NonNull
  public final TextView tvItemCountersStatisticsTarifFirst;

  @NonNull
  public final TextView tvItemCountersStatisticsTarifFourth;

  @NonNull
  public final TextView tvItemCountersStatisticsTarifSecond;

  @NonNull
  public final TextView tvItemCountersStatisticsTarifThird;

  @NonNull
  public final TextView tvItemCountersStatisticsUsageFirst;

  @NonNull
  public final TextView tvItemCountersStatisticsUsageFourth;

  @NonNull
  public final TextView tvItemCountersStatisticsUsageSecond;

  @NonNull
  public final TextView tvItemCountersStatisticsUsageThird;

  /**
   * Arguments are positional and fourteen of them are TextViews. Swapping two in the call from
   * bind still compiles but binds a field to the wrong view, so keep that call in step with this
   * list.
   */
  private ItemCountersStatisticBinding(@NonNull Card rootView,
      @NonNull ImageView ivItemCountersStatisticsIcon,
      @NonNull LinearLayout llItemCountersStatisticsMainInfo,
      @NonNull TextView tvItemCountersStatisticsMetersFirst,
      @NonNull TextView tvItemCountersStatisticsMetersFourth,
      @NonNull TextView tvItemCountersStatisticsMetersSecond,
      @NonNull TextView tvItemCountersStatisticsMetersThird,
      @NonNull TextView tvItemCountersStatisticsName, @NonNull TextView tvItemCountersStatisticsNumber,
      @NonNull TextView tvItemCountersStatisticsTarifFirst,
      @NonNull TextView tvItemCountersStatisticsTarifFourth,
      @NonNull TextView tvItemCountersStatisticsTarifSecond,
      @NonNull TextView tvItemCountersStatisticsTarifThird,
      @NonNull TextView tvItemCountersStatisticsUsageFirst,
      @NonNull TextView tvItemCountersStatisticsUsageFourth,
      @NonNull TextView tvItemCountersStatisticsUsageSecond,
      @NonNull TextView tvItemCountersStatisticsUsageThird) {
    // Each field is final and assigned once here, so the references stay fixed for the life of the
    // binding.
    this.rootView = rootView;
    this.ivItemCountersStatisticsIcon = ivItemCountersStatisticsIcon;
    this.llItemCountersStatisticsMainInfo = llItemCountersStatisticsMainInfo;
    this.tvItemCountersStatisticsMetersFirst = tvItemCountersStatisticsMetersFirst;
    this.tvItemCountersStatisticsMetersFourth = tvItemCountersStatisticsMetersFourth;
    this.tvItemCountersStatisticsMetersSecond = tvItemCountersStatisticsMetersSecond;
    this.tvItemCountersStatisticsMetersThird = tvItemCountersStatisticsMetersThird;
    this.tvItemCountersStatisticsName = tvItemCountersStatisticsName;
    this.tvItemCountersStatisticsNumber = tvItemCountersStatisticsNumber;
    this.tvItemCountersStatisticsTarifFirst = tvItemCountersStatisticsTarifFirst;
    this.tvItemCountersStatisticsTarifFourth = tvItemCountersStatisticsTarifFourth;
    this.tvItemCountersStatisticsTarifSecond = tvItemCountersStatisticsTarifSecond;
    this.tvItemCountersStatisticsTarifThird = tvItemCountersStatisticsTarifThird;
    this.tvItemCountersStatisticsUsageFirst = tvItemCountersStatisticsUsageFirst;
    this.tvItemCountersStatisticsUsageFourth = tvItemCountersStatisticsUsageFourth;
    this.tvItemCountersStatisticsUsageSecond = tvItemCountersStatisticsUsageSecond;
    this.tvItemCountersStatisticsUsageThird = tvItemCountersStatisticsUsageThird;
  }

  @Override
  @NonNull
  public Card getRoot() {
    // Returns the stored Card as is, so every call gives the same instance.
    return rootView;
  }

  @NonNull
  public static ItemCountersStatisticBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without layout params from a container and left
    // detached for the caller to add.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCountersStatisticBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach false so the inflater can build layout params for the root
    // from it, while the returned view stays the root that bind expects. Attaching by hand
    // afterwards keeps that. With attachToParent true the parent must be non-null, or addView
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.item_counters_statistic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The lookups search only below the root, so attaching it to the parent first does not change
    // what bind finds.
    return bind(root);
  }

  /**
   * Lookups run in field order and all sixteen must succeed before the constructor runs. Dropping
   * or renaming any of these ids in the layout makes every bind of it throw.
   */
  @NonNull
  public static ItemCountersStatisticBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block; the id looked up last is then reported.
    int id;
    missingId: {
      id = R.id.iv_item_counters_statistics_icon;
      // findChildViewById returns null when no view below the root has this id, which is what
      // leaves the block early. A view with this id but of another type does not yield null; it
      // fails with ClassCastException on this assignment instead.
      ImageView ivItemCountersStatisticsIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivItemCountersStatisticsIcon == null) {
        break missingId;
      }

      id = R.id.ll_item_counters_statistics_main_info;
      LinearLayout llItemCountersStatisticsMainInfo = ViewBindings.findChildViewById(rootView, id);
      if (llItemCountersStatisticsMainInfo == null) {
        break missingId;
      }

      id = R.id.tv_item_counters_statistics_meters_first;
      TextView tvItemCountersStatisticsMetersFirst = ViewBindings.findChildViewById(rootView, id);
      if (tvItemCountersStatisticsMetersFirst == null) {
        break missingId;
      }

      id = R.id.tv_item_counters_statistics_meters_fourth;
      TextView tvItemCountersStatisticsMetersFourth = ViewBindings.findChildViewById(rootView, id);
      if (tvItemCountersStatisticsMetersFourth == null) {
        break missingId;
      }

      id = R.id.tv_item_counters_statistics_meters_second;
      TextView tvItemCountersStatisticsMetersSecond = ViewBindings.findChildViewById(rootView, id);
      if (tvItemCountersStatisticsMetersSecond == null) {
        break missingId;
      }

      id = R.id.tv_item_counters_statistics_meters_third;
      TextView tvItemCountersStatisticsMetersThird = ViewBindings.findChildViewById(rootView, id);
      if (tvItemCountersStatisticsMetersThird == null) {
        break missingId;
      }

      id = R.id.tv_item_counters_statistics_name;
      TextView tvItemCountersStatisticsName = ViewBindings.findChildViewById(rootView, id);
      if (tvItemCountersStatisticsName == null) {
        break missingId;
      }

      id = R.id.tv_item_counters_statistics_number;
      TextView tvItemCountersStatisticsNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvItemCountersStatisticsNumber == null) {
        break missingId;
      }

      id = R.id.tv_item_counters_statistics_tarif_first;
      TextView tvItemCountersStatisticsTarifFirst = ViewBindings.findChildViewById(rootView, id);
      if (tvItemCountersStatisticsTarifFirst == null) {
        break missingId;
      }

      id = R.id.tv_item_counters_statistics_tarif_fourth;
      TextView tvItemCountersStatisticsTarifFourth = ViewBindings.findChildViewById(rootView, id);
      if (tvItemCountersStatisticsTarifFourth == null) {
        break missingId;
      }

      id = R.id.tv_item_counters_statistics_tarif_second;
      TextView tvItemCountersStatisticsTarifSecond = ViewBindings.findChildViewById(rootView, id);
      if (tvItemCountersStatisticsTarifSecond == null) {
        break missingId;
      }

      id = R.id.tv_item_counters_statistics_tarif_third;
      TextView tvItemCountersStatisticsTarifThird = ViewBindings.findChildViewById(rootView, id);
      if (tvItemCountersStatisticsTarifThird == null) {
        break missingId;
      }

      id = R.id.tv_item_counters_statistics_usage_first;
      TextView tvItemCountersStatisticsUsageFirst = ViewBindings.findChildViewById(rootView, id);
      if (tvItemCountersStatisticsUsageFirst == null) {
        break missingId;
      }

      id = R.id.tv_item_counters_statistics_usage_fourth;
      TextView tvItemCountersStatisticsUsageFourth = ViewBindings.findChildViewById(rootView, id);
      if (tvItemCountersStatisticsUsageFourth == null) {
        break missingId;
      }

      id = R.id.tv_item_counters_statistics_usage_second;
      TextView tvItemCountersStatisticsUsageSecond = ViewBindings.findChildViewById(rootView, id);
      if (tvItemCountersStatisticsUsageSecond == null) {
        break missingId;
      }

      id = R.id.tv_item_counters_statistics_usage_third;
      TextView tvItemCountersStatisticsUsageThird = ViewBindings.findChildViewById(rootView, id);
      if (tvItemCountersStatisticsUsageThird == null) {
        break missingId;
      }

      // The root element of item_counters_statistic must be a Card, or this cast throws
      // ClassCastException. The argument order matches the constructor's, including the
      // alphabetical slot order.
      return new ItemCountersStatisticBinding((Card) rootView, ivItemCountersStatisticsIcon,
          llItemCountersStatisticsMainInfo, tvItemCountersStatisticsMetersFirst,
          tvItemCountersStatisticsMetersFourth, tvItemCountersStatisticsMetersSecond,
          tvItemCountersStatisticsMetersThird, tvItemCountersStatisticsName,
          tvItemCountersStatisticsNumber, tvItemCountersStatisticsTarifFirst,
          tvItemCountersStatisticsTarifFourth, tvItemCountersStatisticsTarifSecond,
          tvItemCountersStatisticsTarifThird, tvItemCountersStatisticsUsageFirst,
          tvItemCountersStatisticsUsageFourth, tvItemCountersStatisticsUsageSecond,
          tvItemCountersStatisticsUsageThird);
    }
    // getResourceName turns the int id into the form package:id/entry. For example, if
    // tv_item_counters_statistics_tarif_second and every Usage view were absent, the message names
    // only tarif_second, since it is checked before the Usage group.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
