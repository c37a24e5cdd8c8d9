/*
 * Wraps the item_event_detail_delete layout, a LinearLayout root holding one TextView, and exposes
 * that TextView as dialogButtonDelete. Both inflate overloads end in bind, which looks the
 * TextView up by ID and throws if it is absent, so a constructed binding always carries a non-null
 * view.
 */
package com.ub.smartresident.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ub.smartresident.R;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/** A view binding implementation for {@code R.layout.item_event_detail_delete}. */
@SuppressWarnings({"NullabilityAnnotation", "ResultOfMethodCallIgnored"})
public final class ItemEventDetailDeleteBinding implements ViewBinding {
  // Returned by getRoot. bind casts the root to LinearLayout, so any other root type fails with a
  // ClassCastException.
  @NotNull
  private final LinearLayout rootView;

  @NotNull
  public final TextView dialogButtonDelete;

  private ItemEventDetailDeleteBinding(@NotNull LinearLayout rootView,
      @NotNull TextView dialogButtonDelete) {
    this.rootView = rootView;
    this.dialogButtonDelete = dialogButtonDelete;
  }

  @Override
  @NotNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NotNull
  public static ItemEventDetailDeleteBinding inflate(@NotNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NotNull
  public static ItemEventDetailDeleteBinding inflate(@NotNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater, so it returns the layout root itself.
    // Attaching happens below and requires a non-null parent.
    View root = inflater.inflate(R.layout.item_event_detail_delete, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NotNull
  public static ItemEventDetailDeleteBinding bind(@NotNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    // With one required view, the break is taken only when dialog_button_delete is not found, and
    // id then names it in the message.
    missingId: {
      id = R.id.dialog_button_delete;
      TextView dialogButtonDelete = ViewBindings.findChildViewById(rootView, id);
      if (dialogButtonDelete == null) {
        break missingId;
      }

      return new ItemEventDetailDeleteBinding((LinearLayout) rootView, dialogButtonDelete);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
