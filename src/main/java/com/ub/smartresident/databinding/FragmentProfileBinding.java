/*
 * Binds the profile layout: a ConstraintLayout root with three TextInputLayouts, a LinearLayout
 * grouping inputs, and a TextView. The inflate overloads create the tree and pass it to bind,
 * which resolves the five children in field order and throws a NullPointerException naming the
 * first one absent. A holder therefore exists only when every field has a view.
 */
package com.ub.smartresident.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.ub.smartresident.R;

@SuppressWarnings("all")
public final class FragmentProfileBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextInputLayout profileEmailInputLayout;

  @NonNull
  public final TextView profileExitButton;

  @NonNull
  public final LinearLayout profileInputsRootLayout;

  @NonNull
  public final TextInputLayout profileNameInputLayout;

  @NonNull
  public final TextInputLayout profilePhoneInputLayout;

  private FragmentProfileBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextInputLayout profileEmailInputLayout, @NonNull TextView profileExitButton,
      @NonNull LinearLayout profileInputsRootLayout,
      @NonNull TextInputLayout profileNameInputLayout,
      @NonNull TextInputLayout profilePhoneInputLayout) {
    this.rootView = rootView;
    this.profileEmailInputLayout = profileEmailInputLayout;
    this.profileExitButton = profileExitButton;
    this.profileInputsRootLayout = profileInputsRootLayout;
    this.profileNameInputLayout = profileNameInputLayout;
    this.profilePhoneInputLayout = profilePhoneInputLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout resource is fixed here; the parent supplies layout parameters only and is added
    // to by hand when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProfileBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The first failed lookup ends the search; with the email and phone inputs both absent, the
      // exception names only the email input because it is checked first.
      id = R.id.profile_email_input_layout;
      TextInputLayout profileEmailInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (profileEmailInputLayout == null) {
        break missingId;
      }

      id = R.id.profile_exit_button;
      TextView profileExitButton = ViewBindings.findChildViewById(rootView, id);
      if (profileExitButton == null) {
        break missingId;
      }

      id = R.id.profile_inputs_root_layout;
      // The inputs container is found independently of the three input layouts, so binding does
      // not check that they sit inside it.
      LinearLayout profileInputsRootLayout = ViewBindings.findChildViewById(rootView, id);
      if (profileInputsRootLayout == null) {
        break missingId;
      }

      id = R.id.profile_name_input_layout;
      TextInputLayout profileNameInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (profileNameInputLayout == null) {
        break missingId;
      }

      id = R.id.profile_phone_input_layout;
      // When this final lookup succeeds, the block falls through to the constructor; if it fails,
      // the message names the phone input's id.
      TextInputLayout profilePhoneInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (profilePhoneInputLayout == null) {
        break missingId;
      }

      // Reaching the constructor means all five lookups returned views; the cast needs the root
      // element to be a ConstraintLayout or it throws ClassCastException.
      return new FragmentProfileBinding((ConstraintLayout) rootView, profileEmailInputLayout,
          profileExitButton, profileInputsRootLayout, profileNameInputLayout,
          profilePhoneInputLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
