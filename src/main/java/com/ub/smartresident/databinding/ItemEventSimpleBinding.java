/*
 * Wraps the item_event_simple layout, a RelativeLayout root with seven required children: a plain
 * View, three ImageViews and three TextViews, each kept as a public final field. Both inflate
 * overloads feed bind, which resolves the children one by one in field order. It calls the private
 * constructor only when all seven are present. The binding only stores references and changes no
 * view.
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

/** A view binding implementation for {@code R.layout.item_event_simple}. */
@SuppressWarnings({"NullabilityAnnotation", "ResultOfMethodCallIgnored"})
public final class ItemEventSimpleBinding implements ViewBinding {
  // Returned by getRoot. bind casts the root to RelativeLayout, so another root type throws a
  // ClassCastException.
  @NotNull
  private final RelativeLayout rootView;

  // Declared as a plain View, so the layout may use any view class under this ID; only the ID
  // matters for the lookup.
  @NotNull
  public final View eventBlur;

  @NotNull
  public final ImageView eventImg;

  @NotNull
  public final ImageView eventMarked;

  @NotNull
  public final TextView eventStatus;

  @NotNull
  public final TextView eventTime;

  @NotNull
  public final TextView eventTitle;

  @NotNull
  public final ImageView eventUnmarked;

  // Only bind calls this, once all seven lookups have returned non-null.
  private ItemEventSimpleBinding(@NotNull RelativeLayout rootView, @NotNull View eventBlur,
      @NotNull ImageView eventImg, @NotNull ImageView eventMarked, @NotNull TextView eventStatus,
      @NotNull TextView eventTime, @NotNull TextView eventTitle, @NotNull ImageView eventUnmarked) {
    this.rootView = rootView;
    this.eventBlur = eventBlur;
    this.eventImg = eventImg;
    this.eventMarked = eventMarked;
    this.eventStatus = eventStatus;
    this.eventTime = eventTime;
    this.eventTitle = eventTitle;
    this.eventUnmarked = eventUnmarked;
  }

  @Override
  @NotNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NotNull
  public static ItemEventSimpleBinding inflate(@NotNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NotNull
  public static ItemEventSimpleBinding inflate(@NotNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching, so it returns this layout's root. parent
    // still supplies layout params and must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_event_simple, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NotNull
  public static ItemEventSimpleBinding bind(@NotNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    // A failed lookup breaks out with id set to the missing view's ID. For example, with
    // event_time absent, four lookups succeed first and the exception names event_time.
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

      return new ItemEventSimpleBinding((RelativeLayout) rootView, eventBlur, eventImg, eventMarked,
          eventStatus, eventTime, eventTitle, eventUnmarked);
    }
    // getResourceName converts the numeric ID to its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
