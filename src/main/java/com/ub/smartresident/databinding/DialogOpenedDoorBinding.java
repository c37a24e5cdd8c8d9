/*
 * Binds the dialog_opened_door layout: a FrameLayout root holding one required text view found by
 * ID. Both inflate overloads feed bind. bind either returns the pair or throws naming
 * tv_opened_door_time.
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

public final class DialogOpenedDoorBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tvOpenedDoorTime;

  private DialogOpenedDoorBinding(@NonNull FrameLayout rootView,
      @NonNull TextView tvOpenedDoorTime) {
    this.rootView = rootView;
    this.tvOpenedDoorTime = tvOpenedDoorTime;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogOpenedDoorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOpenedDoorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching during inflation makes the method return the layout root itself, with parent
    // used only for layout params. The manual addView below needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_opened_door, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOpenedDoorBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.tv_opened_door_time;
      TextView tvOpenedDoorTime = ViewBindings.findChildViewById(rootView, id);
      if (tvOpenedDoorTime == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws ClassCastException.
      return new DialogOpenedDoorBinding((FrameLayout) rootView, tvOpenedDoorTime);
    }
    // The only ID that can reach this point is tv_opened_door_time.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
