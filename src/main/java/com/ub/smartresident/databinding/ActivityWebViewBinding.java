/*
 * Wraps the activity_web_view layout, whose ScaledLayout root contains a FrameLayout and a WebView
 * found by id. inflate builds the tree and passes it to bind, which resolves both children or
 * throws with the name of the first missing id. The root view is exposed twice, through getRoot
 * and through activityWebViewScaledLayout.
 */
package com.ub.smartresident.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ub.smartresident.R;
import com.ub.smartresident.ui.main.root.ScaledLayout;

public final class ActivityWebViewBinding implements ViewBinding {
  @NonNull
  private final ScaledLayout rootView;

  @NonNull
  public final WebView activityWebViewBrowser;

  @NonNull
  public final FrameLayout activityWebViewBrowserLayout;

  @NonNull
  public final ScaledLayout activityWebViewScaledLayout;

  private ActivityWebViewBinding(@NonNull ScaledLayout rootView,
      @NonNull WebView activityWebViewBrowser,
      @NonNull FrameLayout activityWebViewBrowserLayout,
      @NonNull ScaledLayout activityWebViewScaledLayout) {
    this.rootView = rootView;
    this.activityWebViewBrowser = activityWebViewBrowser;
    this.activityWebViewBrowserLayout = activityWebViewBrowserLayout;
    this.activityWebViewScaledLayout = activityWebViewScaledLayout;
  }

  @Override
  @NonNull
  public ScaledLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root the parent's layout params without
    // adding it; addView below does the attaching when asked. If attachToParent is true, parent
    // must not be null.
    View root = inflater.inflate(R.layout.activity_web_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebViewBinding bind(@NonNull View rootView) {
    int id;
    // Each id is stored before its lookup, so after a break the message names the view that was
    // absent. The browser is checked before its layout.
    missingId: {
      id = R.id.activity_web_view_browser;
      WebView activityWebViewBrowser = ViewBindings.findChildViewById(rootView, id);
      if (activityWebViewBrowser == null) {
        break missingId;
      }

      id = R.id.activity_web_view_browser_layout;
      FrameLayout activityWebViewBrowserLayout = ViewBindings.findChildViewById(rootView, id);
      if (activityWebViewBrowserLayout == null) {
        break missingId;
      }

      // The root itself is this view, so no lookup is made and the field refers to the same object
      // as rootView. A root that is not a ScaledLayout fails here with ClassCastException.
      ScaledLayout activityWebViewScaledLayout = (ScaledLayout) rootView;

      return new ActivityWebViewBinding((ScaledLayout) rootView, activityWebViewBrowser,
          activityWebViewBrowserLayout, activityWebViewScaledLayout);
    }
    // The resource name, not the raw int, goes into the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
