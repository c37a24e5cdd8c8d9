/*
 * Wraps the item_events_detail_top layout: a LinearLayout root holding three TextViews and a
 * nested LinearLayout, llEventDetails, all exposed as public fields. Both inflate overloads end in
 * bind, which looks up the four children in field order and constructs the binding only when all
 * of them are found. The binding holds references only and adds nothing to llEventDetails.
 */
package com.ub.smartresident.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ub.smartresident.R;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/** A view binding implementation for {@code R.layout.item_events_detail_top}. */
@SuppressWarnings({"NullabilityAnnotation", "ResultOfMethodCallIgnored"})
public final class ItemEventsDetailTopBinding implements ViewBinding {
  // Returned by getRoot. bind casts the root to LinearLayout, so a root of another type throws a
  // ClassCastException.
  @NotNull
  private final LinearLayout rootView;

  @NotNull
  public final TextView eventInfoTitle;

  @NotNull
  public final TextView eventTime;

  @NotNull
  public final TextView eventType;

  // A nested container distinct from the root. The lookup in bind searches only the root's
  // children, so this can never resolve to the root itself.
  @NotNull
  public final LinearLayout llEventDetails;

  private ItemEventsDetailTopBinding(@NotNull LinearLayout rootView,
      @NotNull TextView eventInfoTitle, @NotNull TextView eventTime, @NotNull TextView eventType,
      @NotNull LinearLayout llEventDetails) {
    this.rootView = rootView;
    this.eventInfoTitle = eventInfoTitle;
    this.eventTime = eventTime;
    this.eventType = eventType;
    this.llEventDetails = llEventDetails;
  }

  @Override
  @NotNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NotNull
  public static ItemEventsDetailTopBinding inflate(@NotNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NotNull
  public static ItemEventsDetailTopBinding inflate(@NotNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach, so bind gets the layout root. When attachToParent is
    // true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.item_events_detail_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NotNull
  public static ItemEventsDetailTopBinding bind(@NotNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    // The first null lookup breaks out with id still set to that view's ID. For example, a missing
    // event_type is reported after event_info_title and event_time were found.
    missingId: {
      id = R.id.event_info_title;
      TextView eventInfoTitle = ViewBindings.findChildViewById(rootView, id);
      if (eventInfoTitle == null) {
        break missingId;
      }

      id = R.id.event_time;
      TextView eventTime = ViewBindings.findChildViewById(rootView, id);
      if (eventTime == null) {
        break missingId;
      }

      id = R.id.event_type;
      TextView eventType = ViewBindings.findChildViewById(rootView, id);
      if (eventType == null) {
        break missingId;
      }

      id = R.id.ll_event_details;
      LinearLayout llEventDetails = ViewBindings.findChildViewById(rootView, id);
      if (llEventDetails == null) {
        break missingId;
      }

      return new ItemEventsDetailTopBinding((LinearLayout) rootView, eventInfoTitle, eventTime,
          eventType, llEventDetails);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
