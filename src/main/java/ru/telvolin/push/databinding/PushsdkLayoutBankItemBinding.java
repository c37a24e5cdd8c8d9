/*
 * Holds the ImageView and TextView of the pushsdk_layout_bank_item layout under a LinearLayout
 * root. The inflate overloads inflate the layout detached, add it to the parent only on request,
 * and pass the root to bind. bind finds the icon and then the name by id and builds the binding,
 * or throws naming the first id it could not find. The single-argument inflate leaves the root
 * without a parent, so the caller decides where it goes.
 */
package ru.telvolin.push.databinding;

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

import ru.telvolin.push.R;

@SuppressWarnings("all")
public final class PushsdkLayoutBankItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView iconImageView;

  @NonNull
  public final TextView nameTextView;

  private PushsdkLayoutBankItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView iconImageView, @NonNull TextView nameTextView) {
    this.rootView = rootView;
    this.iconImageView = iconImageView;
    this.nameTextView = nameTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PushsdkLayoutBankItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PushsdkLayoutBankItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false gives the root layout params suited to that parent while still
    // returning the item root. attachToParent true with a null parent fails in addView.
    View root = inflater.inflate(R.layout.pushsdk_layout_bank_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PushsdkLayoutBankItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.icon_image_view;
      // Icon is checked first, so if both children are absent the message names icon_image_view.
      ImageView iconImageView = ViewBindings.findChildViewById(rootView, id);
      if (iconImageView == null) {
        break missingId;
      }

      id = R.id.name_text_view;
      TextView nameTextView = ViewBindings.findChildViewById(rootView, id);
      if (nameTextView == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws ClassCastException, even when both
      // children were found.
      return new PushsdkLayoutBankItemBinding((LinearLayout) rootView, iconImageView, nameTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
