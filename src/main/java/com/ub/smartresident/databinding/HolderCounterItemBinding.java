/*
 * Builds a typed holder for the views of the holder_counter_item layout, a FrameLayout tree with
 * twenty-three required child views. Both inflate methods inflate the layout and end in bind, and
 * callers with an already inflated tree can call bind directly. bind looks up every id under the
 * root in a fixed order and constructs the holder only when all of them are present, so each
 * public field is non-null once an instance exists. The first absent id aborts the lookup with a
 * NullPointerException naming that resource, and no partial holder is ever returned.
 */
package com.ub.smartresident.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ub.smartresident.R;

public final class HolderCounterItemBinding implements ViewBinding {
  /**
   * Typed as FrameLayout because bind casts the inflated root to that class, and getRoot hands
   * back this same instance.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView counterItemAlertIcon;

  @NonNull
  public final ConstraintLayout counterItemAlertLayout;

  @NonNull
  public final TextView counterItemAlertMessage;

  @NonNull
  public final LinearLayout counterItemAnimatedLayout;

  @NonNull
  public final AppCompatButton counterItemButtonAddRates;

  @NonNull
  public final AppCompatButton counterItemButtonHistory;

  @NonNull
  public final CardView counterItemCard;

  @NonNull
  public final ConstraintLayout counterItemCardLayout;

  @NonNull
  public final LinearLayout counterItemConsumption;

  @NonNull
  public final ImageView counterItemExpandIcon;

  @NonNull
  public final ImageView counterItemIcon;

  @NonNull
  public final LinearLayout counterItemIndication;

  @NonNull
  public final TextView counterItemInfo;

  @NonNull
  public final TextView counterItemName;

  @NonNull
  public final LinearLayout counterItemSendingsLayout;

  @NonNull
  public final ConstraintLayout counterItemSmartAlert;

  @NonNull
  public final ImageView counterItemSmartIcon;

  @NonNull
  public final LinearLayout counterItemTarif;

  @NonNull
  public final ImageView imageView5;

  @NonNull
  public final TextView textView23;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final TextView textView6;

  /**
   * Private, so bind is the only way to build an instance; it stores the views as bind found them
   * and does no checks of its own, relying on bind having rejected every null.
   */
  private HolderCounterItemBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView counterItemAlertIcon, @NonNull ConstraintLayout counterItemAlertLayout,
      @NonNull TextView counterItemAlertMessage, @NonNull LinearLayout counterItemAnimatedLayout,
      @NonNull AppCompatButton counterItemButtonAddRates,
      @NonNull AppCompatButton counterItemButtonHistory, @NonNull CardView counterItemCard,
      @NonNull ConstraintLayout counterItemCardLayout,
      @NonNull LinearLayout counterItemConsumption, @NonNull ImageView counterItemExpandIcon,
      @NonNull ImageView counterItemIcon, @NonNull LinearLayout counterItemIndication,
      @NonNull TextView counterItemInfo, @NonNull TextView counterItemName,
      @NonNull LinearLayout counterItemSendingsLayout,
      @NonNull ConstraintLayout counterItemSmartAlert, @NonNull ImageView counterItemSmartIcon,
      @NonNull LinearLayout counterItemTarif, @NonNull ImageView imageView5,
      @NonNull TextView textView23, @NonNull TextView textView4, @NonNull TextView textView5,
      @NonNull TextView textView6) {
    this.rootView = rootView;
    this.counterItemAlertIcon = counterItemAlertIcon;
    this.counterItemAlertLayout = counterItemAlertLayout;
    this.counterItemAlertMessage = counterItemAlertMessage;
    this.counterItemAnimatedLayout = counterItemAnimatedLayout;
    this.counterItemButtonAddRates = counterItemButtonAddRates;
    this.counterItemButtonHistory = counterItemButtonHistory;
    this.counterItemCard = counterItemCard;
    this.counterItemCardLayout = counterItemCardLayout;
    this.counterItemConsumption = counterItemConsumption;
    this.counterItemExpandIcon = counterItemExpandIcon;
    this.counterItemIcon = counterItemIcon;
    this.counterItemIndication = counterItemIndication;
    this.counterItemInfo = counterItemInfo;
    this.counterItemName = counterItemName;
    this.counterItemSendingsLayout = counterItemSendingsLayout;
    this.counterItemSmartAlert = counterItemSmartAlert;
    this.counterItemSmartIcon = counterItemSmartIcon;
    this.counterItemTarif = counterItemTarif;
    this.imageView5 = imageView5;
    this.textView23 = textView23;
    this.textView4 = textView4;
    this.textView5 = textView5;
    this.textView6 = textView6;
  }

  /**
   * Declares FrameLayout, narrower than the interface's View, so callers can use the root as a
   * FrameLayout without a cast.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderCounterItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params from a container and is attached nowhere,
    // so the caller must place getRoot in a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderCounterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent only so the inflater can create matching LayoutParams for the root, while
    // false keeps it unattached; attaching by hand below lets bind run on the layout's own root
    // instead of the parent that a true flag would return.
    View root = inflater.inflate(R.layout.holder_counter_item, parent, false);
    if (attachToParent) {
      // Adds the root as the last child of parent, keeping the layout params created during
      // inflation.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderCounterItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Ids are checked in this fixed order, so when several views are missing the error names the
      // earliest; for example, with both counter_item_card and textView6 absent only
      // counter_item_card is reported.
      id = R.id.counter_item_alert_icon;
      // findChildViewById searches the children of rootView, not rootView itself, so each id must
      // sit on a descendant; the generic result is cast to the declared type, so a view of the
      // wrong class fails with ClassCastException.
      ImageView counterItemAlertIcon = ViewBindings.findChildViewById(rootView, id);
      if (counterItemAlertIcon == null) {
        // Breaking here skips every later lookup and the constructor, reaching the error path with
        // id still set to counter_item_alert_icon.
        break missingId;
      }

      id = R.id.counter_item_alert_layout;
      ConstraintLayout counterItemAlertLayout = ViewBindings.findChildViewById(rootView, id);
      if (counterItemAlertLayout == null) {
        break missingId;
      }

      id = R.id.counter_item_alert_message;
      TextView counterItemAlertMessage = ViewBindings.findChildViewById(rootView, id);
      if (counterItemAlertMessage == null) {
        break missingId;
      }

      id = R.id.counter_item_animated_layout;
      LinearLayout counterItemAnimatedLayout = ViewBindings.findChildViewById(rootView, id);
      if (counterItemAnimatedLayout == null) {
        break missingId;
      }

      id = R.id.counter_item_button_add_rates;
      AppCompatButton counterItemButtonAddRates = ViewBindings.findChildViewById(rootView, id);
      if (counterItemButtonAddRates == null) {
        break missingId;
      }

      id = R.id.counter_item_button_history;
      AppCompatButton counterItemButtonHistory = ViewBindings.findChildViewById(rootView, id);
      if (counterItemButtonHistory == null) {
        break missingId;
      }

      id = R.id.counter_item_card;
      CardView counterItemCard = ViewBindings.findChildViewById(rootView, id);
      if (counterItemCard == null) {
        break missingId;
      }

      id = R.id.counter_item_card_layout;
      ConstraintLayout counterItemCardLayout = ViewBindings.findChildViewById(rootView, id);
      if (counterItemCardLayout == null) {
        break missingId;
      }

      id = R.id.counter_item_consumption;
      LinearLayout counterItemConsumption = ViewBindings.findChildViewById(rootView, id);
      if (counterItemConsumption == null) {
        break missingId;
      }

      id = R.id.counter_item_expand_icon;
      ImageView counterItemExpandIcon = ViewBindings.findChildViewById(rootView, id);
      if (counterItemExpandIcon == null) {
        break missingId;
      }

      id = R.id.counter_item_icon;
      ImageView counterItemIcon = ViewBindings.findChildViewById(rootView, id);
      if (counterItemIcon == null) {
        break missingId;
      }

      id = R.id.counter_item_indication;
      LinearLayout counterItemIndication = ViewBindings.findChildViewById(rootView, id);
      if (counterItemIndication == null) {
        break missingId;
      }

      id = R.id.counter_item_info;
      TextView counterItemInfo = ViewBindings.findChildViewById(rootView, id);
      if (counterItemInfo == null) {
        break missingId;
      }

      id = R.id.counter_item_name;
      TextView counterItemName = ViewBindings.findChildViewById(rootView, id);
      if (counterItemName == null) {
        break missingId;
      }

      id = R.id.counter_item_sendings_layout;
      LinearLayout counterItemSendingsLayout = ViewBindings.findChildViewById(rootView, id);
      if (counterItemSendingsLayout == null) {
        break missingId;
      }

      id = R.id.counter_item_smart_alert;
      ConstraintLayout counterItemSmartAlert = ViewBindings.findChildViewById(rootView, id);
      if (counterItemSmartAlert == null) {
        break missingId;
      }

      id = R.id.counter_item_smart_icon;
      ImageView counterItemSmartIcon = ViewBindings.findChildViewById(rootView, id);
      if (counterItemSmartIcon == null) {
        break missingId;
      }

      id = R.id.counter_item_tarif;
      LinearLayout counterItemTarif = ViewBindings.findChildViewById(rootView, id);
      if (counterItemTarif == null) {
        break missingId;
      }

      id = R.id.imageView5;
      ImageView imageView5 = ViewBindings.findChildViewById(rootView, id);
      if (imageView5 == null) {
        break missingId;
      }

      id = R.id.textView23;
      TextView textView23 = ViewBindings.findChildViewById(rootView, id);
      if (textView23 == null) {
        break missingId;
      }

      id = R.id.textView4;
      TextView textView4 = ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      id = R.id.textView5;
      TextView textView5 = ViewBindings.findChildViewById(rootView, id);
      if (textView5 == null) {
        break missingId;
      }

      // Last lookup; once it passes, every local above is known to be non-null.
      id = R.id.textView6;
      TextView textView6 = ViewBindings.findChildViewById(rootView, id);
      if (textView6 == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; a root that is not a FrameLayout fails at this
      // cast with ClassCastException rather than with the missing-view error.
      return new HolderCounterItemBinding((FrameLayout) rootView, counterItemAlertIcon,
          counterItemAlertLayout, counterItemAlertMessage, counterItemAnimatedLayout,
          counterItemButtonAddRates, counterItemButtonHistory, counterItemCard,
          counterItemCardLayout, counterItemConsumption, counterItemExpandIcon, counterItemIcon,
          counterItemIndication, counterItemInfo, counterItemName, counterItemSendingsLayout,
          counterItemSmartAlert, counterItemSmartIcon, counterItemTarif, imageView5, textView23,
          textView4, textView5, textView6);
    }
    // Reached only through a break, with id holding the failed lookup; getResourceName turns it
    // into the full package:type/entry name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
