/*
 * Binds the layout_nav_bar_icon_button layout, a ConstraintLayout root holding an icon button and
 * a notification view, to typed fields. Both inflate overloads end in bind, which requires both
 * children and throws if either is missing.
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

public final class LayoutNavBarIconButtonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final IconButton iconView;

  /**
   * Typed only as View, so any view class found at this id is accepted.
   */
  @NonNull
  public final View notification;

  private LayoutNavBarIconButtonBinding(@NonNull ConstraintLayout rootView,
      @NonNull IconButton iconView, @NonNull View notification) {
    this.rootView = rootView;
    this.iconView = iconView;
    this.notification = notification;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNavBarIconButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNavBarIconButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, if given, only supplies layout params for the root. Attaching is done separately,
    // and only when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_nav_bar_icon_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNavBarIconButtonBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // iconView is checked before notification, so when both are absent the error names iconView.
    missingId: {
      id = R.id.iconView;
      IconButton iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = R.id.notification;
      View notification = ViewBindings.findChildViewById(rootView, id);
      if (notification == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root view is not a ConstraintLayout.
      return new LayoutNavBarIconButtonBinding((ConstraintLayout) rootView, iconView, notification);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
