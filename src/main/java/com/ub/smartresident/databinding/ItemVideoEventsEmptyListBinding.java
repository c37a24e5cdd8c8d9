/*
 * Gives typed access to the item_video_events_empty_list layout: a LinearLayout root with the
 * TextView eventEmpty and the ImageView imageView15. inflate loads the layout and delegates to
 * bind, which finds both by id. bind either returns the binding or throws a NullPointerException
 * naming the first id it missed.
 */
package com.ub.smartresident.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ub.smartresident.R;

public final class ItemVideoEventsEmptyListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView eventEmpty;

  @NonNull
  public final ImageView imageView15;

  private ItemVideoEventsEmptyListBinding(@NonNull LinearLayout rootView,
      @NonNull TextView eventEmpty, @NonNull ImageView imageView15) {
    this.rootView = rootView;
    this.eventEmpty = eventEmpty;
    this.imageView15 = imageView15;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVideoEventsEmptyListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVideoEventsEmptyListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent for layout params but is told not to attach. If attachment is
    // asked for, it follows through addView and then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_video_events_empty_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVideoEventsEmptyListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.event_empty;
      TextView eventEmpty = ViewBindings.findChildViewById(rootView, id);
      if (eventEmpty == null) {
        break missingId;
      }

      // Checked only after event_empty is found.
      id = R.id.imageView15;
      ImageView imageView15 = ViewBindings.findChildViewById(rootView, id);
      if (imageView15 == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so it must be a LinearLayout for the binding to be
      // built.
      return new ItemVideoEventsEmptyListBinding((LinearLayout) rootView, eventEmpty, imageView15);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
