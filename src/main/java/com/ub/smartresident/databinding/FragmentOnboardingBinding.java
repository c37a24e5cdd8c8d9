/*
 * Wraps the onboarding layout, a FrameLayout root with one required ComposeView. inflate builds
 * the tree and delegates to bind, which checks for the ComposeView and throws a
 * NullPointerException naming the missing id if it is absent.
 */
package com.ub.smartresident.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ub.smartresident.R;

@SuppressWarnings("all")
public final class FragmentOnboardingBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ComposeView onboardingView;

  private FragmentOnboardingBinding(@NonNull FrameLayout rootView,
      @NonNull ComposeView onboardingView) {
    this.rootView = rootView;
    this.onboardingView = onboardingView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOnboardingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOnboardingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_onboarding, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOnboardingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // With only one required view, the labelled block has two outcomes: reach the constructor,
      // or break out with id already set for the error message.
      id = R.id.onboardingView;
      ComposeView onboardingView = ViewBindings.findChildViewById(rootView, id);
      if (onboardingView == null) {
        break missingId;
      }

      return new FragmentOnboardingBinding((FrameLayout) rootView, onboardingView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the full resource name that getResourceName returns for the missing id,
    // so the exact layout entry can be found from the exception alone.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
