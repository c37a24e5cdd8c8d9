/*
 * Gives typed, non-null access to the child views of the snackbar layout, so callers read them
 * from fields instead of searching the tree each time. Both inflate overloads end in bind, which
 * resolves every required child once and passes them to the private constructor. An absent child
 * stops construction with an exception naming its id, so an existing instance never holds a null
 * view.
 */
package ru.telvolin.design.snackbar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.telvolin.design.snackbar.R;

public final class LayoutMtsSnackbarBinding implements ViewBinding {
  /**
   * Private and reachable only through getRoot; bind requires it to be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView button;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final FrameLayout iconContainer;

  @NonNull
  public final TextView message;

  private LayoutMtsSnackbarBinding(@NonNull LinearLayout rootView, @NonNull TextView button,
      @NonNull View divider, @NonNull ImageView icon, @NonNull FrameLayout iconContainer,
      @NonNull TextView message) {
    this.rootView = rootView;
    this.button = button;
    this.divider = divider;
    this.icon = icon;
    this.iconContainer = iconContainer;
    this.message = message;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMtsSnackbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMtsSnackbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; the explicit addView below does it, so parent still
    // supplies layout params either way. With attachToParent true, a null parent makes addView
    // throw NullPointerException.
    View root = inflater.inflate(R.layout.layout_mts_snackbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMtsSnackbarBinding bind(@NonNull View rootView) {
    // Each step writes its id here before searching, so after a break the variable holds exactly
    // the id that failed.
    int id;
    missingId: {
      id = R.id.button;
      // The result type comes from the variable, so a view with this id but another class throws
      // ClassCastException instead of breaking out.
      TextView button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.iconContainer;
      FrameLayout iconContainer = ViewBindings.findChildViewById(rootView, id);
      if (iconContainer == null) {
        break missingId;
      }

      id = R.id.message;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      return new LayoutMtsSnackbarBinding((LinearLayout) rootView, button, divider, icon, iconContainer, message);
    }
    // Example: with the divider absent, id still equals R.id.divider, getResourceName yields its
    // package:id/divider name, and the thrown message is the fixed prefix followed by that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
