/*
 * Binds the six TextViews of the item_event_detail_card_info layout under a LinearLayout root, so
 * callers read them as fields instead of looking each one up. Both inflate overloads end in bind,
 * which resolves every child ID in a fixed order and only then builds the instance through the
 * private constructor, so a created binding never holds a null view. If the layout lacks any of
 * these IDs, bind throws instead of returning a partial binding.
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

/** A view binding implementation for {@code R.layout.item_event_detail_card_info}. */
@SuppressWarnings({"NullabilityAnnotation", "ResultOfMethodCallIgnored"})
public final class ItemEventDetailCardInfoBinding implements ViewBinding {
  // Root of the inflated layout, returned by getRoot. bind casts the given view to LinearLayout,
  // so a root of any other type fails there with a ClassCastException.
  @NotNull
  private final LinearLayout rootView;

  @NotNull
  public final TextView eventDetailsGsm;

  @NotNull
  public final TextView eventDetailsName;

  @NotNull
  public final TextView eventDetailsNumber;

  @NotNull
  public final TextView eventDetailsOpenDoor;

  @NotNull
  public final TextView eventDetailsOpenDoorTitle;

  @NotNull
  public final TextView eventDetailsStatus;

  // Only bind calls this, after every lookup has succeeded, so each argument is non-null.
  private ItemEventDetailCardInfoBinding(@NotNull LinearLayout rootView,
      @NotNull TextView eventDetailsGsm, @NotNull TextView eventDetailsName,
      @NotNull TextView eventDetailsNumber, @NotNull TextView eventDetailsOpenDoor,
      @NotNull TextView eventDetailsOpenDoorTitle, @NotNull TextView eventDetailsStatus) {
    this.rootView = rootView;
    this.eventDetailsGsm = eventDetailsGsm;
    this.eventDetailsName = eventDetailsName;
    this.eventDetailsNumber = eventDetailsNumber;
    this.eventDetailsOpenDoor = eventDetailsOpenDoor;
    this.eventDetailsOpenDoorTitle = eventDetailsOpenDoorTitle;
    this.eventDetailsStatus = eventDetailsStatus;
  }

  @Override
  @NotNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NotNull
  public static ItemEventDetailCardInfoBinding inflate(@NotNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached.
    return inflate(inflater, null, false);
  }

  @NotNull
  public static ItemEventDetailCardInfoBinding inflate(@NotNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach, so it returns the layout root itself, which bind
    // needs. Attaching is done by hand below, and parent, when given, still supplies layout
    // params.
    View root = inflater.inflate(R.layout.item_event_detail_card_info, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, since it is dereferenced here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NotNull
  public static ItemEventDetailCardInfoBinding bind(@NotNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    // Each failed lookup breaks out of this labelled block and skips the return, with id still
    // holding the ID that was not found. For example, if event_details_number is absent, the first
    // two lookups succeed and the message names event_details_number.
    missingId: {
      id = R.id.event_details_gsm;
      // findChildViewById searches the root's child views, not the root itself.
      TextView eventDetailsGsm = ViewBindings.findChildViewById(rootView, id);
      if (eventDetailsGsm == null) {
        break missingId;
      }

      id = R.id.event_details_name;
      TextView eventDetailsName = ViewBindings.findChildViewById(rootView, id);
      if (eventDetailsName == null) {
        break missingId;
      }

      id = R.id.event_details_number;
      TextView eventDetailsNumber = ViewBindings.findChildViewById(rootView, id);
      if (eventDetailsNumber == null) {
        break missingId;
      }

      id = R.id.event_details_open_door;
      TextView eventDetailsOpenDoor = ViewBindings.findChildViewById(rootView, id);
      if (eventDetailsOpenDoor == null) {
        break missingId;
      }

      id = R.id.event_details_open_door_title;
      TextView eventDetailsOpenDoorTitle = ViewBindings.findChildViewById(rootView, id);
      if (eventDetailsOpenDoorTitle == null) {
        break missingId;
      }

      id = R.id.event_details_status;
      TextView eventDetailsStatus = ViewBindings.findChildViewById(rootView, id);
      if (eventDetailsStatus == null) {
        break missingId;
      }

      return new ItemEventDetailCardInfoBinding((LinearLayout) rootView, eventDetailsGsm,
          eventDetailsName, eventDetailsNumber, eventDetailsOpenDoor, eventDetailsOpenDoorTitle,
          eventDetailsStatus);
    }
    // getResourceName turns the numeric ID into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
