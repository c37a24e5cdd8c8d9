/*
 * Binds the item_add_user_phone_number layout: a LinearLayout root with one TextInputLayout and
 * three TextViews. inflate creates the tree and calls bind. bind resolves the four children by id
 * in a fixed order and, only when every one is found, builds the object whose fields and getRoot
 * expose them. Otherwise it throws a NullPointerException naming the first missing id.
 */
package com.ub.smartresident.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.ub.smartresident.R;

public final class ItemAddUserPhoneNumberBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextInputLayout tilItemAddUserPhoneNumber;

  @NonNull
  public final TextView tvAdduserPhone;

  @NonNull
  public final TextView tvItemAddUserPhoneNumberAddFromContacts;

  @NonNull
  public final TextView tvItemAddUserPhoneNumberVerify;

  /**
   * Private, so every instance comes from bind after all four children were found.
   */
  private ItemAddUserPhoneNumberBinding(@NonNull LinearLayout rootView,
      @NonNull TextInputLayout tilItemAddUserPhoneNumber, @NonNull TextView tvAdduserPhone,
      @NonNull TextView tvItemAddUserPhoneNumberAddFromContacts,
      @NonNull TextView tvItemAddUserPhoneNumberVerify) {
    this.rootView = rootView;
    this.tilItemAddUserPhoneNumber = tilItemAddUserPhoneNumber;
    this.tvAdduserPhone = tvAdduserPhone;
    this.tvItemAddUserPhoneNumberAddFromContacts = tvItemAddUserPhoneNumberAddFromContacts;
    this.tvItemAddUserPhoneNumberVerify = tvItemAddUserPhoneNumberVerify;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAddUserPhoneNumberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAddUserPhoneNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only informs layout parameters at inflation. Attaching is left to addView, which
    // requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_add_user_phone_number, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAddUserPhoneNumberBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so on failure it holds the id that returned null.
    int id;
    // A break from any failed lookup skips the return and falls through to the error path.
    // Example: if the phone input and label are found but the add-from-contacts text is not, the
    // message names tv_item_add_user_phone_number_add_from_contacts.
    missingId: {
      id = R.id.til_item_add_user_phone_number;
      TextInputLayout tilItemAddUserPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (tilItemAddUserPhoneNumber == null) {
        break missingId;
      }

      id = R.id.tv_adduser_phone;
      TextView tvAdduserPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvAdduserPhone == null) {
        break missingId;
      }

      id = R.id.tv_item_add_user_phone_number_add_from_contacts;
      TextView tvItemAddUserPhoneNumberAddFromContacts = ViewBindings.findChildViewById(rootView, id);
      if (tvItemAddUserPhoneNumberAddFromContacts == null) {
        break missingId;
      }

      id = R.id.tv_item_add_user_phone_number_verify;
      TextView tvItemAddUserPhoneNumberVerify = ViewBindings.findChildViewById(rootView, id);
      if (tvItemAddUserPhoneNumberVerify == null) {
        break missingId;
      }

      // The root itself is cast to LinearLayout; a different root type throws ClassCastException
      // here.
      return new ItemAddUserPhoneNumberBinding((LinearLayout) rootView, tilItemAddUserPhoneNumber,
          tvAdduserPhone, tvItemAddUserPhoneNumberAddFromContacts, tvItemAddUserPhoneNumberVerify);
    }
    // Resolves the failing id to its resource name so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
