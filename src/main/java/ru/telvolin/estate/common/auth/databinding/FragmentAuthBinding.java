/*
 * Binds the three required child views of the auth fragment layout to typed fields. inflate builds
 * the view tree from R.layout.fragment_auth and hands it to bind. bind looks up each child by id
 * in a fixed order and fails on the first one that is absent. The root must be a FrameLayout
 * because bind casts it, and the fields are set once in the private constructor.
 */
package ru.telvolin.estate.common.auth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.telvolin.estate.common.auth.R;
import ru.telvolin.sso.view.SSOAuthForm;

public final class FragmentAuthBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flLoginContent;

  @NonNull
  public final FrameLayout flProgress;

  @NonNull
  public final SSOAuthForm ssoAuthenticationForm;

  private FragmentAuthBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout flLoginContent,
      @NonNull FrameLayout flProgress, @NonNull SSOAuthForm ssoAuthenticationForm) {
    this.rootView = rootView;
    this.flLoginContent = flLoginContent;
    this.flProgress = flProgress;
    this.ssoAuthenticationForm = ssoAuthenticationForm;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAuthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false even when the caller asked to attach, then adds the view
    // explicitly below; the parent still supplies layout params. Passing attachToParent true with
    // a null parent makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.fragment_auth, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAuthBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so the error can name the missing one
    int id;
    // Labeled block: a missing view breaks out to the error path with id still holding the id that
    // failed. Reaching the return means all three views were found.
    missingId: {
      id = R.id.fl_login_content;
      FrameLayout flLoginContent = ViewBindings.findChildViewById(rootView, id);
      if (flLoginContent == null) {
        break missingId;
      }

      id = R.id.fl_progress;
      FrameLayout flProgress = ViewBindings.findChildViewById(rootView, id);
      if (flProgress == null) {
        break missingId;
      }

      id = R.id.sso_authentication_form;
      SSOAuthForm ssoAuthenticationForm = ViewBindings.findChildViewById(rootView, id);
      if (ssoAuthenticationForm == null) {
        break missingId;
      }

      // The cast requires the layout root to be a FrameLayout; any other root type throws
      // ClassCastException here.
      return new FragmentAuthBinding((FrameLayout) rootView, flLoginContent, flProgress,
          ssoAuthenticationForm);
    }
    // getResourceName turns the numeric id into its full resource name, so an absent fl_progress
    // is reported by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
