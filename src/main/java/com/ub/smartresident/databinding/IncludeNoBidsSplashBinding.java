/*
 * Wraps the include_no_bids_splash layout, whose root ConstraintLayout is itself the noBidsSplash
 * view, together with one image and two text views inside it. Both inflate methods inflate the
 * layout unattached, optionally add it to a parent, and then call bind. bind verifies the child
 * ids in order and throws a NullPointerException naming the first one missing.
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

public final class IncludeNoBidsSplashBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageView14;

  @NonNull
  public final ConstraintLayout noBidsSplash;

  @NonNull
  public final TextView textView13;

  @NonNull
  public final TextView textView14;

  private IncludeNoBidsSplashBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageView14, @NonNull ConstraintLayout noBidsSplash,
      @NonNull TextView textView13, @NonNull TextView textView14) {
    this.rootView = rootView;
    this.imageView14 = imageView14;
    this.noBidsSplash = noBidsSplash;
    this.textView13 = textView13;
    this.textView14 = textView14;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeNoBidsSplashBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the caller is responsible for placing getRoot
    // in the hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeNoBidsSplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached but with parent so that layout params are created, then attaches by hand
    // so bind receives the layout's own root, not the parent.
    View root = inflater.inflate(R.layout.include_no_bids_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeNoBidsSplashBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.imageView14;
      ImageView imageView14 = ViewBindings.findChildViewById(rootView, id);
      if (imageView14 == null) {
        break missingId;
      }

      // The root is used directly because findChildViewById only looks among descendants and would
      // never match the root's own id; as a result noBidsSplash and getRoot are the same object.
      ConstraintLayout noBidsSplash = (ConstraintLayout) rootView;

      id = R.id.textView13;
      TextView textView13 = ViewBindings.findChildViewById(rootView, id);
      if (textView13 == null) {
        break missingId;
      }

      id = R.id.textView14;
      TextView textView14 = ViewBindings.findChildViewById(rootView, id);
      if (textView14 == null) {
        break missingId;
      }

      // Casts the root again for the root field; a root of any other class has already failed at
      // the earlier cast with ClassCastException.
      return new IncludeNoBidsSplashBinding((ConstraintLayout) rootView, imageView14, noBidsSplash,
          textView13, textView14);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
