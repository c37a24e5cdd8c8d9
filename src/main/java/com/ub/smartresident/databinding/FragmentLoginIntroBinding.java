/*
 * Holds typed references to the login intro views: the app label, license label, logo, sign-in
 * button and progress view. Both inflate overloads build the view tree from
 * R.layout.fragment_login_intro and pass its root to bind. bind looks up each required child by id
 * and creates the instance only when all five are found. Every field is final and set once in the
 * private constructor, so a binding never changes after bind returns.
 */
package com.ub.smartresident.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ub.smartresident.R;
import com.ub.smartresident.views.LinkedTextView;

import ru.telvolin.design.Button;

public final class FragmentLoginIntroBinding implements ViewBinding {
  /**
   * Kept private; callers reach the root only through getRoot, which returns it typed as
   * ConstraintLayout rather than as a plain View.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView appLabel;

  @NonNull
  public final LinkedTextView licenseLabel;

  @NonNull
  public final ImageView loginHomeLogo;

  @NonNull
  public final Button loginSignInButton;

  @NonNull
  public final FrameLayout progressView;

  private FragmentLoginIntroBinding(@NonNull ConstraintLayout rootView, @NonNull TextView appLabel,
      @NonNull LinkedTextView licenseLabel, @NonNull ImageView loginHomeLogo,
      @NonNull Button loginSignInButton, @NonNull FrameLayout progressView) {
    this.rootView = rootView;
    this.appLabel = appLabel;
    this.licenseLabel = licenseLabel;
    this.loginHomeLogo = loginHomeLogo;
    this.loginSignInButton = loginSignInButton;
    this.progressView = progressView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoginIntroBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflated root gets no layout params from a container and is not
    // attached anywhere until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoginIntroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attachToRoot false lets the root's layout params come from
    // that parent while leaving attachment to the next step; attachToParent true with a null
    // parent fails with a NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_login_intro, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoginIntroBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block to the error path below. At that point
    // id still holds the id that was not found, so the error names the first missing view in
    // lookup order.
    missingId: {
      id = R.id.app_label;
      TextView appLabel = ViewBindings.findChildViewById(rootView, id);
      if (appLabel == null) {
        break missingId;
      }

      id = R.id.licenseLabel;
      LinkedTextView licenseLabel = ViewBindings.findChildViewById(rootView, id);
      if (licenseLabel == null) {
        break missingId;
      }

      id = R.id.login_home_logo;
      ImageView loginHomeLogo = ViewBindings.findChildViewById(rootView, id);
      if (loginHomeLogo == null) {
        break missingId;
      }

      id = R.id.login_sign_in_button;
      Button loginSignInButton = ViewBindings.findChildViewById(rootView, id);
      if (loginSignInButton == null) {
        break missingId;
      }

      id = R.id.progressView;
      FrameLayout progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      // Every child was found, so the binding is built; the cast requires the layout's root to be
      // a ConstraintLayout and throws ClassCastException for any other root type.
      return new FragmentLoginIntroBinding((ConstraintLayout) rootView, appLabel, licenseLabel,
          loginHomeLogo, loginSignInButton, progressView);
    }
    // Converts the numeric id into its resource name, so the exception names the missing view
    // rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
