/*
 * Holds the TextView that forms the whole item_add_user_delete_user layout. The inflate overloads
 * end in bind, which checks the view for null and wraps it, and getRoot hands the same view back.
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

public final class ItemAddUserDeleteUserBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private ItemAddUserDeleteUserBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAddUserDeleteUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAddUserDeleteUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToParent false so that the single addView below is the only attach. With
    // a true flag and a null parent, that addView call fails.
    View root = inflater.inflate(R.layout.item_add_user_delete_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAddUserDeleteUserBinding bind(@NonNull View rootView) {
    // Null input fails here with the message rootView, before the cast is reached.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any root type other than TextView makes this cast throw.
    return new ItemAddUserDeleteUserBinding((TextView) rootView);
  }
}
