/*
 * Binds the item_bid_create_photo layout: a LinearLayout root with a FlexboxLayout for photos and
 * a TextView for picking an image. inflate builds the tree and delegates to bind. bind checks that
 * both children exist and only then constructs the binding, so every field is non-null once an
 * instance exists.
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

import com.google.android.flexbox.FlexboxLayout;
import com.ub.smartresident.R;

public final class ItemBidCreatePhotoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FlexboxLayout flexPhoto;

  @NonNull
  public final TextView tvPickImage;

  private ItemBidCreatePhotoBinding(@NonNull LinearLayout rootView,
      @NonNull FlexboxLayout flexPhoto, @NonNull TextView tvPickImage) {
    this.rootView = rootView;
    this.flexPhoto = flexPhoto;
    this.tvPickImage = tvPickImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBidCreatePhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBidCreatePhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, if given, only provides layout params here because attach is false. It is added
    // below only when attachToParent is true, which then requires parent to be non-null.
    View root = inflater.inflate(R.layout.item_bid_create_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBidCreatePhotoBinding bind(@NonNull View rootView) {
    // id holds the view looked up last, so a missing view can be named in the error.
    int id;
    // flex_photo is checked before tv_pick_image, so when both are absent the exception names
    // flex_photo.
    missingId: {
      id = R.id.flex_photo;
      FlexboxLayout flexPhoto = ViewBindings.findChildViewById(rootView, id);
      if (flexPhoto == null) {
        break missingId;
      }

      id = R.id.tv_pick_image;
      TextView tvPickImage = ViewBindings.findChildViewById(rootView, id);
      if (tvPickImage == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other root throws
      // ClassCastException here.
      return new ItemBidCreatePhotoBinding((LinearLayout) rootView, flexPhoto, tvPickImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
