/*
 * Wraps the item_add_user_add_object layout, whose whole tree is a single TextView. Both inflate
 * overloads create the view and hand it to bind, which rejects null, casts the view and stores it
 * as the one field that getRoot returns.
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

public final class ItemAddUserAddObjectBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private ItemAddUserAddObjectBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAddUserAddObjectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAddUserAddObjectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so layout parameters are resolved against it. Attaching is done by the
    // addView call below, so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.item_add_user_add_object, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAddUserAddObjectBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root must be a TextView, otherwise this cast throws ClassCastException.
    return new ItemAddUserAddObjectBinding((TextView) rootView);
  }
}
