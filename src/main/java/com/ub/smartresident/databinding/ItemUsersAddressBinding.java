/*
 * Binds the item_users_address layout, whose root is a single TextView. The inflate overloads
 * inflate detached, optionally add the view to the parent and then call bind. bind does no id
 * lookup: it casts the root once and stores it as both rootView and tvAddressTitle, so the two
 * fields refer to the same object.
 */
package com.ub.smartresident.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ub.smartresident.R;

public final class ItemUsersAddressBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvAddressTitle;

  private ItemUsersAddressBinding(@NonNull TextView rootView, @NonNull TextView tvAddressTitle) {
    this.rootView = rootView;
    this.tvAddressTitle = tvAddressTitle;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUsersAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUsersAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the TextView root itself. Adding it afterwards needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_users_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUsersAddressBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Casts the root itself; a root of any other view type throws ClassCastException.
    TextView tvAddressTitle = (TextView) rootView;

    return new ItemUsersAddressBinding((TextView) rootView, tvAddressTitle);
  }
}
