/*
 * Binds the fragment_splash layout. inflate builds the tree, and bind pulls out the logo ImageView
 * by ID, while the container field is the LinearLayout root itself, so rootView and
 * splashContainer refer to one object.
 */
package com.ub.smartresident.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ub.smartresident.R;

public final class FragmentSplashBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout splashContainer;

  @NonNull
  public final ImageView splashHomeLogo;

  private FragmentSplashBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout splashContainer, @NonNull ImageView splashHomeLogo) {
    this.rootView = rootView;
    this.splashContainer = splashContainer;
    this.splashHomeLogo = splashHomeLogo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching makes the call return the layout's root, not parent. Attaching
    // then happens by hand, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSplashBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by name.
    int id;
    missingId: {
      // The container is the root view, not a child, so it is taken by a cast rather than a lookup
      // and can never be reported missing.
      LinearLayout splashContainer = (LinearLayout) rootView;

      id = R.id.splash_home_logo;
      ImageView splashHomeLogo = ViewBindings.findChildViewById(rootView, id);
      if (splashHomeLogo == null) {
        break missingId;
      }

      return new FragmentSplashBinding((LinearLayout) rootView, splashContainer, splashHomeLogo);
    }
    // Only splash_home_logo is looked up, so a failure here always names that ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
