/*
 * Binds the fragment_auth_root layout: a FrameLayout root with a nested FrameLayout and an
 * ErrorInfoControl. inflate creates the tree and delegates to bind. bind finds both children by ID
 * and builds the binding, or throws naming the first one missing.
 */
package com.ub.smartresident.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ub.smartresident.R;
import com.ub.smartresident.views.ErrorInfoControl;

public final class FragmentAuthRootBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout content;

  @NonNull
  public final ErrorInfoControl errorView;

  private FragmentAuthRootBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout content,
      @NonNull ErrorInfoControl errorView) {
    this.rootView = rootView;
    this.content = content;
    this.errorView = errorView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAuthRootBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAuthRootBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout root is what gets returned and bound; attaching to parent is done below and needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.fragment_auth_root, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAuthRootBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      // R here is the app's own resource class, so this is the layout's content ID, not
      // android.R.id.content; the search covers only rootView's descendants.
      id = R.id.content;
      FrameLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.errorView;
      ErrorInfoControl errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      // If the layout root is not a FrameLayout, this cast throws ClassCastException.
      return new FragmentAuthRootBinding((FrameLayout) rootView, content, errorView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
