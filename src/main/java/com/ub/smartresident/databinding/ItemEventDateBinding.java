/*
 * Binds item_event_date, a layout whose root is a single TextView. Bind checks the root for null,
 * casts it and uses it both as the root and as eventTime. There is no child lookup.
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

public final class ItemEventDateBinding implements ViewBinding {
  /**
   * Always the same object as eventTime, since bind passes one view for both parameters.
   */
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView eventTime;

  private ItemEventDateBinding(@NonNull TextView rootView, @NonNull TextView eventTime) {
    this.rootView = rootView;
    this.eventTime = eventTime;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEventDateBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEventDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so root is the TextView itself.
    View root = inflater.inflate(R.layout.item_event_date, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent set throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEventDateBinding bind(@NonNull View rootView) {
    // An explicit check, because bind does no lookups that could catch a null root. It throws
    // NullPointerException with the message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException when the view is not a TextView.
    TextView eventTime = (TextView) rootView;

    return new ItemEventDateBinding((TextView) rootView, eventTime);
  }
}
