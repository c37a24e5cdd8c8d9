/*
 * Binds the item_video_archive_holder layout, whose LinearLayout root is also exposed as
 * llVideoHolder. bind searches no children: it null-checks the view, casts it once, and passes the
 * same object as both root and llVideoHolder. The inflate overloads reach bind after detached
 * inflation and an optional attach to the parent.
 */
package com.ub.smartresident.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ub.smartresident.R;

public final class ItemVideoArchiveHolderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llVideoHolder;

  private ItemVideoArchiveHolderBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llVideoHolder) {
    this.rootView = rootView;
    this.llVideoHolder = llVideoHolder;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVideoArchiveHolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVideoArchiveHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the root LinearLayout. The addView below needs a
    // non-null parent if attachToParent is true.
    View root = inflater.inflate(R.layout.item_video_archive_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVideoArchiveHolderBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // llVideoHolder is the root itself, not a child. A root of another type throws
    // ClassCastException here.
    LinearLayout llVideoHolder = (LinearLayout) rootView;

    return new ItemVideoArchiveHolderBinding((LinearLayout) rootView, llVideoHolder);
  }
}
