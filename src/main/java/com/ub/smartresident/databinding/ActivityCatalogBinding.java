/*
 * Wraps the activity_catalog layout, whose root is a single FrameLayout; inflate builds the view
 * tree and hands it to bind, which wraps the root without looking up any child.
 */
package com.ub.smartresident.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import com.ub.smartresident.R;

public final class ActivityCatalogBinding implements ViewBinding {
  /**
   * Корневое представление.
   */
  private final FrameLayout rootView;

  /**
   * Same object as rootView, because bind passes the root for both arguments; there is no separate
   * child view.
   */
  public final FrameLayout content;

  private ActivityCatalogBinding(FrameLayout rootView, FrameLayout content) {
    this.rootView = rootView;
    this.content = content;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static ActivityCatalogBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityCatalogBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // False here means the parent only supplies layout parameters; attaching is done by addView
    // below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_catalog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityCatalogBinding bind(View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a FrameLayout fails this cast with ClassCastException.
    FrameLayout content = (FrameLayout) rootView;

    return new ActivityCatalogBinding((FrameLayout) rootView, content);
  }
}
