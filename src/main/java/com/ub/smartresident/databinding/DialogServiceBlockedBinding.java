/*
 * Binds the dialog_service_blocked layout: two text views, a message and a title, found by ID
 * under a FrameLayout root. Both inflate overloads feed bind. bind checks the message first and
 * the title second, and either returns both or throws naming the first absent one. The fields are
 * final and are set only by the private constructor that bind calls.
 */
package com.ub.smartresident.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ub.smartresident.R;

public final class DialogServiceBlockedBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tvErrorServiceMessage;

  @NonNull
  public final TextView tvErrorServiceTitle;

  private DialogServiceBlockedBinding(@NonNull FrameLayout rootView,
      @NonNull TextView tvErrorServiceMessage, @NonNull TextView tvErrorServiceTitle) {
    this.rootView = rootView;
    this.tvErrorServiceMessage = tvErrorServiceMessage;
    this.tvErrorServiceTitle = tvErrorServiceTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogServiceBlockedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogServiceBlockedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false returns the inflated layout root rather than the parent, and parent only supplies
    // layout params. The manual addView below requires a non-null parent whenever attachToParent
    // is true.
    View root = inflater.inflate(R.layout.dialog_service_blocked, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogServiceBlockedBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      // Because the message is looked up before the title, a layout missing both views reports
      // tv_error_service_message.
      id = R.id.tv_error_service_message;
      TextView tvErrorServiceMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorServiceMessage == null) {
        break missingId;
      }

      id = R.id.tv_error_service_title;
      TextView tvErrorServiceTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorServiceTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a FrameLayout, even when both
      // text views were found.
      return new DialogServiceBlockedBinding((FrameLayout) rootView, tvErrorServiceMessage,
          tvErrorServiceTitle);
    }
    // id holds whichever of the two IDs failed its lookup, since each break follows immediately
    // after that ID is assigned and searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
