/*
 * Binds the item_add_user_photo layout, a LinearLayout root with one required TextView child.
 * inflate builds the tree and calls bind. bind finds the child by id and either wraps both views
 * or throws with the missing id's name.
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

import com.ub.smartresident.R;

public final class ItemAddUserPhotoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvAddressTitle;

  private ItemAddUserPhotoBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvAddressTitle) {
    this.rootView = rootView;
    this.tvAddressTitle = tvAddressTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAddUserPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAddUserPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for layout parameters. The view is attached by the explicit addView,
    // and only when requested.
    View root = inflater.inflate(R.layout.item_add_user_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAddUserPhotoBinding bind(@NonNull View rootView) {
    int id;
    // The single lookup still uses the labeled block, so a missing tv_address_title jumps to the
    // shared error path below.
    missingId: {
      id = R.id.tv_address_title;
      TextView tvAddressTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAddressTitle == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws ClassCastException.
      return new ItemAddUserPhotoBinding((LinearLayout) rootView, tvAddressTitle);
    }
    // The id here is always tv_address_title, the only lookup in this method.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
