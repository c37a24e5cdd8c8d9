/*
 * Wraps the pushsdk_layout_container layout, whose root FrameLayout is also exposed as
 * skeletonContainer. Callers can add or remove content views in it directly through that field.
 * Inflating goes through bind, which only checks for null and casts, with no child ids looked up.
 */
package ru.telvolin.push.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ru.telvolin.push.R;

@SuppressWarnings("all")
public final class PushsdkLayoutContainerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout skeletonContainer;

  private PushsdkLayoutContainerBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout skeletonContainer) {
    this.rootView = rootView;
    this.skeletonContainer = skeletonContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PushsdkLayoutContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PushsdkLayoutContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached and added by hand only when asked, so the method returns the
    // FrameLayout, not the parent.
    View root = inflater.inflate(R.layout.pushsdk_layout_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PushsdkLayoutContainerBinding bind(@NonNull View rootView) {
    // Casting null succeeds, so without this check a null root would be stored in both fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Same object as rootView. Any root that is not a FrameLayout throws ClassCastException.
    FrameLayout skeletonContainer = (FrameLayout) rootView;

    return new PushsdkLayoutContainerBinding((FrameLayout) rootView, skeletonContainer);
  }
}
