/*
 * Binds the item_more_button layout, a ConstraintLayout root with bottomMargin, favicon, navIcon
 * and a title TextView, to typed fields. inflate produces the tree and passes its root to bind.
 * bind looks up the four children in a fixed order and either returns the holder or throws naming
 * the first missing id. moreProfile refers to the root itself.
 */
package com.ub.smartresident.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ub.smartresident.R;

public final class ItemMoreButtonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View, so the layout may use any view class for it.
   */
  @NonNull
  public final View bottomMargin;

  @NonNull
  public final ImageView favicon;

  /**
   * Holds the same object as rootView; bind fills it by casting the root.
   */
  @NonNull
  public final ConstraintLayout moreProfile;

  @NonNull
  public final ImageView navIcon;

  @NonNull
  public final TextView title;

  /**
   * Private; only reachable through bind after all four lookups succeed.
   */
  private ItemMoreButtonBinding(@NonNull ConstraintLayout rootView, @NonNull View bottomMargin,
      @NonNull ImageView favicon, @NonNull ConstraintLayout moreProfile,
      @NonNull ImageView navIcon, @NonNull TextView title) {
    this.rootView = rootView;
    this.bottomMargin = bottomMargin;
    this.favicon = favicon;
    this.moreProfile = moreProfile;
    this.navIcon = navIcon;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMoreButtonBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached and without parent-generated LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMoreButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, addView needs a non-null parent; otherwise parent only shapes
    // the root's LayoutParams.
    View root = inflater.inflate(R.layout.item_more_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMoreButtonBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      View bottomMargin = ViewBindings.findChildViewById(rootView, R.id.bottomMargin);
      if (bottomMargin == null) {
        id = R.id.bottomMargin;
        break missingId;
      }

      ImageView favicon = ViewBindings.findChildViewById(rootView, R.id.favicon);
      if (favicon == null) {
        id = R.id.favicon;
        break missingId;
      }

      // Runs after bottomMargin and favicon are found. A root that is not a ConstraintLayout fails
      // here with ClassCastException.
      ConstraintLayout moreProfile = (ConstraintLayout) rootView;

      ImageView navIcon = ViewBindings.findChildViewById(rootView, R.id.navIcon);
      if (navIcon == null) {
        id = R.id.navIcon;
        break missingId;
      }

      TextView title = ViewBindings.findChildViewById(rootView, R.id.title);
      if (title == null) {
        id = R.id.title;
        break missingId;
      }

      return new ItemMoreButtonBinding((ConstraintLayout) rootView, bottomMargin, favicon,
          moreProfile, navIcon, title);
    }
    // Reached only by a break. If favicon and title are both missing, favicon is named, because it
    // is checked earlier.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
