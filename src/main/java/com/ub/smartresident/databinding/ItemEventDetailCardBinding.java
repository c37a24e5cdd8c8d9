/*
 * Binds item_event_detail_card, a LinearLayout root with an image and four text views for date,
 * status, time and title. Both inflate overloads pass the detached root to bind. Bind resolves the
 * five children in a fixed order and constructs the binding only after all of them are found. If
 * one is missing, a NullPointerException names the first absent id instead of yielding a binding
 * with null fields.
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

public final class ItemEventDetailCardBinding implements ViewBinding {
  /**
   * Returned by getRoot typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView eventDate;

  @NonNull
  public final ImageView eventImg;

  @NonNull
  public final TextView eventStatus;

  @NonNull
  public final TextView eventTime;

  @NonNull
  public final TextView eventTitle;

  /**
   * Only bind creates instances, and it does so after every child has passed its null check.
   */
  private ItemEventDetailCardBinding(@NonNull LinearLayout rootView, @NonNull TextView eventDate,
      @NonNull ImageView eventImg, @NonNull TextView eventStatus, @NonNull TextView eventTime,
      @NonNull TextView eventTitle) {
    this.rootView = rootView;
    this.eventDate = eventDate;
    this.eventImg = eventImg;
    this.eventStatus = eventStatus;
    this.eventTime = eventTime;
    this.eventTitle = eventTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEventDetailCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEventDetailCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeps attachment off during inflation, so the LinearLayout root is returned and the parent
    // only supplies layout params.
    View root = inflater.inflate(R.layout.item_event_detail_card, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true; a null parent throws
      // NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEventDetailCardBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The lookup order is event_date, event_img, event_status, event_time, event_title. The first
    // lookup that returns null breaks out with its id kept, so a card missing both time and title
    // reports event_time.
    missingId: {
      id = R.id.event_date;
      TextView eventDate = ViewBindings.findChildViewById(rootView, id);
      if (eventDate == null) {
        break missingId;
      }

      id = R.id.event_img;
      ImageView eventImg = ViewBindings.findChildViewById(rootView, id);
      if (eventImg == null) {
        break missingId;
      }

      id = R.id.event_status;
      TextView eventStatus = ViewBindings.findChildViewById(rootView, id);
      if (eventStatus == null) {
        break missingId;
      }

      id = R.id.event_time;
      TextView eventTime = ViewBindings.findChildViewById(rootView, id);
      if (eventTime == null) {
        break missingId;
      }

      id = R.id.event_title;
      TextView eventTitle = ViewBindings.findChildViewById(rootView, id);
      if (eventTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the root passed in is not a LinearLayout.
      return new ItemEventDetailCardBinding((LinearLayout) rootView, eventDate, eventImg,
          eventStatus, eventTime, eventTitle);
    }
    // Names the missing child by its resource name in the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
