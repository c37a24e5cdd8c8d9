/*
 * Wraps the item_event_detail_title layout, whose root is itself a TextView exposed as eventTitle,
 * so both fields hold one object. bind does no child lookup: it only rejects a null root and casts
 * it.
 */
package com.ub.smartresident.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.ub.smartresident.R;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/** A view binding implementation for {@code R.layout.item_event_detail_title}. */
@SuppressWarnings({"NullabilityAnnotation", "ResultOfMethodCallIgnored"})
public final class ItemEventDetailTitleBinding implements ViewBinding {
  @NotNull
  private final TextView rootView;

  // Same object as rootView, because bind passes one cast reference for both.
  @NotNull
  public final TextView eventTitle;

  private ItemEventDetailTitleBinding(@NotNull TextView rootView, @NotNull TextView eventTitle) {
    this.rootView = rootView;
    this.eventTitle = eventTitle;
  }

  @Override
  @NotNull
  public TextView getRoot() {
    return rootView;
  }

  @NotNull
  public static ItemEventDetailTitleBinding inflate(@NotNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NotNull
  public static ItemEventDetailTitleBinding inflate(@NotNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so the returned root is the TextView. Attaching by hand needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_event_detail_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NotNull
  public static ItemEventDetailTitleBinding bind(@NotNull View rootView) {
    // A null root gives a NullPointerException naming rootView. A root that is not a TextView
    // fails at the cast with a ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    TextView eventTitle = (TextView) rootView;

    return new ItemEventDetailTitleBinding((TextView) rootView, eventTitle);
  }
}
