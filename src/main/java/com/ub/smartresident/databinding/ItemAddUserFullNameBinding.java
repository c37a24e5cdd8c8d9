/*
 * Binds the item_add_user_full_name layout: a LinearLayout root holding three TextInputLayouts and
 * two TextViews. inflate builds the view tree and passes it to bind. bind looks up each child by
 * id in a fixed order and, when all five are found, stores them in public final fields next to the
 * root that getRoot returns. The first child that is not found ends the lookup and raises an
 * exception naming that child's resource id.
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

public final class ItemAddUserFullNameBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextInputLayout tilItemAddUserFullNameFirstName;

  @NonNull
  public final TextInputLayout tilItemAddUserFullNameLastName;

  @NonNull
  public final TextInputLayout tilItemAddUserFullNamePantomimicName;

  @NonNull
  public final TextView tvAdduserFirstName;

  @NonNull
  public final TextView tvAdduserLastName;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private ItemAddUserFullNameBinding(@NonNull LinearLayout rootView,
      @NonNull TextInputLayout tilItemAddUserFullNameFirstName,
      @NonNull TextInputLayout tilItemAddUserFullNameLastName,
      @NonNull TextInputLayout tilItemAddUserFullNamePantomimicName,
      @NonNull TextView tvAdduserFirstName, @NonNull TextView tvAdduserLastName) {
    this.rootView = rootView;
    this.tilItemAddUserFullNameFirstName = tilItemAddUserFullNameFirstName;
    this.tilItemAddUserFullNameLastName = tilItemAddUserFullNameLastName;
    this.tilItemAddUserFullNamePantomimicName = tilItemAddUserFullNamePantomimicName;
    this.tvAdduserFirstName = tvAdduserFirstName;
    this.tvAdduserLastName = tvAdduserLastName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAddUserFullNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAddUserFullNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given for layout parameters only. Attaching happens in the next step, so a true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.item_add_user_full_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAddUserFullNameBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it names the first child that was
    // not found.
    int id;
    // Only full success returns from inside this labeled block; any failed lookup breaks to the
    // error path below it. Example: if both name fields exist but the third lookup returns null,
    // id still holds til_item_add_user_full_name_pantomimic_name when the break runs.
    missingId: {
      id = R.id.til_item_add_user_full_name_first_name;
      TextInputLayout tilItemAddUserFullNameFirstName = ViewBindings.findChildViewById(rootView, id);
      if (tilItemAddUserFullNameFirstName == null) {
        break missingId;
      }

      id = R.id.til_item_add_user_full_name_last_name;
      TextInputLayout tilItemAddUserFullNameLastName = ViewBindings.findChildViewById(rootView, id);
      if (tilItemAddUserFullNameLastName == null) {
        break missingId;
      }

      id = R.id.til_item_add_user_full_name_pantomimic_name;
      TextInputLayout tilItemAddUserFullNamePantomimicName = ViewBindings.findChildViewById(rootView, id);
      if (tilItemAddUserFullNamePantomimicName == null) {
        break missingId;
      }

      id = R.id.tv_adduser_first_name;
      TextView tvAdduserFirstName = ViewBindings.findChildViewById(rootView, id);
      if (tvAdduserFirstName == null) {
        break missingId;
      }

      id = R.id.tv_adduser_last_name;
      TextView tvAdduserLastName = ViewBindings.findChildViewById(rootView, id);
      if (tvAdduserLastName == null) {
        break missingId;
      }

      // The root is cast to LinearLayout here. A different root type throws ClassCastException
      // even though every child was found.
      return new ItemAddUserFullNameBinding((LinearLayout) rootView,
          tilItemAddUserFullNameFirstName, tilItemAddUserFullNameLastName,
          tilItemAddUserFullNamePantomimicName, tvAdduserFirstName, tvAdduserLastName);
    }
    // getResourceName turns the numeric id into its readable resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
