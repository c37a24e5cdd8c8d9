/*
 * Binds the item_history_photo layout, a FrameLayout root holding one RoundedImageView, to typed
 * fields. Either inflate overload inflates the layout and passes its root to bind. bind looks up
 * the image by id, then either builds the holder or throws if the image is absent.
 */
package com.ub.smartresident.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;
import com.ub.smartresident.R;

public final class ItemHistoryPhotoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RoundedImageView imageHistory;

  /**
   * Private, so instances come only from bind, and only after imageHistory has passed its null
   * check.
   */
  private ItemHistoryPhotoBinding(@NonNull FrameLayout rootView,
      @NonNull RoundedImageView imageHistory) {
    this.rootView = rootView;
    this.imageHistory = imageHistory;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHistoryPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHistoryPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false still lets the inflater build the root's LayoutParams
    // from parent. Attaching is done by hand below, so attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_history_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHistoryPhotoBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      RoundedImageView imageHistory = ViewBindings.findChildViewById(rootView, R.id.image_history);
      if (imageHistory == null) {
        id = R.id.image_history;
        break missingId;
      }

      return new ItemHistoryPhotoBinding((FrameLayout) rootView, imageHistory);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For example, a layout with no image_history view produces the message "Missing required view
    // with ID: " followed by a name of the form package:id/image_history.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
