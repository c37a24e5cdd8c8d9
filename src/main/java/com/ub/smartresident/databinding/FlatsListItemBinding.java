/*
 * Binds the flats_list_item layout: a ConstraintLayout root with a divider, two images and two
 * text views. inflate produces the tree from the layout resource and delegates to bind. bind
 * checks the five children in field order and builds the binding once every one is present. The
 * fields are final and set once in the private constructor, so a binding stays tied to the tree it
 * was made from.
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

public final class FlatsListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View, so a view of any class carrying this ID satisfies the lookup.
   */
  @NonNull
  public final View flatItemDivider;

  @NonNull
  public final ImageView imageView11;

  @NonNull
  public final ImageView imageViewFlatPhoto;

  @NonNull
  public final TextView textViewAddress;

  @NonNull
  public final TextView textViewMcName;

  private FlatsListItemBinding(@NonNull ConstraintLayout rootView, @NonNull View flatItemDivider,
      @NonNull ImageView imageView11, @NonNull ImageView imageViewFlatPhoto,
      @NonNull TextView textViewAddress, @NonNull TextView textViewMcName) {
    this.rootView = rootView;
    this.flatItemDivider = flatItemDivider;
    this.imageView11 = imageView11;
    this.imageViewFlatPhoto = imageViewFlatPhoto;
    this.textViewAddress = textViewAddress;
    this.textViewMcName = textViewMcName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FlatsListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FlatsListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent lets the inflater build layout params for the root, while attaching is left
    // to the branch below so the binding wraps the root, not the parent.
    View root = inflater.inflate(R.layout.flats_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FlatsListItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // Checks stop at the first failure: with imageView11 and textViewAddress both missing, only
    // imageView11 is named in the exception.
    missingId: {
      id = R.id.flatItemDivider;
      View flatItemDivider = ViewBindings.findChildViewById(rootView, id);
      if (flatItemDivider == null) {
        break missingId;
      }

      id = R.id.imageView11;
      ImageView imageView11 = ViewBindings.findChildViewById(rootView, id);
      if (imageView11 == null) {
        break missingId;
      }

      id = R.id.imageViewFlatPhoto;
      ImageView imageViewFlatPhoto = ViewBindings.findChildViewById(rootView, id);
      if (imageViewFlatPhoto == null) {
        break missingId;
      }

      id = R.id.textViewAddress;
      TextView textViewAddress = ViewBindings.findChildViewById(rootView, id);
      if (textViewAddress == null) {
        break missingId;
      }

      id = R.id.textViewMcName;
      TextView textViewMcName = ViewBindings.findChildViewById(rootView, id);
      if (textViewMcName == null) {
        break missingId;
      }

      // The cast runs only after all five lookups succeed; a root of another type then throws
      // ClassCastException.
      return new FlatsListItemBinding((ConstraintLayout) rootView, flatItemDivider, imageView11,
          imageViewFlatPhoto, textViewAddress, textViewMcName);
    }
    // getResourceName turns the numeric ID into the package:type/entry form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
