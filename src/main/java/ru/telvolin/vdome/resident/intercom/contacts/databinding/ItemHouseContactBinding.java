/*
 * Binds the item_house_contact layout: a LinearLayout root with a label TextView and a value
 * TextView found by id. bind() looks up the label before the value and throws a
 * NullPointerException naming the first id that is missing, so a broken layout fails at bind time.
 */
package ru.telvolin.vdome.resident.intercom.contacts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.telvolin.vdome.resident.intercom.contacts.R;

public final class ItemHouseContactBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView labelTextView;

  @NonNull
  public final TextView valueTextView;

  private ItemHouseContactBinding(@NonNull LinearLayout rootView,
      @NonNull TextView labelTextView, @NonNull TextView valueTextView) {
    this.rootView = rootView;
    this.labelTextView = labelTextView;
    this.valueTextView = valueTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHouseContactBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHouseContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the view. With attachToParent true, parent must be non-null for the
    // later addView.
    View root = inflater.inflate(R.layout.item_house_contact, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHouseContactBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required child view that is missing.
    int id;
    missingId: {
      id = R.id.labelTextView;
      // The label is checked first, so a layout missing both text views reports labelTextView.
      TextView labelTextView = ViewBindings.findChildViewById(rootView, id);
      if (labelTextView == null) {
        break missingId;
      }

      id = R.id.valueTextView;
      TextView valueTextView = ViewBindings.findChildViewById(rootView, id);
      if (valueTextView == null) {
        break missingId;
      }

      // If the root is not a LinearLayout, the cast throws ClassCastException after both lookups
      // have succeeded.
      return new ItemHouseContactBinding((LinearLayout) rootView, labelTextView, valueTextView);
    }
    // For example, if only the value view is missing, id is R.id.valueTextView at this point, and
    // the message carries its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
