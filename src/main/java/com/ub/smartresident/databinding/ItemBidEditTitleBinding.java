/*
 * Binds the item_bid_edit_title layout: a LinearLayout root holding two TextViews, bidNumber and
 * bidTitle. inflate builds the tree and hands it to bind. bind looks up both views by id before
 * the private constructor stores them.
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

public final class ItemBidEditTitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView bidNumber;

  @NonNull
  public final TextView bidTitle;

  private ItemBidEditTitleBinding(@NonNull LinearLayout rootView, @NonNull TextView bidNumber,
      @NonNull TextView bidTitle) {
    this.rootView = rootView;
    this.bidNumber = bidNumber;
    this.bidTitle = bidTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBidEditTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBidEditTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false, so the new view is not added yet and parent only supplies layout params.
    // The manual addView that follows needs parent to be non-null.
    View root = inflater.inflate(R.layout.item_bid_edit_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBidEditTitleBinding bind(@NonNull View rootView) {
    // id holds the view looked up last, so a missing view can be named in the error.
    int id;
    // bid_number is resolved first. If it is missing, the block ends with id still set to it, so
    // the exception names bid_number even when bid_title is absent too.
    missingId: {
      id = R.id.bid_number;
      TextView bidNumber = ViewBindings.findChildViewById(rootView, id);
      if (bidNumber == null) {
        break missingId;
      }

      id = R.id.bid_title;
      TextView bidTitle = ViewBindings.findChildViewById(rootView, id);
      if (bidTitle == null) {
        break missingId;
      }

      return new ItemBidEditTitleBinding((LinearLayout) rootView, bidNumber, bidTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
