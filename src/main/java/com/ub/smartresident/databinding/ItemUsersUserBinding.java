/*
 * Gives typed access to the item_users_user layout: a CardView root holding an ImageView, a
 * LinearLayout and three TextViews for the creation date, full name and phone number. inflate
 * creates the view detached, optionally adds it to the parent and passes it to bind. bind looks up
 * each child by id and builds the binding only when all five are present; otherwise it throws,
 * naming the first missing id.
 */
package com.ub.smartresident.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ub.smartresident.R;

public final class ItemUsersUserBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * All five child fields are filled only by bind's lookups and are never null in a constructed
   * binding.
   */
  @NonNull
  public final ImageView imageView20;

  @NonNull
  public final LinearLayout llItemUsersUser;

  @NonNull
  public final TextView tvItemUsersUserCreationDate;

  @NonNull
  public final TextView tvItemUsersUserFullName;

  @NonNull
  public final TextView tvItemUsersUserPhoneNumber;

  private ItemUsersUserBinding(@NonNull CardView rootView, @NonNull ImageView imageView20,
      @NonNull LinearLayout llItemUsersUser, @NonNull TextView tvItemUsersUserCreationDate,
      @NonNull TextView tvItemUsersUserFullName, @NonNull TextView tvItemUsersUserPhoneNumber) {
    this.rootView = rootView;
    this.imageView20 = imageView20;
    this.llItemUsersUser = llItemUsersUser;
    this.tvItemUsersUserCreationDate = tvItemUsersUserCreationDate;
    this.tvItemUsersUserFullName = tvItemUsersUserFullName;
    this.tvItemUsersUserPhoneNumber = tvItemUsersUserPhoneNumber;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUsersUserBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation with no parent, so no container layout params are applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUsersUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view the CardView root. A true attachToParent then
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.item_users_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUsersUserBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so a break exits with id naming the missing view
    // and skips the remaining lookups. For example, if only tv_item_users_user_full_name is
    // absent, the first three lookups succeed, the message names full_name, and phone_number is
    // never checked.
    missingId: {
      id = R.id.imageView20;
      ImageView imageView20 = ViewBindings.findChildViewById(rootView, id);
      if (imageView20 == null) {
        break missingId;
      }

      id = R.id.ll_item_users_user;
      LinearLayout llItemUsersUser = ViewBindings.findChildViewById(rootView, id);
      if (llItemUsersUser == null) {
        break missingId;
      }

      id = R.id.tv_item_users_user_creation_date;
      TextView tvItemUsersUserCreationDate = ViewBindings.findChildViewById(rootView, id);
      if (tvItemUsersUserCreationDate == null) {
        break missingId;
      }

      id = R.id.tv_item_users_user_full_name;
      TextView tvItemUsersUserFullName = ViewBindings.findChildViewById(rootView, id);
      if (tvItemUsersUserFullName == null) {
        break missingId;
      }

      id = R.id.tv_item_users_user_phone_number;
      TextView tvItemUsersUserPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvItemUsersUserPhoneNumber == null) {
        break missingId;
      }

      // The root is cast to CardView only after every lookup succeeds. A different root type
      // throws ClassCastException here rather than the missing-view exception.
      return new ItemUsersUserBinding((CardView) rootView, imageView20, llItemUsersUser,
          tvItemUsersUserCreationDate, tvItemUsersUserFullName, tvItemUsersUserPhoneNumber);
    }
    // getResourceName converts id to the <package>:id/<name> form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
