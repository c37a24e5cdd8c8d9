/*
 * Binds the web view layout: a ConstraintLayout root with a WebView, a title TextView, a
 * LinearProgressBar, a FrameLayout title bar, a ConstraintLayout navigation panel, and ImageViews
 * for back, forward, refresh, share, open in browser and close. bind finds these eleven children
 * one by one under the root and builds the binding only when every lookup succeeds. The first
 * absent id stops the search and is reported by resource name in a NullPointerException. The
 * layout and this class must therefore keep the same ids and view types.
 */
package ru.telvolin.cashback_sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.telvolin.cashback_sdk.R;
import ru.telvolin.cashback_sdk.ui.animatedViews.LinearProgressBar;

public final class CashbackSdkLayoutCashbackPureWebViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final WebView cbSdkWebview;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final ImageView navigateBack;

  @NonNull
  public final ImageView navigateForward;

  @NonNull
  public final ConstraintLayout navigationPanel;

  @NonNull
  public final ImageView openInBrowser;

  @NonNull
  public final LinearProgressBar progress;

  @NonNull
  public final ImageView refreshButton;

  @NonNull
  public final ImageView share;

  @NonNull
  public final FrameLayout titleBar;

  @NonNull
  public final TextView webTitle;

  private CashbackSdkLayoutCashbackPureWebViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull WebView cbSdkWebview, @NonNull ImageView closeButton,
      @NonNull ImageView navigateBack, @NonNull ImageView navigateForward,
      @NonNull ConstraintLayout navigationPanel, @NonNull ImageView openInBrowser,
      @NonNull LinearProgressBar progress, @NonNull ImageView refreshButton, @NonNull ImageView share,
      @NonNull FrameLayout titleBar, @NonNull TextView webTitle) {
    this.rootView = rootView;
    this.cbSdkWebview = cbSdkWebview;
    this.closeButton = closeButton;
    this.navigateBack = navigateBack;
    this.navigateForward = navigateForward;
    this.navigationPanel = navigationPanel;
    this.openInBrowser = openInBrowser;
    this.progress = progress;
    this.refreshButton = refreshButton;
    this.share = share;
    this.titleBar = titleBar;
    this.webTitle = webTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CashbackSdkLayoutCashbackPureWebViewBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CashbackSdkLayoutCashbackPureWebViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the binding's root is this layout's ConstraintLayout; with
    // attachToParent true it is added to parent, which then must not be null.
    View root = inflater.inflate(R.layout.cashback_sdk_layout_cashback_pure_web_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CashbackSdkLayoutCashbackPureWebViewBinding bind(@NonNull View rootView) {
    // id holds the id of the child view that was not found when the block is left
    int id;
    // Only a break can leave this block, since its last statement returns, so the code after it
    // always runs with id set to a missing view.
    missingId: {
      id = R.id.cb_sdk_webview;
      // The lookup result is cast to the local's type on assignment, so a view of another class
      // under the same id throws ClassCastException.
      WebView cbSdkWebview = ViewBindings.findChildViewById(rootView, id);
      if (cbSdkWebview == null) {
        break missingId;
      }

      // Lookups run in field order; with closeButton and share both absent, the message names
      // closeButton because it is checked first.
      id = R.id.closeButton;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.navigateBack;
      ImageView navigateBack = ViewBindings.findChildViewById(rootView, id);
      if (navigateBack == null) {
        break missingId;
      }

      id = R.id.navigateForward;
      ImageView navigateForward = ViewBindings.findChildViewById(rootView, id);
      if (navigateForward == null) {
        break missingId;
      }

      id = R.id.navigationPanel;
      ConstraintLayout navigationPanel = ViewBindings.findChildViewById(rootView, id);
      if (navigationPanel == null) {
        break missingId;
      }

      id = R.id.openInBrowser;
      ImageView openInBrowser = ViewBindings.findChildViewById(rootView, id);
      if (openInBrowser == null) {
        break missingId;
      }

      id = R.id.progress;
      LinearProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.refreshButton;
      ImageView refreshButton = ViewBindings.findChildViewById(rootView, id);
      if (refreshButton == null) {
        break missingId;
      }

      id = R.id.share;
      ImageView share = ViewBindings.findChildViewById(rootView, id);
      if (share == null) {
        break missingId;
      }

      // The field titleBar comes from the id title_bar, and cbSdkWebview from cb_sdk_webview;
      // renaming an id in the layout needs the matching change here.
      id = R.id.title_bar;
      FrameLayout titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.webTitle;
      TextView webTitle = ViewBindings.findChildViewById(rootView, id);
      if (webTitle == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout here, after all lookups, so a root of another type
      // fails only once every child was found.
      return new CashbackSdkLayoutCashbackPureWebViewBinding((ConstraintLayout) rootView, cbSdkWebview,
          closeButton, navigateBack, navigateForward, navigationPanel, openInBrowser, progress,
          refreshButton, share, titleBar, webTitle);
    }
    // getResourceName gives the full name of the missing id, such as the one for webTitle when
    // that is the only absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
