/*
 * Holds typed references to the views of the cashback_sdk_layout_web_view layout, a LinearLayout
 * root holding a WebView, its container, shimmer views and drag and back-layer views. The two
 * inflate overloads create the layout and pass its root to bind, and bind is the only place that
 * builds an instance. bind finds each required child by id and throws if any is absent, so a
 * finished binding never holds a null view.
 */
package ru.telvolin.cashback_sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.telvolin.cashback_sdk.R;
import ru.telvolin.cashback_sdk.ui.animatedViews.ShimmerLayout;

public final class CashbackSdkLayoutWebViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View cbSdkBackLayerView;

  @NonNull
  public final View cbSdkDragView;

  @NonNull
  public final ConstraintLayout cbSdkMainContainer;

  @NonNull
  public final ShimmerLayout cbSdkShimmer;

  @NonNull
  public final View cbSdkShimmerView;

  @NonNull
  public final WebView cbSdkWebview;

  @NonNull
  public final FrameLayout cbSdkWebviewContainer;

  @NonNull
  public final LinearLayout lLContainer;

  private CashbackSdkLayoutWebViewBinding(@NonNull LinearLayout rootView,
      @NonNull View cbSdkBackLayerView, @NonNull View cbSdkDragView,
      @NonNull ConstraintLayout cbSdkMainContainer, @NonNull ShimmerLayout cbSdkShimmer,
      @NonNull View cbSdkShimmerView, @NonNull WebView cbSdkWebview,
      @NonNull FrameLayout cbSdkWebviewContainer, @NonNull LinearLayout lLContainer) {
    this.rootView = rootView;
    this.cbSdkBackLayerView = cbSdkBackLayerView;
    this.cbSdkDragView = cbSdkDragView;
    this.cbSdkMainContainer = cbSdkMainContainer;
    this.cbSdkShimmer = cbSdkShimmer;
    this.cbSdkShimmerView = cbSdkShimmerView;
    this.cbSdkWebview = cbSdkWebview;
    this.cbSdkWebviewContainer = cbSdkWebviewContainer;
    this.lLContainer = lLContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CashbackSdkLayoutWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToParent forced to false, so the parent only supplies layout parameters.
   * The root is added by hand only when the caller asks for it. This way bind always receives the
   * layout's own LinearLayout root, never the parent.
   */
  @NonNull
  public static CashbackSdkLayoutWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.cashback_sdk_layout_web_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CashbackSdkLayoutWebViewBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so breaking out leaves id holding the first view that
    // was not found. For example, if the back layer view exists but cb_sdk_drag_view does not,
    // control leaves at the second check with id equal to R.id.cb_sdk_drag_view, and the lookups
    // after it never run.
    missingId: {
      id = R.id.cb_sdk_back_layer_view;
      View cbSdkBackLayerView = ViewBindings.findChildViewById(rootView, id);
      if (cbSdkBackLayerView == null) {
        break missingId;
      }

      id = R.id.cb_sdk_drag_view;
      View cbSdkDragView = ViewBindings.findChildViewById(rootView, id);
      if (cbSdkDragView == null) {
        break missingId;
      }

      id = R.id.cb_sdk_main_container;
      ConstraintLayout cbSdkMainContainer = ViewBindings.findChildViewById(rootView, id);
      if (cbSdkMainContainer == null) {
        break missingId;
      }

      id = R.id.cb_sdk_shimmer;
      ShimmerLayout cbSdkShimmer = ViewBindings.findChildViewById(rootView, id);
      if (cbSdkShimmer == null) {
        break missingId;
      }

      id = R.id.cb_sdk_shimmer_view;
      View cbSdkShimmerView = ViewBindings.findChildViewById(rootView, id);
      if (cbSdkShimmerView == null) {
        break missingId;
      }

      id = R.id.cb_sdk_webview;
      WebView cbSdkWebview = ViewBindings.findChildViewById(rootView, id);
      if (cbSdkWebview == null) {
        break missingId;
      }

      id = R.id.cb_sdk_webview_container;
      FrameLayout cbSdkWebviewContainer = ViewBindings.findChildViewById(rootView, id);
      if (cbSdkWebviewContainer == null) {
        break missingId;
      }

      // lLContainer is the root itself rather than a child lookup, so it and getRoot() return the
      // same LinearLayout. If the root is not a LinearLayout, this cast throws ClassCastException
      // instead of reaching the missing-id path.
      LinearLayout lLContainer = (LinearLayout) rootView;

      return new CashbackSdkLayoutWebViewBinding((LinearLayout) rootView, cbSdkBackLayerView,
          cbSdkDragView, cbSdkMainContainer, cbSdkShimmer, cbSdkShimmerView, cbSdkWebview,
          cbSdkWebviewContainer, lLContainer);
    }
    // Turns the numeric id left by the failed step into its resource name, so the exception names
    // the view that is missing from the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
