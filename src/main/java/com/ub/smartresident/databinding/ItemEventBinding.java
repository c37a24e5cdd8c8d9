/*
 * Binds the item_event layout, a RelativeLayout root with nine children: four image views, four
 * text views and one plain view. Callers inflate through an inflate overload or pass an existing
 * view to bind. Either way, bind looks up all nine children in declaration order and constructs
 * the binding only when each one is found. The first child that cannot be found ends the process
 * with a NullPointerException that gives its resource name.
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

public final class ItemEventBinding implements ViewBinding {
  /**
   * Returned by getRoot with the RelativeLayout type.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as a plain View, so bind accepts any widget under id event_blur.
   */
  @NonNull
  public final View eventBlur;

  @NonNull
  public final ImageView eventImg;

  /**
   * This field and eventUnmarked are separate image views, and bind requires both to be present in
   * the layout.
   */
  @NonNull
  public final ImageView eventMarked;

  @NonNull
  public final TextView eventStatus;

  @NonNull
  public final TextView eventSubtitle;

  @NonNull
  public final TextView eventTime;

  @NonNull
  public final TextView eventTitle;

  @NonNull
  public final ImageView eventUnmarked;

  /**
   * Looked up last, so it is reported only when all eight earlier children were found.
   */
  @NonNull
  public final ImageView lockImg;

  /**
   * Private and reached only through bind, which guarantees that all nine arguments are non-null.
   */
  private ItemEventBinding(@NonNull RelativeLayout rootView, @NonNull View eventBlur,
      @NonNull ImageView eventImg, @NonNull ImageView eventMarked, @NonNull TextView eventStatus,
      @NonNull TextView eventSubtitle, @NonNull TextView eventTime, @NonNull TextView eventTitle,
      @NonNull ImageView eventUnmarked, @NonNull ImageView lockImg) {
    this.rootView = rootView;
    this.eventBlur = eventBlur;
    this.eventImg = eventImg;
    this.eventMarked = eventMarked;
    this.eventStatus = eventStatus;
    this.eventSubtitle = eventSubtitle;
    this.eventTime = eventTime;
    this.eventTitle = eventTitle;
    this.eventUnmarked = eventUnmarked;
    this.lockImg = lockImg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEventBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the RelativeLayout root, not the parent, is returned and handed to
    // bind.
    View root = inflater.inflate(R.layout.item_event, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must not be null, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEventBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Nine sequential lookups share one exit: a null result breaks out with id set to that child's
    // id, and later children are not searched. If event_status and lock_img were both missing, the
    // error would name event_status, the fourth lookup.
    missingId: {
      id = R.id.event_blur;
      View eventBlur = ViewBindings.findChildViewById(rootView, id);
      if (eventBlur == null) {
        break missingId;
      }

      id = R.id.event_img;
      ImageView eventImg = ViewBindings.findChildViewById(rootView, id);
      if (eventImg == null) {
        break missingId;
      }

      id = R.id.event_marked;
      ImageView eventMarked = ViewBindings.findChildViewById(rootView, id);
      if (eventMarked == null) {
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

      id = R.id.event_unmarked;
      ImageView eventUnmarked = ViewBindings.findChildViewById(rootView, id);
      if (eventUnmarked == null) {
        break missingId;
      }

      id = R.id.lock_img;
      ImageView lockImg = ViewBindings.findChildViewById(rootView, id);
      if (lockImg == null) {
        break missingId;
      }

      // The cast needs the root to be a RelativeLayout; otherwise it throws ClassCastException.
      return new ItemEventBinding((RelativeLayout) rootView, eventBlur, eventImg, eventMarked,
          eventStatus, eventSubtitle, eventTime, eventTitle, eventUnmarked, lockImg);
    }
    // Reports the missing child by resource name rather than numeric id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
