/*
 * Gives typed access to the six views of the item_video_event layout, which has a RelativeLayout
 * root. inflate loads the layout and delegates to bind, which looks the views up by id in a fixed
 * order: event_img, event_status, event_subtitle, event_time, event_title, lock_img. bind either
 * returns a binding holding all six and the root, or throws a NullPointerException naming the
 * first id that was missing.
 */
package com.ub.smartresident.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ub.smartresident.R;

public final class ItemVideoEventBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView eventImg;

  @NonNull
  public final TextView eventStatus;

  @NonNull
  public final TextView eventSubtitle;

  @NonNull
  public final TextView eventTime;

  @NonNull
  public final TextView eventTitle;

  @NonNull
  public final ImageView lockImg;

  /**
   * Private, so instances come only from bind, where every argument has already been checked as
   * non-null.
   */
  private ItemVideoEventBinding(@NonNull RelativeLayout rootView, @NonNull ImageView eventImg,
      @NonNull TextView eventStatus, @NonNull TextView eventSubtitle, @NonNull TextView eventTime,
      @NonNull TextView eventTitle, @NonNull ImageView lockImg) {
    this.rootView = rootView;
    this.eventImg = eventImg;
    this.eventStatus = eventStatus;
    this.eventSubtitle = eventSubtitle;
    this.eventTime = eventTime;
    this.eventTitle = eventTitle;
    this.lockImg = lockImg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVideoEventBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVideoEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself, so the returned view is always the layout's root. It is
    // added to parent only when attachToParent is true, and that case needs a non-null parent.
    View root = inflater.inflate(R.layout.item_video_event, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVideoEventBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // For example, if event_img and event_status are found but event_subtitle is not, id still
    // holds R.id.event_subtitle at the break. The message names it even if later views are also
    // missing.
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

      id = R.id.event_subtitle;
      TextView eventSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (eventSubtitle == null) {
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

      id = R.id.lock_img;
      ImageView lockImg = ViewBindings.findChildViewById(rootView, id);
      if (lockImg == null) {
        break missingId;
      }

      // The cast expects the layout's root to be a RelativeLayout; any other root type throws
      // ClassCastException here.
      return new ItemVideoEventBinding((RelativeLayout) rootView, eventImg, eventStatus,
          eventSubtitle, eventTime, eventTitle, lockImg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
