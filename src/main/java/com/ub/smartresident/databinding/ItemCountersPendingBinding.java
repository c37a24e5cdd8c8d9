/*
 * Binds the item_counters_pending layout, whose root ConstraintLayout is also exposed as the
 * bidPendingSplash field and holds a description TextView, an image and a title TextView. inflate
 * creates the tree and passes it to bind. bind casts the root first, then finds the three children
 * by id and hands them all to the private constructor.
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

public final class ItemCountersPendingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView; it is taken from the root itself, not found by id.
   */
  @NonNull
  public final ConstraintLayout bidPendingSplash;

  @NonNull
  public final TextView bidPendingSplashDescription;

  @NonNull
  public final ImageView bidPendingSplashImage;

  @NonNull
  public final TextView bidPendingSplashTitle;

  private ItemCountersPendingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bidPendingSplash, @NonNull TextView bidPendingSplashDescription,
      @NonNull ImageView bidPendingSplashImage, @NonNull TextView bidPendingSplashTitle) {
    this.rootView = rootView;
    this.bidPendingSplash = bidPendingSplash;
    this.bidPendingSplashDescription = bidPendingSplashDescription;
    this.bidPendingSplashImage = bidPendingSplashImage;
    this.bidPendingSplashTitle = bidPendingSplashTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCountersPendingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCountersPendingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed just for layout params; the explicit addView that follows needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_counters_pending, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Unlike the other bindings in this package, this one casts the root before any lookup. A root
   * that is not a ConstraintLayout therefore throws ClassCastException even when a child is also
   * missing.
   */
  @NonNull
  public static ItemCountersPendingBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out with its id for the error message.
    ConstraintLayout bidPendingSplash = (ConstraintLayout) rootView;
    int id;
    // Lookups run description, image, title, and the first null breaks out with id still holding
    // that view's id. For example, with image and title both absent, the message names
    // bid_pending_splash_image.
    missingId: {
      id = R.id.bid_pending_splash_description;
      TextView bidPendingSplashDescription = ViewBindings.findChildViewById(rootView, id);
      if (bidPendingSplashDescription == null) {
        break missingId;
      }

      id = R.id.bid_pending_splash_image;
      ImageView bidPendingSplashImage = ViewBindings.findChildViewById(rootView, id);
      if (bidPendingSplashImage == null) {
        break missingId;
      }

      id = R.id.bid_pending_splash_title;
      TextView bidPendingSplashTitle = ViewBindings.findChildViewById(rootView, id);
      if (bidPendingSplashTitle == null) {
        break missingId;
      }

      // rootView is passed twice, as the root and as bidPendingSplash, so both references point at
      // one view.
      return new ItemCountersPendingBinding((ConstraintLayout) rootView, bidPendingSplash,
          bidPendingSplashDescription, bidPendingSplashImage, bidPendingSplashTitle);
    }
    // Reached only after a break, which is the only way out of the block other than the return.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
