/*
 * Gives typed access to the item_video_event_simple layout: a LinearLayout root with the ImageView
 * eventImg and the TextViews eventStatus, eventTime and eventTitle. It uses the same ids as the
 * item_video_event layout, minus event_subtitle and lock_img, and builds the same way. inflate
 * loads the layout, and bind checks the four ids in order, then either returns a binding or throws
 * a NullPointerException naming the first missing id.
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

public final class ItemVideoEventSimpleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView eventImg;

  @NonNull
  public final TextView eventStatus;

  @NonNull
  public final TextView eventTime;

  @NonNull
  public final TextView eventTitle;

  private ItemVideoEventSimpleBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView eventImg, @NonNull TextView eventStatus, @NonNull TextView eventTime,
      @NonNull TextView eventTitle) {
    this.rootView = rootView;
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
  public static ItemVideoEventSimpleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVideoEventSimpleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the root take layout params from parent without being
    // attached. attachToParent then decides whether to attach, and it requires a non-null parent
    // when true.
    View root = inflater.inflate(R.layout.item_video_event_simple, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVideoEventSimpleBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The order of lookups decides which id is reported. With both event_time and event_title
    // absent, the break at event_time fires first and only that name appears in the message.
    missingId: {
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

      return new ItemVideoEventSimpleBinding((LinearLayout) rootView, eventImg, eventStatus,
          eventTime, eventTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
