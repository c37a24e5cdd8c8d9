/*
 * Binds preview_image_item, a FrameLayout holding two image views. One is a plain ImageView, and
 * the other is a SubsamplingScaleImageView. inflate builds the tree and passes the root to bind.
 * bind finds both views by id and returns a binding only when both exist. Otherwise it throws,
 * naming the missing id.
 */
package com.ub.smartresident.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.ub.smartresident.R;

public final class PreviewImageItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView gifImageView;

  @NonNull
  public final SubsamplingScaleImageView zoomImageView;

  private PreviewImageItemBinding(@NonNull FrameLayout rootView, @NonNull ImageView gifImageView,
      @NonNull SubsamplingScaleImageView zoomImageView) {
    this.rootView = rootView;
    this.gifImageView = gifImageView;
    this.zoomImageView = zoomImageView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PreviewImageItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PreviewImageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for the root's layout params. When attachToParent is true, parent
    // must be non-null for the addView below.
    View root = inflater.inflate(R.layout.preview_image_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PreviewImageItemBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block with its id for the error below.
    int id;
    // gifImageView is searched before zoomImageView. If both are absent, the error names
    // gifImageView, because the block is left before id changes.
    missingId: {
      id = R.id.gifImageView;
      ImageView gifImageView = ViewBindings.findChildViewById(rootView, id);
      if (gifImageView == null) {
        break missingId;
      }

      id = R.id.zoomImageView;
      // The found view is returned as a SubsamplingScaleImageView. If the view with this id is of
      // another type, a ClassCastException is thrown instead of the missing-view error.
      SubsamplingScaleImageView zoomImageView = ViewBindings.findChildViewById(rootView, id);
      if (zoomImageView == null) {
        break missingId;
      }

      // A root that is not a FrameLayout makes this cast throw a ClassCastException.
      return new PreviewImageItemBinding((FrameLayout) rootView, gifImageView, zoomImageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
