/*
 * Binds the toast toolbar layout, which is inflated directly into a parent that the caller must
 * supply. inflate rejects a null parent, adds the layout's content to it, then binds the parent
 * itself. bind looks up button_exit, view_text and view_title and throws on the first that is
 * absent. These are the same IDs the toolbar binding uses, but here view_title is a plain
 * TextView.
 */
package ru.telvolin.push.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.telvolin.push.R;

public final class PushsdkLayoutToolbarToastBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageButton buttonExit;

  @NonNull
  public final TextView viewText;

  @NonNull
  public final TextView viewTitle;

  /**
   * Stores the parent as the root unchanged, since this layout has no root view of its own class.
   */
  private PushsdkLayoutToolbarToastBinding(@NonNull View rootView,
      @NonNull ImageButton buttonExit, @NonNull TextView viewText, @NonNull TextView viewTitle) {
    this.rootView = rootView;
    this.buttonExit = buttonExit;
    this.viewText = viewText;
    this.viewTitle = viewTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static PushsdkLayoutToolbarToastBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent stops here with the message "parent", so no half-inflated state is left.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null parent, the two-argument inflate attaches immediately, and the new views
    // become children of parent.
    inflater.inflate(R.layout.pushsdk_layout_toolbar_toast, parent);
    return bind(parent);
  }

  @NonNull
  public static PushsdkLayoutToolbarToastBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the current lookup so the exception below can name whichever of the three views
    // was not found first.
    missingId: {
      id = R.id.button_exit;
      ImageButton buttonExit = ViewBindings.findChildViewById(rootView, id);
      if (buttonExit == null) {
        break missingId;
      }

      id = R.id.view_text;
      TextView viewText = ViewBindings.findChildViewById(rootView, id);
      if (viewText == null) {
        break missingId;
      }

      id = R.id.view_title;
      TextView viewTitle = ViewBindings.findChildViewById(rootView, id);
      if (viewTitle == null) {
        break missingId;
      }

      return new PushsdkLayoutToolbarToastBinding(rootView, buttonExit, viewText, viewTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
