/*
 * Binds the item_bid_create_category_item layout, whose LinearLayout root also serves as the
 * llCategoryTitle field and holds a tv_category_title TextView. inflate builds the view and calls
 * bind. bind reuses the root for that field, looks up the text by id, and either wraps them or
 * throws naming the missing id.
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

public final class ItemBidCreateCategoryItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Always the same object as rootView, because bind assigns it from the root rather than from a
   * child lookup.
   */
  @NonNull
  public final LinearLayout llCategoryTitle;

  @NonNull
  public final TextView tvCategoryTitle;

  private ItemBidCreateCategoryItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llCategoryTitle, @NonNull TextView tvCategoryTitle) {
    this.rootView = rootView;
    this.llCategoryTitle = llCategoryTitle;
    this.tvCategoryTitle = tvCategoryTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBidCreateCategoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBidCreateCategoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_bid_create_category_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBidCreateCategoryItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is taken directly instead of being searched by id. This cast throws
      // ClassCastException before any lookup if the root is not a LinearLayout.
      LinearLayout llCategoryTitle = (LinearLayout) rootView;

      // The only child lookup; a null result breaks out to the error path with id still set to
      // tv_category_title.
      id = R.id.tv_category_title;
      TextView tvCategoryTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCategoryTitle == null) {
        break missingId;
      }

      return new ItemBidCreateCategoryItemBinding((LinearLayout) rootView, llCategoryTitle,
          tvCategoryTitle);
    }
    // The id can only be tv_category_title here, since it is the sole lookup that breaks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
