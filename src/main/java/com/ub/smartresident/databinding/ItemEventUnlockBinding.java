/*
 * Wraps the item_event_unlock layout: a RelativeLayout root with eight required children, namely a
 * plain View, four ImageViews and three TextViews, each held as a public final field. Both inflate
 * overloads lead to bind, which resolves the children in field order and builds the binding only
 * when all eight exist, so no field is ever null. The class keeps references only and changes no
 * view state.
 */
package com.ub.smartresident.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ub.smartresident.R;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/** A view binding implementation for {@code R.layout.item_event_unlock}. */
@SuppressWarnings({"NullabilityAnnotation", "ResultOfMethodCallIgnored"})
public final class ItemEventUnlockBinding implements ViewBinding {
  // Returned by getRoot. The cast in bind throws a ClassCastException if the root is not a
  // RelativeLayout.
  @NotNull
  private final RelativeLayout rootView;

  // Declared as a plain View, so the layout may use any view class under this ID.
  @NotNull
  public final View eventBlur;

  @NotNull
  public final ImageView eventImg;

  @NotNull
  public final ImageView eventMarked;

  @NotNull
  public final TextView eventSubtitle;

  @NotNull
  public final TextView eventTime;

  @NotNull
  public final TextView eventTitle;

  @NotNull
  public final ImageView eventUnmarked;

  @NotNull
  public final ImageView lockImg;

  // Reached only from bind, after every lookup has succeeded.
  private ItemEventUnlockBinding(@NotNull RelativeLayout rootView, @NotNull View eventBlur,
      @NotNull ImageView eventImg, @NotNull ImageView eventMarked,
      @NotNull TextView eventSubtitle, @NotNull TextView eventTime, @NotNull TextView eventTitle,
      @NotNull ImageView eventUnmarked, @NotNull ImageView lockImg) {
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
  @NotNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NotNull
  public static ItemEventUnlockBinding inflate(@NotNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NotNull
  public static ItemEventUnlockBinding inflate(@NotNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the layout root that bind needs. The later addView call
    // needs parent to be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_event_unlock, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NotNull
  public static ItemEventUnlockBinding bind(@NotNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    // Each null lookup breaks here with id holding that view's ID. For example, if only lock_img
    // is absent, seven lookups succeed and the message names lock_img.
    missingId: {
      id = R.id.event_blur;
      // findChildViewById searches the root's child views and returns null when rootView is not a
      // ViewGroup.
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

      return new ItemEventUnlockBinding((RelativeLayout) rootView, eventBlur, eventImg, eventMarked,
          eventSubtitle, eventTime, eventTitle, eventUnmarked, lockImg);
    }
    // getResourceName turns the numeric ID into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
