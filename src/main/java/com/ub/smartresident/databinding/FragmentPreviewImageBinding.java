/*
 * Binds the preview-image fragment layout to a typed holder. The inflate overloads build the view
 * tree and hand its root to bind. bind looks up the required ViewPager child and wraps it together
 * with the FrameLayout root. If the child is absent, bind throws an exception that names the
 * missing view.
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
import androidx.viewpager.widget.ViewPager;

import com.ub.smartresident.R;

public final class FragmentPreviewImageBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ViewPager previewImageViewPager;

  private FragmentPreviewImageBinding(@NonNull FrameLayout rootView,
      @NonNull ViewPager previewImageViewPager) {
    this.rootView = rootView;
    this.previewImageViewPager = previewImageViewPager;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPreviewImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPreviewImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attach set to false and added to the parent by hand afterwards.
    // This way root is the layout's own top view rather than the parent, which bind needs in order
    // to search children and cast the root.
    View root = inflater.inflate(R.layout.fragment_preview_image, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it. The
    // single-argument overload passes false and skips this branch.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPreviewImageBinding bind(@NonNull View rootView) {
    int id;
    // Labelled block: a failed lookup breaks out to the error path below, and id still holds the
    // resource that was not found.
    missingId: {
      id = R.id.previewImageViewPager;
      ViewPager previewImageViewPager = ViewBindings.findChildViewById(rootView, id);
      if (previewImageViewPager == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a FrameLayout; any other root type throws
      // ClassCastException here.
      return new FragmentPreviewImageBinding((FrameLayout) rootView, previewImageViewPager);
    }
    // Turns the numeric id back into its resource name so the exception message says which view
    // was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
