/*
 * Binds the item_bid layout: a LinearLayout root with six TextViews for button, message, number,
 * start work, status and title. inflate builds the tree and calls bind. bind looks up each child
 * by id in a fixed order and returns a binding only when all six are present; otherwise it throws
 * a NullPointerException naming the first missing id. getRoot returns the root.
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

public final class ItemBidBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView bidButton;

  @NonNull
  public final TextView bidMessage;

  @NonNull
  public final TextView bidNumber;

  @NonNull
  public final TextView bidStartWork;

  @NonNull
  public final TextView bidStatus;

  @NonNull
  public final TextView bidTitle;

  /**
   * Private, so instances exist only after bind has found all six children.
   */
  private ItemBidBinding(@NonNull LinearLayout rootView, @NonNull TextView bidButton,
      @NonNull TextView bidMessage, @NonNull TextView bidNumber, @NonNull TextView bidStartWork,
      @NonNull TextView bidStatus, @NonNull TextView bidTitle) {
    this.rootView = rootView;
    this.bidButton = bidButton;
    this.bidMessage = bidMessage;
    this.bidNumber = bidNumber;
    this.bidStartWork = bidStartWork;
    this.bidStatus = bidStatus;
    this.bidTitle = bidTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBidBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBidBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // parent informs layout parameters but the view is not attached here. The explicit addView
    // attaches it on request and then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_bid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBidBinding bind(@NonNull View rootView) {
    int id;
    // Six lookups share one exit: a null result at any step breaks here, and id keeps that step's
    // value. Example: with bid_button and bid_message present but bid_number missing, the error
    // names bid_number and the last three ids are never searched.
    missingId: {
      id = R.id.bid_button;
      TextView bidButton = ViewBindings.findChildViewById(rootView, id);
      if (bidButton == null) {
        break missingId;
      }

      id = R.id.bid_message;
      TextView bidMessage = ViewBindings.findChildViewById(rootView, id);
      if (bidMessage == null) {
        break missingId;
      }

      id = R.id.bid_number;
      TextView bidNumber = ViewBindings.findChildViewById(rootView, id);
      if (bidNumber == null) {
        break missingId;
      }

      id = R.id.bid_start_work;
      TextView bidStartWork = ViewBindings.findChildViewById(rootView, id);
      if (bidStartWork == null) {
        break missingId;
      }

      id = R.id.bid_status;
      TextView bidStatus = ViewBindings.findChildViewById(rootView, id);
      if (bidStatus == null) {
        break missingId;
      }

      id = R.id.bid_title;
      TextView bidTitle = ViewBindings.findChildViewById(rootView, id);
      if (bidTitle == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; another root type throws ClassCastException despite all
      // children being found.
      return new ItemBidBinding((LinearLayout) rootView, bidButton, bidMessage, bidNumber,
          bidStartWork, bidStatus, bidTitle);
    }
    // Translates the failing id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
