/*
 * Binds the item_add_user_sms_code layout: a LinearLayout root with one TextInputLayout and three
 * TextViews. inflate creates the view tree and hands it to bind. bind resolves each child by id in
 * a fixed order and returns a filled binding only when all four exist; otherwise it throws with
 * the first missing id's resource name. getRoot returns the root.
 */
package com.ub.smartresident.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.ub.smartresident.R;

public final class ItemAddUserSmsCodeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextInputLayout tilItemAddUserSmsCode;

  @NonNull
  public final TextView tvItemAddUserSmsCodeRequestAgain;

  @NonNull
  public final TextView tvItemAddUserSmsCodeSendTimeout;

  @NonNull
  public final TextView tvItemAddUserSmsCodeSentToPhoneNumber;

  /**
   * Private, so the only way to build an instance is through bind, after every child has been
   * found.
   */
  private ItemAddUserSmsCodeBinding(@NonNull LinearLayout rootView,
      @NonNull TextInputLayout tilItemAddUserSmsCode,
      @NonNull TextView tvItemAddUserSmsCodeRequestAgain,
      @NonNull TextView tvItemAddUserSmsCodeSendTimeout,
      @NonNull TextView tvItemAddUserSmsCodeSentToPhoneNumber) {
    this.rootView = rootView;
    this.tilItemAddUserSmsCode = tilItemAddUserSmsCode;
    this.tvItemAddUserSmsCodeRequestAgain = tvItemAddUserSmsCodeRequestAgain;
    this.tvItemAddUserSmsCodeSendTimeout = tvItemAddUserSmsCodeSendTimeout;
    this.tvItemAddUserSmsCodeSentToPhoneNumber = tvItemAddUserSmsCodeSentToPhoneNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAddUserSmsCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAddUserSmsCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout parameters come from parent, but the view is not attached here. addView attaches it
    // afterwards only when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_add_user_sms_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAddUserSmsCodeBinding bind(@NonNull View rootView) {
    // Tracks the id being searched, so that after a break it identifies the missing view.
    int id;
    // Any null lookup leaves this block through break, skipping the return. Example: if the code
    // field and request-again text exist but the timeout text is missing, the message names
    // tv_item_add_user_sms_code_send_timeout.
    missingId: {
      id = R.id.til_item_add_user_sms_code;
      TextInputLayout tilItemAddUserSmsCode = ViewBindings.findChildViewById(rootView, id);
      if (tilItemAddUserSmsCode == null) {
        break missingId;
      }

      id = R.id.tv_item_add_user_sms_code_request_again;
      TextView tvItemAddUserSmsCodeRequestAgain = ViewBindings.findChildViewById(rootView, id);
      if (tvItemAddUserSmsCodeRequestAgain == null) {
        break missingId;
      }

      id = R.id.tv_item_add_user_sms_code_send_timeout;
      TextView tvItemAddUserSmsCodeSendTimeout = ViewBindings.findChildViewById(rootView, id);
      if (tvItemAddUserSmsCodeSendTimeout == null) {
        break missingId;
      }

      id = R.id.tv_item_add_user_sms_code_sent_to_phone_number;
      TextView tvItemAddUserSmsCodeSentToPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvItemAddUserSmsCodeSentToPhoneNumber == null) {
        break missingId;
      }

      // Casting the root to LinearLayout throws ClassCastException if the layout's root is another
      // type.
      return new ItemAddUserSmsCodeBinding((LinearLayout) rootView, tilItemAddUserSmsCode,
          tvItemAddUserSmsCodeRequestAgain, tvItemAddUserSmsCodeSendTimeout,
          tvItemAddUserSmsCodeSentToPhoneNumber);
    }
    // Converts the failing numeric id to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
