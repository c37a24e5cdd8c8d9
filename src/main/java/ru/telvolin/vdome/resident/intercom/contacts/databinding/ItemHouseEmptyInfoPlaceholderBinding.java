/*
 * Binds the item_house_empty_info_placeholder layout: a ConstraintLayout root with one required
 * TextView whose layout id is placeholder_label and which is exposed as placeholderLabel. If that
 * child is missing, bind() throws a NullPointerException that includes the id's resource name.
 * Otherwise it wraps the cast root and the label in a new binding.
 */
package ru.telvolin.vdome.resident.intercom.contacts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.telvolin.vdome.resident.intercom.contacts.R;

public final class ItemHouseEmptyInfoPlaceholderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The field name is the camel-case form, while the id it is looked up by is
   * R.id.placeholder_label.
   */
  @NonNull
  public final TextView placeholderLabel;

  private ItemHouseEmptyInfoPlaceholderBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView placeholderLabel) {
    this.rootView = rootView;
    this.placeholderLabel = placeholderLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHouseEmptyInfoPlaceholderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHouseEmptyInfoPlaceholderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is never attached during inflation. When attachToParent is true, parent must be
    // non-null for addView.
    View root = inflater.inflate(R.layout.item_house_empty_info_placeholder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHouseEmptyInfoPlaceholderBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the required child view if it is missing.
    int id;
    missingId: {
      id = R.id.placeholder_label;
      // The lookup searches under rootView by id, so a label placed anywhere else is not found,
      // and the block is left through break.
      TextView placeholderLabel = ViewBindings.findChildViewById(rootView, id);
      if (placeholderLabel == null) {
        break missingId;
      }

      // If the root is not a ConstraintLayout, the cast throws ClassCastException even though the
      // label was found.
      return new ItemHouseEmptyInfoPlaceholderBinding((ConstraintLayout) rootView, placeholderLabel);
    }
    // Only one id is checked, so id here is always R.id.placeholder_label and the message names
    // that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
