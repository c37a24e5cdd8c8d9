/*
 * Binds the fragment_verify_code layout. inflate builds the tree under a ConstraintLayout root,
 * and bind resolves five children by ID: a description, a custom code-entry view, a resend text, a
 * title and a toolbar. Lookups run in that order and stop at the first absent ID, which the
 * NullPointerException names. The binding only holds references and wires no input, resend taps or
 * toolbar actions.
 */
package com.ub.smartresident.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ub.smartresident.R;
import com.ub.smartresident.views.EditCodeView;

public final class FragmentVerifyCodeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView verifyCodeDescription;

  /**
   * Typed as EditCodeView, so the view under verify_code_input_chars must be that class, or bind
   * throws ClassCastException when assigning it.
   */
  @NonNull
  public final EditCodeView verifyCodeInputChars;

  @NonNull
  public final TextView verifyCodeResendSms;

  @NonNull
  public final TextView verifyCodeTitle;

  /**
   * This is the AndroidX Toolbar, not the platform android.widget.Toolbar, so the layout must use
   * the AndroidX class under this ID.
   */
  @NonNull
  public final Toolbar verifyCodeToolbar;

  private FragmentVerifyCodeBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView verifyCodeDescription, @NonNull EditCodeView verifyCodeInputChars,
      @NonNull TextView verifyCodeResendSms, @NonNull TextView verifyCodeTitle,
      @NonNull Toolbar verifyCodeToolbar) {
    this.rootView = rootView;
    this.verifyCodeDescription = verifyCodeDescription;
    this.verifyCodeInputChars = verifyCodeInputChars;
    this.verifyCodeResendSms = verifyCodeResendSms;
    this.verifyCodeTitle = verifyCodeTitle;
    this.verifyCodeToolbar = verifyCodeToolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVerifyCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVerifyCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Unattached inflation hands bind the layout root. When attachToParent is true the root is
    // added to parent afterwards, so parent must then be non-null.
    View root = inflater.inflate(R.layout.fragment_verify_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVerifyCodeBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by name.
    int id;
    // For example, if the description and input views resolve but verify_code_resend_sms does not,
    // id holds that ID at the break, and the title and toolbar are never looked up.
    missingId: {
      id = R.id.verify_code_description;
      TextView verifyCodeDescription = ViewBindings.findChildViewById(rootView, id);
      if (verifyCodeDescription == null) {
        break missingId;
      }

      id = R.id.verify_code_input_chars;
      EditCodeView verifyCodeInputChars = ViewBindings.findChildViewById(rootView, id);
      if (verifyCodeInputChars == null) {
        break missingId;
      }

      id = R.id.verify_code_resend_sms;
      TextView verifyCodeResendSms = ViewBindings.findChildViewById(rootView, id);
      if (verifyCodeResendSms == null) {
        break missingId;
      }

      id = R.id.verify_code_title;
      TextView verifyCodeTitle = ViewBindings.findChildViewById(rootView, id);
      if (verifyCodeTitle == null) {
        break missingId;
      }

      id = R.id.verify_code_toolbar;
      Toolbar verifyCodeToolbar = ViewBindings.findChildViewById(rootView, id);
      if (verifyCodeToolbar == null) {
        break missingId;
      }

      return new FragmentVerifyCodeBinding((ConstraintLayout) rootView, verifyCodeDescription,
          verifyCodeInputChars, verifyCodeResendSms, verifyCodeTitle, verifyCodeToolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
