/*
 * Binds one item_phone row: a ConstraintLayout root with a call icon, two text views for a phone's
 * name and value, and an underline view. inflate builds the tree and passes it to bind. bind
 * resolves the four children in declaration order and returns the binding only when all are found.
 * Otherwise it throws a NullPointerException naming the first missing id.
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

public final class ItemPhoneBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView callIcon;

  @NonNull
  public final TextView textViewPhoneName;

  @NonNull
  public final TextView textViewPhoneValue;

  /**
   * Typed as plain View, so any view class under the underline id satisfies the lookup.
   */
  @NonNull
  public final View underline;

  /**
   * Private; instances come only from bind once every child has passed its null check.
   */
  private ItemPhoneBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView callIcon,
      @NonNull TextView textViewPhoneName, @NonNull TextView textViewPhoneValue,
      @NonNull View underline) {
    this.rootView = rootView;
    this.callIcon = callIcon;
    this.textViewPhoneName = textViewPhoneName;
    this.textViewPhoneValue = textViewPhoneValue;
    this.underline = underline;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so inflate returns the row root rather than parent; the root is added to
    // parent afterwards only when attachToParent is true.
    View root = inflater.inflate(R.layout.item_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Runs after any addView, so a failed bind still leaves the root attached to parent.
    return bind(root);
  }

  @NonNull
  public static ItemPhoneBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block; the last id tried is reported.
    int id;
    missingId: {
      // The order is icon, name, value, underline; with both the name and the underline missing,
      // the message names textViewPhoneName.
      id = R.id.callIcon;
      ImageView callIcon = ViewBindings.findChildViewById(rootView, id);
      if (callIcon == null) {
        break missingId;
      }

      id = R.id.textViewPhoneName;
      TextView textViewPhoneName = ViewBindings.findChildViewById(rootView, id);
      if (textViewPhoneName == null) {
        break missingId;
      }

      id = R.id.textViewPhoneValue;
      TextView textViewPhoneValue = ViewBindings.findChildViewById(rootView, id);
      if (textViewPhoneValue == null) {
        break missingId;
      }

      id = R.id.underline;
      View underline = ViewBindings.findChildViewById(rootView, id);
      if (underline == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout here, so another root type throws ClassCastException
      // even after every lookup has succeeded.
      return new ItemPhoneBinding((ConstraintLayout) rootView, callIcon, textViewPhoneName,
          textViewPhoneValue, underline);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
