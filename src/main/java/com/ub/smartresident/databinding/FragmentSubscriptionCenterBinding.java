/*
 * Binds the fragment_subscription_center layout. inflate builds the view tree under a FrameLayout
 * root, and bind looks up a ProgressBar and a WebView by ID, failing with a NullPointerException
 * that names the first ID not found. The binding holds references only and neither loads content
 * nor toggles the progress bar.
 */
package com.ub.smartresident.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ub.smartresident.R;

public final class FragmentSubscriptionCenterBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ProgressBar subscriptionProgress;

  @NonNull
  public final WebView subscriptionWebview;

  private FragmentSubscriptionCenterBinding(@NonNull FrameLayout rootView,
      @NonNull ProgressBar subscriptionProgress, @NonNull WebView subscriptionWebview) {
    this.rootView = rootView;
    this.subscriptionProgress = subscriptionProgress;
    this.subscriptionWebview = subscriptionWebview;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSubscriptionCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSubscriptionCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root comes back unattached so bind gets the layout's own root. parent only supplies
    // layout params here and must be non-null only when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_subscription_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSubscriptionCenterBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by name.
    int id;
    // The progress bar is looked up before the web view, so when both are absent the exception
    // names subscription_progress.
    missingId: {
      id = R.id.subscription_progress;
      ProgressBar subscriptionProgress = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionProgress == null) {
        break missingId;
      }

      id = R.id.subscription_webview;
      WebView subscriptionWebview = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionWebview == null) {
        break missingId;
      }

      // The FrameLayout cast fails with ClassCastException if the inflated root is of another
      // type.
      return new FragmentSubscriptionCenterBinding((FrameLayout) rootView, subscriptionProgress,
          subscriptionWebview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
