/*
 * Wraps the item_event_detail_image layout, whose root is itself the single ImageView, so rootView
 * and eventImage refer to the same object. Inflation goes through bind, which does no ID lookup
 * and only checks and casts the root.
 */
package com.ub.smartresident.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewbinding.ViewBinding;

import com.ub.smartresident.R;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/** A view binding implementation for {@code R.layout.item_event_detail_image}. */
@SuppressWarnings({"NullabilityAnnotation", "ResultOfMethodCallIgnored"})
public final class ItemEventDetailImageBinding implements ViewBinding {
  @NotNull
  private final ImageView rootView;

  // Same view as rootView, since bind assigns both from the one argument.
  @NotNull
  public final ImageView eventImage;

  private ItemEventDetailImageBinding(@NotNull ImageView rootView, @NotNull ImageView eventImage) {
    this.rootView = rootView;
    this.eventImage = eventImage;
  }

  @Override
  @NotNull
  public ImageView getRoot() {
    return rootView;
  }

  @NotNull
  public static ItemEventDetailImageBinding inflate(@NotNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NotNull
  public static ItemEventDetailImageBinding inflate(@NotNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching in the inflater keeps the returned view the ImageView root. parent must be
    // non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.item_event_detail_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NotNull
  public static ItemEventDetailImageBinding bind(@NotNull View rootView) {
    // A null root is rejected here with a NullPointerException naming the parameter. A non-null
    // root that is not an ImageView fails at the cast below instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    ImageView eventImage = (ImageView) rootView;

    return new ItemEventDetailImageBinding((ImageView) rootView, eventImage);
  }
}
