/*
 * Wraps the pushsdk_layout_bank_header layout, whose root is itself the single TextView. That one
 * view is exposed as both getRoot and bankHeaderTitle. The inflate overloads hand the root to
 * bind, which does no id lookup, only a null check and a cast.
 */
package ru.telvolin.push.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ru.telvolin.push.R;

@SuppressWarnings("all")
public final class PushsdkLayoutBankHeaderBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView bankHeaderTitle;

  private PushsdkLayoutBankHeaderBinding(@NonNull TextView rootView,
      @NonNull TextView bankHeaderTitle) {
    this.rootView = rootView;
    this.bankHeaderTitle = bankHeaderTitle;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static PushsdkLayoutBankHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PushsdkLayoutBankHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand below, so the returned view is the TextView itself and not the
    // parent.
    View root = inflater.inflate(R.layout.pushsdk_layout_bank_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PushsdkLayoutBankHeaderBinding bind(@NonNull View rootView) {
    // No child lookup runs here that could fail first, and casting null succeeds. Without this
    // check, a null root would pass the casts and be stored in both fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Same object as rootView. A root that is not a TextView throws ClassCastException here.
    TextView bankHeaderTitle = (TextView) rootView;

    return new PushsdkLayoutBankHeaderBinding((TextView) rootView, bankHeaderTitle);
  }
}
