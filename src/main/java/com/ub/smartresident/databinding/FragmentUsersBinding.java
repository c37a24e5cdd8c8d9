/*
 * Binds the fragment_users layout. inflate builds the tree under a LinearLayout root, and bind
 * looks up a SwipeRefreshLayout and a RecyclerView by ID, stopping at the first one not found and
 * naming it in a NullPointerException. Only references are kept; the binding sets up neither
 * refresh handling nor the list.
 */
package com.ub.smartresident.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ub.smartresident.R;

public final class FragmentUsersBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SwipeRefreshLayout rlEvents;

  @NonNull
  public final RecyclerView rvUsers;

  private FragmentUsersBinding(@NonNull LinearLayout rootView,
      @NonNull SwipeRefreshLayout rlEvents, @NonNull RecyclerView rvUsers) {
    this.rootView = rootView;
    this.rlEvents = rlEvents;
    this.rvUsers = rvUsers;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUsersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUsersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for layout params, and the inflater returns the layout root. Attaching
    // is done afterwards, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_users, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUsersBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by name.
    int id;
    // rl_events is resolved before rv_users, so a layout missing both is reported as missing
    // rl_events.
    missingId: {
      id = R.id.rl_events;
      SwipeRefreshLayout rlEvents = ViewBindings.findChildViewById(rootView, id);
      if (rlEvents == null) {
        break missingId;
      }

      id = R.id.rv_users;
      RecyclerView rvUsers = ViewBindings.findChildViewById(rootView, id);
      if (rvUsers == null) {
        break missingId;
      }

      // Casting to LinearLayout throws ClassCastException when the layout's root has another type.
      return new FragmentUsersBinding((LinearLayout) rootView, rlEvents, rvUsers);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
