/*
 * Wraps the pushsdk_layout_unc_root_view layout in a typed holder whose root view is itself an
 * UncRootView. Both inflate overloads inflate the layout and pass the result to bind, which casts
 * it. After that, getRoot() and the public uncRootView field refer to the same object.
 */
package ru.telvolin.push.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ru.telvolin.push.R;
import ru.telvolin.push.unc.presentation.ui.UncRootView;

public final class PushsdkLayoutUncRootViewBinding implements ViewBinding {
  @NonNull
  private final UncRootView rootView;

  @NonNull
  public final UncRootView uncRootView;

  /**
   * Private, so instances come only from bind, which passes the same view for both arguments.
   */
  private PushsdkLayoutUncRootViewBinding(@NonNull UncRootView rootView,
      @NonNull UncRootView uncRootView) {
    this.rootView = rootView;
    this.uncRootView = uncRootView;
  }

  @Override
  @NonNull
  public UncRootView getRoot() {
    return rootView;
  }

  @NonNull
  public static PushsdkLayoutUncRootViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PushsdkLayoutUncRootViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflater only uses parent to build layout parameters.
    // Attaching is done by addView below, and that call needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.pushsdk_layout_unc_root_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PushsdkLayoutUncRootViewBinding bind(@NonNull View rootView) {
    // The explicit check throws NullPointerException with the message "rootView" even though the
    // parameter is annotated @NonNull.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout's root is any other view type.
    UncRootView uncRootView = (UncRootView) rootView;

    return new PushsdkLayoutUncRootViewBinding((UncRootView) rootView, uncRootView);
  }
}
