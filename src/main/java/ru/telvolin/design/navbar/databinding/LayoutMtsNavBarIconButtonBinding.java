/*
 * Binds the layout_mts_nav_bar_icon_button layout, whose ConstraintLayout root holds an IconButton
 * and a view exposed as `notification`. `inflate` inflates detached and attaches by hand if asked.
 * `bind` then resolves `icon` first and `notification` second, throwing a NullPointerException
 * that names the first ID not found.
 */
package ru.telvolin.design.navbar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.telvolin.design.IconButton;
import ru.telvolin.design.navbar.R;

public final class LayoutMtsNavBarIconButtonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final IconButton icon;

  /**
   * Typed as plain View, so a view of any class with this ID binds.
   */
  @NonNull
  public final View notification;

  private LayoutMtsNavBarIconButtonBinding(@NonNull ConstraintLayout rootView,
      @NonNull IconButton icon, @NonNull View notification) {
    this.rootView = rootView;
    this.icon = icon;
    this.notification = notification;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMtsNavBarIconButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMtsNavBarIconButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaches after inflating so `bind` receives the inflated root; a true `attachToParent` needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.layout_mts_nav_bar_icon_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMtsNavBarIconButtonBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks to the exception below with `id` still holding the ID that failed.
    missingId: {
      id = R.id.icon;
      IconButton icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.notification;
      View notification = ViewBindings.findChildViewById(rootView, id);
      if (notification == null) {
        break missingId;
      }

      // The root cast fails with ClassCastException unless the layout root is a ConstraintLayout.
      return new LayoutMtsNavBarIconButtonBinding((ConstraintLayout) rootView, icon, notification);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
