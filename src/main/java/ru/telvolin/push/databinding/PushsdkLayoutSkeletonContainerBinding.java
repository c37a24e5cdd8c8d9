/*
 * Binds the skeleton container layout: a SkeletonContainer root holding an UncErrorView and a
 * SkeletonWebView. The inflate overloads create the view and pass it to bind, which looks up
 * skeleton_error_view and then skeleton_web_view. A missing child raises a NullPointerException
 * that names its resource ID. Both children are custom view classes, so a found view of another
 * class fails inside the typed lookup rather than at the null check.
 */
package ru.telvolin.push.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.telvolin.push.R;
import ru.telvolin.push.unc.presentation.ui.UncErrorView;
import ru.telvolin.push.unc.presentation.ui.skeleton.SkeletonContainer;
import ru.telvolin.push.unc.presentation.ui.skeleton.SkeletonWebView;

public final class PushsdkLayoutSkeletonContainerBinding implements ViewBinding {
  @NonNull
  private final SkeletonContainer rootView;

  @NonNull
  public final UncErrorView skeletonErrorView;

  @NonNull
  public final SkeletonWebView skeletonWebView;

  /**
   * Private, so a holder exists only after bind has found both children.
   */
  private PushsdkLayoutSkeletonContainerBinding(@NonNull SkeletonContainer rootView,
      @NonNull UncErrorView skeletonErrorView, @NonNull SkeletonWebView skeletonWebView) {
    this.rootView = rootView;
    this.skeletonErrorView = skeletonErrorView;
    this.skeletonWebView = skeletonWebView;
  }

  @Override
  @NonNull
  public SkeletonContainer getRoot() {
    return rootView;
  }

  @NonNull
  public static PushsdkLayoutSkeletonContainerBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is inflated without parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PushsdkLayoutSkeletonContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToRoot) {
    // The inflater is told not to attach, and attachment follows only when attachToRoot is true,
    // which then requires a non-null parent.
    View root = inflater.inflate(R.layout.pushsdk_layout_skeleton_container, parent, false);
    if (attachToRoot) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PushsdkLayoutSkeletonContainerBinding bind(@NonNull View rootView) {
    int id;
    // The error path relies on id holding the ID of the lookup that just failed, which is why id
    // is assigned before each lookup.
    missingId: {
      id = R.id.skeleton_error_view;
      UncErrorView skeletonErrorView = ViewBindings.findChildViewById(rootView, id);
      if (skeletonErrorView == null) {
        break missingId;
      }

      id = R.id.skeleton_web_view;
      SkeletonWebView skeletonWebView = ViewBindings.findChildViewById(rootView, id);
      if (skeletonWebView == null) {
        break missingId;
      }

      // The root must be a SkeletonContainer, or this cast throws ClassCastException.
      return new PushsdkLayoutSkeletonContainerBinding((SkeletonContainer) rootView,
          skeletonErrorView, skeletonWebView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
