/*
 * Binds a Button and title and text labels of the pushsdk_layout_media_error layout. inflate puts
 * the layout directly into a required parent and binds against that parent. As a result, getRoot
 * returns the caller's container rather than a view of its own. bind can also be used alone on a
 * container that already holds these views.
 */
package ru.telvolin.push.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.telvolin.push.R;

@SuppressWarnings("all")
public final class PushsdkLayoutMediaErrorBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final Button buttonUpdate;

  @NonNull
  public final TextView viewText;

  @NonNull
  public final TextView viewTitle;

  private PushsdkLayoutMediaErrorBinding(@NonNull View rootView, @NonNull Button buttonUpdate,
      @NonNull TextView viewText, @NonNull TextView viewTitle) {
    this.rootView = rootView;
    this.buttonUpdate = buttonUpdate;
    this.viewText = viewText;
    this.viewTitle = viewTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static PushsdkLayoutMediaErrorBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.button_update;
      Button buttonUpdate = ViewBindings.findChildViewById(rootView, id);
      if (buttonUpdate == null) {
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

      return new PushsdkLayoutMediaErrorBinding(rootView, buttonUpdate, viewText, viewTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static PushsdkLayoutMediaErrorBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent would leave nowhere to put the views and nothing to bind, so it is rejected
    // before inflating.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Inflates with attachment to parent, so the three views end up as its children.
    inflater.inflate(R.layout.pushsdk_layout_media_error, parent);
    return bind(parent);
  }
}
