/*
 * Binds the mts_nav_bar_blur_view layout, whose root BlurView is the only bound view and has no
 * required children. bind therefore does no id lookups and just wraps the root.
 */
package ru.telvolin.design.navbar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ru.telvolin.design.blur.BlurView;
import ru.telvolin.design.navbar.R;

public final class MtsNavBarBlurViewBinding implements ViewBinding {
  @NonNull
  private final BlurView rootView;

  private MtsNavBarBlurViewBinding(@NonNull BlurView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public BlurView getRoot() {
    return rootView;
  }

  @NonNull
  public static MtsNavBarBlurViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MtsNavBarBlurViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.mts_nav_bar_blur_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MtsNavBarBlurViewBinding bind(@NonNull View rootView) {
    // Casting null succeeds in Java, so without this check a null root would yield a binding
    // holding null. Instead, this throws a NullPointerException labelled rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a BlurView makes this cast throw ClassCastException.
    return new MtsNavBarBlurViewBinding((BlurView) rootView);
  }
}
