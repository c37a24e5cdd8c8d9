/*
 * Binds the toolbar layout by inflating its children straight into a caller-supplied parent, which
 * then serves as the binding's root. bind finds button_exit, view_text and view_title under that
 * root and throws on the first that is absent. There is no overload without a parent and no attach
 * flag, so the caller must already own the container.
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
import ru.telvolin.push.player.widgets.SdkToolbarTitle;

public final class PushsdkLayoutToolbarBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageButton buttonExit;

  @NonNull
  public final TextView viewText;

  @NonNull
  public final SdkToolbarTitle viewTitle;

  /**
   * rootView is kept as a plain View with no cast, so any container passed to bind is accepted as
   * the root.
   */
  private PushsdkLayoutToolbarBinding(@NonNull View rootView, @NonNull ImageButton buttonExit,
      @NonNull TextView viewText, @NonNull SdkToolbarTitle viewTitle) {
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
  public static PushsdkLayoutToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // parent is required at runtime as well as by annotation; a null parent fails here with the
    // message "parent" before any inflation.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated content to parent, so bind is run on parent
    // rather than on the returned view.
    inflater.inflate(R.layout.pushsdk_layout_toolbar, parent);
    return bind(parent);
  }

  @NonNull
  public static PushsdkLayoutToolbarBinding bind(@NonNull View rootView) {
    int id;
    // Lookups search parent's children, so the IDs must resolve somewhere under the container the
    // layout was inflated into.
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
      SdkToolbarTitle viewTitle = ViewBindings.findChildViewById(rootView, id);
      if (viewTitle == null) {
        break missingId;
      }

      // The root is the container passed in, so getRoot returns the caller's parent rather than a
      // newly inflated view.
      return new PushsdkLayoutToolbarBinding(rootView, buttonExit, viewText, viewTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
