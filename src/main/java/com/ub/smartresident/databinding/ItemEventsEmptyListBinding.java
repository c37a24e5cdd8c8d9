/*
 * Wraps the item_events_empty_list layout, a LinearLayout root holding a TextView and an ImageView
 * exposed as eventEmpty and imageView15. Both inflate overloads end in bind, which requires both
 * children and throws naming the first one missing, so an instance never has a null field.
 */
package com.ub.smartresident.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ub.smartresident.R;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/** A view binding implementation for {@code R.layout.item_events_empty_list}. */
@SuppressWarnings({"NullabilityAnnotation", "ResultOfMethodCallIgnored"})
public final class ItemEventsEmptyListBinding implements ViewBinding {
  // Returned by getRoot. The cast in bind throws a ClassCastException for a root that is not a
  // LinearLayout.
  @NotNull
  private final LinearLayout rootView;

  @NotNull
  public final TextView eventEmpty;

  @NotNull
  public final ImageView imageView15;

  private ItemEventsEmptyListBinding(@NotNull LinearLayout rootView,
      @NotNull TextView eventEmpty, @NotNull ImageView imageView15) {
    this.rootView = rootView;
    this.eventEmpty = eventEmpty;
    this.imageView15 = imageView15;
  }

  @Override
  @NotNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NotNull
  public static ItemEventsEmptyListBinding inflate(@NotNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NotNull
  public static ItemEventsEmptyListBinding inflate(@NotNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching in the inflater keeps its result the layout root. When attachToParent is true,
    // parent must be non-null.
    View root = inflater.inflate(R.layout.item_events_empty_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NotNull
  public static ItemEventsEmptyListBinding bind(@NotNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    // event_empty is checked before imageView15, so if both are absent only event_empty is named.
    missingId: {
      id = R.id.event_empty;
      TextView eventEmpty = ViewBindings.findChildViewById(rootView, id);
      if (eventEmpty == null) {
        break missingId;
      }

      id = R.id.imageView15;
      ImageView imageView15 = ViewBindings.findChildViewById(rootView, id);
      if (imageView15 == null) {
        break missingId;
      }

      return new ItemEventsEmptyListBinding((LinearLayout) rootView, eventEmpty, imageView15);
    }
    // getResourceName gives the full resource name of the missing ID for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
