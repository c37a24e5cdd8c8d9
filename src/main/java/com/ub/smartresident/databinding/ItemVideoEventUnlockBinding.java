/*
 * Gives typed access to the eight views of the item_video_event_unlock layout under a
 * RelativeLayout root. These are a plain View eventBlur, the ImageViews eventImg, eventMarked,
 * eventUnmarked and lockImg, and the TextViews eventSubtitle, eventTime and eventTitle. inflate
 * loads the layout and passes its root to bind, which resolves the ids in alphabetical order of
 * their names. bind either returns a binding holding all of them or throws a NullPointerException
 * naming the first id it could not find.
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

public final class ItemVideoEventUnlockBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed only as View, so no subclass methods are available through this field without a cast.
   */
  @NonNull
  public final View eventBlur;

  @NonNull
  public final ImageView eventImg;

  @NonNull
  public final ImageView eventMarked;

  @NonNull
  public final TextView eventSubtitle;

  @NonNull
  public final TextView eventTime;

  @NonNull
  public final TextView eventTitle;

  @NonNull
  public final ImageView eventUnmarked;

  @NonNull
  public final ImageView lockImg;

  /**
   * Private; the only caller is bind, after all eight lookups have succeeded.
   */
  private ItemVideoEventUnlockBinding(@NonNull RelativeLayout rootView, @NonNull View eventBlur,
      @NonNull ImageView eventImg, @NonNull ImageView eventMarked, @NonNull TextView eventSubtitle,
      @NonNull TextView eventTime, @NonNull TextView eventTitle, @NonNull ImageView eventUnmarked,
      @NonNull ImageView lockImg) {
    this.rootView = rootView;
    this.eventBlur = eventBlur;
    this.eventImg = eventImg;
    this.eventMarked = eventMarked;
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
  public static ItemVideoEventUnlockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVideoEventUnlockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached by the inflater. When attachToParent is true it is added with
    // addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_video_event_unlock, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVideoEventUnlockBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.event_blur;
      // Looked up as a plain View, so any view type that carries event_blur in the layout
      // satisfies this check.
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

      // Reached only when all eight lookups returned non-null; the root must be a RelativeLayout
      // or the cast throws.
      return new ItemVideoEventUnlockBinding((RelativeLayout) rootView, eventBlur, eventImg,
          eventMarked, eventSubtitle, eventTime, eventTitle, eventUnmarked, lockImg);
    }
    // For example, a layout lacking both event_marked and lock_img fails at event_marked. The
    // message carries that id's package:type/name form from getResourceName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
