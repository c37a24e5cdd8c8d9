/*
 * Binds the item_menu_phone layout, a ConstraintLayout root with imageView9 and a
 * textViewPhoneName TextView, to typed fields. inflate inflates the layout and gives the root to
 * bind. bind finds both children by id and returns the holder, or throws naming the first one
 * missing.
 */
package com.ub.smartresident.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ub.smartresident.R;

public final class ItemMenuPhoneBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageView9;

  @NonNull
  public final TextView textViewPhoneName;

  /**
   * Private, so every instance has come through bind with both views found.
   */
  private ItemMenuPhoneBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imageView9,
      @NonNull TextView textViewPhoneName) {
    this.rootView = rootView;
    this.imageView9 = imageView9;
    this.textViewPhoneName = textViewPhoneName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMenuPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMenuPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching still gives the root LayoutParams from parent.
    // attachToParent true then calls addView and requires a non-null parent.
    View root = inflater.inflate(R.layout.item_menu_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMenuPhoneBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // Checked first, so if both children are missing the message names imageView9.
      ImageView imageView9 = ViewBindings.findChildViewById(rootView, R.id.imageView9);
      if (imageView9 == null) {
        id = R.id.imageView9;
        break missingId;
      }

      TextView textViewPhoneName = ViewBindings.findChildViewById(rootView, R.id.textViewPhoneName);
      if (textViewPhoneName == null) {
        id = R.id.textViewPhoneName;
        break missingId;
      }

      // The cast to ConstraintLayout throws ClassCastException if the root is of another type.
      return new ItemMenuPhoneBinding((ConstraintLayout) rootView, imageView9, textViewPhoneName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The resource name has the form package:id/textViewPhoneName when only the text view is
    // absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
