/*
 * Wraps the item_video_event_title layout, whose root is itself the one TextView exposed. rootView
 * and eventTitle therefore refer to the same object, and bind does no id lookup.
 */
package com.ub.smartresident.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ub.smartresident.R;

public final class ItemVideoEventTitleBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView eventTitle;

  private ItemVideoEventTitleBinding(@NonNull TextView rootView, @NonNull TextView eventTitle) {
    this.rootView = rootView;
    this.eventTitle = eventTitle;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVideoEventTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVideoEventTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A null parent is allowed unless attachToParent is true, in which case addView would throw.
    View root = inflater.inflate(R.layout.item_video_event_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVideoEventTitleBinding bind(@NonNull View rootView) {
    // With no child lookups, the only failure left is a null root, which is reported with the
    // parameter's name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a TextView fails here with ClassCastException.
    TextView eventTitle = (TextView) rootView;

    return new ItemVideoEventTitleBinding((TextView) rootView, eventTitle);
  }
}
