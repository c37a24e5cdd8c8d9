/*
 * Binds the fragment_all_cameras layout: a RelativeLayout root holding a RecyclerView, a
 * ProgressBar and a LinearLayout. inflate builds the tree and passes it to bind. bind checks the
 * three children by ID in order and throws with the first missing ID's resource name, so a
 * returned binding has every field set.
 */
package com.ub.smartresident.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ub.smartresident.R;

public final class FragmentAllCamerasBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView camerasListRecycler;

  @NonNull
  public final ProgressBar progressDoor;

  /**
   * A LinearLayout, not a ProgressBar; progressDoor holds the actual ProgressBar.
   */
  @NonNull
  public final LinearLayout progressWindow;

  private FragmentAllCamerasBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView camerasListRecycler, @NonNull ProgressBar progressDoor,
      @NonNull LinearLayout progressWindow) {
    this.rootView = rootView;
    this.camerasListRecycler = camerasListRecycler;
    this.progressDoor = progressDoor;
    this.progressWindow = progressWindow;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAllCamerasBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, the combination that the three-argument overload
    // accepts without a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAllCamerasBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_all_cameras, parent, false);
    if (attachToParent) {
      // parent must be non-null on this branch, or addView throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAllCamerasBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // For example, a layout lacking progress_window passes the first two checks, breaks on the
    // third and reports progress_window.
    missingId: {
      id = R.id.cameras_list_recycler;
      RecyclerView camerasListRecycler = ViewBindings.findChildViewById(rootView, id);
      if (camerasListRecycler == null) {
        break missingId;
      }

      id = R.id.progress_door;
      ProgressBar progressDoor = ViewBindings.findChildViewById(rootView, id);
      if (progressDoor == null) {
        break missingId;
      }

      id = R.id.progress_window;
      LinearLayout progressWindow = ViewBindings.findChildViewById(rootView, id);
      if (progressWindow == null) {
        break missingId;
      }

      // Needs the root to be a RelativeLayout; any other type throws ClassCastException.
      return new FragmentAllCamerasBinding((RelativeLayout) rootView, camerasListRecycler,
          progressDoor, progressWindow);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
