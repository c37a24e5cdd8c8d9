/*
 * Gives typed access to four views of the pushsdk_layout_web_activity layout, whose root is a
 * FrameLayout. inflate builds the view tree and passes it to bind. bind looks up the progress
 * background, progress bar, SdkWebView and UncErrorView by id under the root and stores them, with
 * the root, in final fields. If a lookup fails, bind stops at that view and throws, so a finished
 * binding never holds a null view.
 */
package ru.telvolin.push.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.telvolin.push.R;
import ru.telvolin.push.presentation.browser.SdkWebView;
import ru.telvolin.push.unc.presentation.ui.UncErrorView;

public final class PushsdkLayoutWebActivityBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final View progressBackground;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final SdkWebView sdkWebView;

  @NonNull
  public final UncErrorView skeletonErrorView;

  private PushsdkLayoutWebActivityBinding(@NonNull FrameLayout rootView,
      @NonNull View progressBackground, @NonNull ProgressBar progressBar,
      @NonNull SdkWebView sdkWebView, @NonNull UncErrorView skeletonErrorView) {
    this.rootView = rootView;
    this.progressBackground = progressBackground;
    this.progressBar = progressBar;
    this.sdkWebView = sdkWebView;
    this.skeletonErrorView = skeletonErrorView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PushsdkLayoutWebActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PushsdkLayoutWebActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so parent only supplies layout parameters here. The explicit addView
    // below needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.pushsdk_layout_web_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PushsdkLayoutWebActivityBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it names exactly the view that was
    // not found.
    int id;
    // Each null lookup breaks out of this labeled block to the throw below, and reaching the
    // return means all four views were found. Checks run in field order, so if both progress_bar
    // and sdk_web_view are absent, only progress_bar is reported.
    missingId: {
      id = R.id.progress_background;
      View progressBackground = ViewBindings.findChildViewById(rootView, id);
      if (progressBackground == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.sdk_web_view;
      SdkWebView sdkWebView = ViewBindings.findChildViewById(rootView, id);
      if (sdkWebView == null) {
        break missingId;
      }

      id = R.id.skeleton_error_view;
      UncErrorView skeletonErrorView = ViewBindings.findChildViewById(rootView, id);
      if (skeletonErrorView == null) {
        break missingId;
      }

      // Casting rootView throws ClassCastException if the layout root is not a FrameLayout.
      return new PushsdkLayoutWebActivityBinding((FrameLayout) rootView, progressBackground,
          progressBar, sdkWebView, skeletonErrorView);
    }
    // This line is reached only through a break. getResourceName turns the numeric id into its
    // full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
