/*
 * Binds the item_dialog_detail layout, a LinearLayout holding two text views, which are presumably
 * a label and an amount shown as one row. Both inflate paths end in bind, which checks that each
 * text view exists before it builds the instance. The binding is fixed once created and simply
 * hands out the views it found.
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

public final class ItemDialogDetailBinding implements ViewBinding {
  /**
   * Returned by getRoot with the narrower LinearLayout type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvDetailAmount;

  @NonNull
  public final TextView tvDetailTitle;

  /**
   * Only bind calls this, after confirming that both text views are present.
   */
  private ItemDialogDetailBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvDetailAmount, @NonNull TextView tvDetailTitle) {
    this.rootView = rootView;
    this.tvDetailAmount = tvDetailAmount;
    this.tvDetailTitle = tvDetailTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDialogDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so any layout params in the root element are not resolved against
    // a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDialogDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the returned view is the layout root; the parent, when given, only
    // shapes its layout params.
    View root = inflater.inflate(R.layout.item_dialog_detail, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachment is requested with a null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDialogDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Looks up the amount first and then the title, so if both are missing, only tv_detail_amount
    // appears in the error.
    missingId: {
      id = R.id.tv_detail_amount;
      TextView tvDetailAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvDetailAmount == null) {
        break missingId;
      }

      id = R.id.tv_detail_title;
      TextView tvDetailTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDetailTitle == null) {
        break missingId;
      }

      // Casts the root to LinearLayout, which fails with ClassCastException if the view passed to
      // bind has another type.
      return new ItemDialogDetailBinding((LinearLayout) rootView, tvDetailAmount, tvDetailTitle);
    }
    // Maps the failing id to its package:id/entry name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
