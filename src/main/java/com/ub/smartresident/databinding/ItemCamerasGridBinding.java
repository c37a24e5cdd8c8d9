/*
 * Binds the item_cameras_grid layout, a ConstraintLayout root holding one RecyclerView; inflate
 * builds the tree and bind fails fast if the RecyclerView is missing.
 */
package com.ub.smartresident.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ub.smartresident.R;

public final class ItemCamerasGridBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView camerasListGrid;

  private ItemCamerasGridBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView camerasListGrid) {
    this.rootView = rootView;
    this.camerasListGrid = camerasListGrid;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCamerasGridBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCamerasGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, only supplies layout parameters here; adding to it is left to the
    // attachToParent check, so the returned binding always wraps the inflated root.
    View root = inflater.inflate(R.layout.item_cameras_grid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCamerasGridBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // This is the only required child, so any failure message names cameras_list_grid.
      id = R.id.cameras_list_grid;
      RecyclerView camerasListGrid = ViewBindings.findChildViewById(rootView, id);
      if (camerasListGrid == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout, even when the
      // RecyclerView was found.
      return new ItemCamerasGridBinding((ConstraintLayout) rootView, camerasListGrid);
    }
    // Converts the int id to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
