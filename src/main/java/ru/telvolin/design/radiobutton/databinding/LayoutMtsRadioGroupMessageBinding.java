/*
 * Binds the layout_mts_radio_group_message layout, a LinearLayout root holding an icon and a text
 * view, to typed fields. Callers either inflate it, optionally attaching it to a parent, or bind a
 * tree that is already inflated. Both routes end in bind, which checks that both children exist.
 */
package ru.telvolin.design.radiobutton.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.telvolin.design.radiobutton.R;

public final class LayoutMtsRadioGroupMessageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView messageIcon;

  @NonNull
  public final TextView messageText;

  private LayoutMtsRadioGroupMessageBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView messageIcon, @NonNull TextView messageText) {
    this.rootView = rootView;
    this.messageIcon = messageIcon;
    this.messageText = messageText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMtsRadioGroupMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is neither attached nor given layout params from a container, so
    // the caller must size it and add it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMtsRadioGroupMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the call returns the layout root, which bind needs. parent
    // only supplies layout params here.
    View root = inflater.inflate(R.layout.layout_mts_radio_group_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMtsRadioGroupMessageBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // messageIcon is looked up first, so if both children are missing the exception names
    // messageIcon.
    missingId: {
      id = R.id.messageIcon;
      ImageView messageIcon = ViewBindings.findChildViewById(rootView, id);
      if (messageIcon == null) {
        break missingId;
      }

      id = R.id.messageText;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      return new LayoutMtsRadioGroupMessageBinding((LinearLayout) rootView, messageIcon,
          messageText);
    }
    // getResourceName turns the saved int id into a readable name. For example, a missing
    // messageText yields a message ending in that view's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
