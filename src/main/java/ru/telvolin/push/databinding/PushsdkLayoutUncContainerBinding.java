/*
 * Wraps the UNC container layout, whose root view is the only view the binding exposes. The
 * inflate overloads create the view and hand it to bind, which does no child lookups. bind checks
 * only that the root is non-null and casts it to UncContainer. The rootView and uncContainer
 * fields therefore end up referencing the same object.
 */
package ru.telvolin.push.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ru.telvolin.push.R;
import ru.telvolin.push.unc.presentation.ui.main.UncContainer;

public final class PushsdkLayoutUncContainerBinding implements ViewBinding {
  @NonNull
  private final UncContainer rootView;

  @NonNull
  public final UncContainer uncContainer;

  private PushsdkLayoutUncContainerBinding(@NonNull UncContainer rootView,
      @NonNull UncContainer uncContainer) {
    this.rootView = rootView;
    this.uncContainer = uncContainer;
  }

  @Override
  @NonNull
  public UncContainer getRoot() {
    return rootView;
  }

  @NonNull
  public static PushsdkLayoutUncContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PushsdkLayoutUncContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToRoot) {
    // When attachToRoot is true the root is added to parent by hand, so parent must then be
    // non-null.
    View root = inflater.inflate(R.layout.pushsdk_layout_unc_container, parent, false);
    if (attachToRoot) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PushsdkLayoutUncContainerBinding bind(@NonNull View rootView) {
    // The only runtime check is the null guard on the root; there are no child IDs to verify.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Casting the root itself gives the public field; a root of another class throws
    // ClassCastException here.
    UncContainer uncContainer = (UncContainer) rootView;

    return new PushsdkLayoutUncContainerBinding((UncContainer) rootView, uncContainer);
  }
}
