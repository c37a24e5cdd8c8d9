/*
 * Wraps the item_bid_create_title layout, whose LinearLayout root holds one TextView for the
 * title. inflate builds the tree and passes it to bind, which finds that TextView by id and stores
 * it with the root.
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

public final class ItemBidCreateTitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvBidCreateTitle;

  private ItemBidCreateTitleBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvBidCreateTitle) {
    this.rootView = rootView;
    this.tvBidCreateTitle = tvBidCreateTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBidCreateTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBidCreateTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached, so parent only shapes the layout params. The explicit
    // addView needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_bid_create_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBidCreateTitleBinding bind(@NonNull View rootView) {
    int id = R.id.tv_bid_create_title;
    TextView tvBidCreateTitle = ViewBindings.findChildViewById(rootView, id);
    // With a single child there is no labeled block: a missing title view throws at once. The
    // message ends in the resource's full name, such as id/tv_bid_create_title.
    if (tvBidCreateTitle == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new ItemBidCreateTitleBinding((LinearLayout) rootView, tvBidCreateTitle);
  }
}
