/*
 * Binds the item_add_user_flat layout, whose root is a TextInputLayout. inflate builds the view
 * and bind checks it and casts it. The same object is then exposed both through getRoot and
 * through the public field tilItemAddUserFlat.
 */
package com.ub.smartresident.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputLayout;
import com.ub.smartresident.R;

public final class ItemAddUserFlatBinding implements ViewBinding {
  @NonNull
  private final TextInputLayout rootView;

  /**
   * Always the same object as rootView, because bind assigns it from the root itself rather than
   * from a child lookup.
   */
  @NonNull
  public final TextInputLayout tilItemAddUserFlat;

  private ItemAddUserFlatBinding(@NonNull TextInputLayout rootView,
      @NonNull TextInputLayout tilItemAddUserFlat) {
    this.rootView = rootView;
    this.tilItemAddUserFlat = tilItemAddUserFlat;
  }

  @Override
  @NonNull
  public TextInputLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAddUserFlatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAddUserFlatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout parameters here. The view is added to it only when
    // attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.item_add_user_flat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAddUserFlatBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No id search happens here. A root that is not a TextInputLayout throws ClassCastException on
    // this cast.
    TextInputLayout tilItemAddUserFlat = (TextInputLayout) rootView;

    return new ItemAddUserFlatBinding((TextInputLayout) rootView, tilItemAddUserFlat);
  }
}
