/*
 * Binds the item_bid_disabled layout, whose ConstraintLayout root is exposed twice: as the root
 * and as bidsDisabledPlaceholder. bind looks up an ImageView and a TextView inside it by id, and
 * both inflate overloads end with bind. The private constructor just stores the four references.
 */
package com.ub.smartresident.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ub.smartresident.R;

public final class ItemBidDisabledBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout bidsDisabledPlaceholder;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView textView20;

  private ItemBidDisabledBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bidsDisabledPlaceholder, @NonNull ImageView ivIcon,
      @NonNull TextView textView20) {
    this.rootView = rootView;
    this.bidsDisabledPlaceholder = bidsDisabledPlaceholder;
    this.ivIcon = ivIcon;
    this.textView20 = textView20;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBidDisabledBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBidDisabledBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params because attach is false. The addView below runs when
    // attachToParent is true and needs parent to be non-null.
    View root = inflater.inflate(R.layout.item_bid_disabled, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBidDisabledBinding bind(@NonNull View rootView) {
    // id holds the view looked up last, so a missing view can be named in the error.
    int id;
    missingId: {
      // The placeholder is the root view itself, not a child, so it takes no lookup and cannot be
      // missing. Both fields refer to one object. A root that is not a ConstraintLayout throws
      // ClassCastException here.
      ConstraintLayout bidsDisabledPlaceholder = (ConstraintLayout) rootView;

      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      // This is reached only when iv_icon was found. A missing textView20 leaves id at
      // R.id.textView20 for the error below.
      id = R.id.textView20;
      TextView textView20 = ViewBindings.findChildViewById(rootView, id);
      if (textView20 == null) {
        break missingId;
      }

      return new ItemBidDisabledBinding((ConstraintLayout) rootView, bidsDisabledPlaceholder,
          ivIcon, textView20);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
