/*
 * Binds the fragment_add_user layout to a LinearLayout root and three required descendants: a
 * button, a text view and a RecyclerView. inflate builds the tree and delegates to bind. bind
 * locates each child by ID, constructs the binding when all three exist and otherwise throws with
 * the resource name of the first missing ID.
 */
package com.ub.smartresident.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ub.smartresident.R;

import ru.telvolin.design.Button;

/**
 * Holds the views of fragment_add_user. bottomButton is a ru.telvolin.design.Button, not
 * android.widget.Button.
 */
public final class FragmentAddUserBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button bottomButton;

  @NonNull
  public final TextView deleteButton;

  @NonNull
  public final RecyclerView rvAddUser;

  private FragmentAddUserBinding(@NonNull LinearLayout rootView, @NonNull Button bottomButton,
      @NonNull TextView deleteButton, @NonNull RecyclerView rvAddUser) {
    this.rootView = rootView;
    this.bottomButton = bottomButton;
    this.deleteButton = deleteButton;
    this.rvAddUser = rvAddUser;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddUserBinding inflate(@NonNull LayoutInflater inflater) {
    // Overload for callers without a container; it returns a detached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching in the inflater means the returned view is always the layout root;
    // attachToParent is handled separately below.
    View root = inflater.inflate(R.layout.fragment_add_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddUserBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.bottom_button;
      // If the view with this ID is not of this Button class, the assignment throws
      // ClassCastException rather than the missing-view error.
      Button bottomButton = ViewBindings.findChildViewById(rootView, id);
      if (bottomButton == null) {
        break missingId;
      }

      id = R.id.delete_button;
      TextView deleteButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteButton == null) {
        break missingId;
      }

      id = R.id.rv_add_user;
      RecyclerView rvAddUser = ViewBindings.findChildViewById(rootView, id);
      if (rvAddUser == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; a different root type fails here after all three lookups
      // succeed.
      return new FragmentAddUserBinding((LinearLayout) rootView, bottomButton, deleteButton,
          rvAddUser);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
