/*
 * Binds the link container layout: a LinkContainer root holding a toolbar frame with an up button
 * and a title, plus a LinkWebView, a ProgressBar and an UncErrorView. The inflate overloads create
 * the view, optionally attach it to a parent, and pass the root to bind. bind resolves six
 * children in the alphabetical order of their fields. It throws for the first one that is absent,
 * so a returned instance always has all six views. getRoot returns the root typed as
 * LinkContainer.
 */
package ru.telvolin.push.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.telvolin.push.R;
import ru.telvolin.push.unc.presentation.ui.UncErrorView;
import ru.telvolin.push.unc.presentation.ui.link.LinkContainer;
import ru.telvolin.push.unc.presentation.ui.link.LinkWebView;

public final class PushsdkLayoutUncLinkContainerBinding implements ViewBinding {
  @NonNull
  private final LinkContainer rootView;

  @NonNull
  public final ImageButton buttonUp;

  @NonNull
  public final UncErrorView linkErrorView;

  @NonNull
  public final FrameLayout linkToolbar;

  @NonNull
  public final LinkWebView linkWebView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView toolbarTitle;

  /**
   * Private and called only from bind, so each field is set once and never reassigned.
   */
  private PushsdkLayoutUncLinkContainerBinding(@NonNull LinkContainer rootView,
      @NonNull ImageButton buttonUp, @NonNull UncErrorView linkErrorView,
      @NonNull FrameLayout linkToolbar, @NonNull LinkWebView linkWebView,
      @NonNull ProgressBar progressBar, @NonNull TextView toolbarTitle) {
    this.rootView = rootView;
    this.buttonUp = buttonUp;
    this.linkErrorView = linkErrorView;
    this.linkToolbar = linkToolbar;
    this.linkWebView = linkWebView;
    this.progressBar = progressBar;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  @NonNull
  public LinkContainer getRoot() {
    return rootView;
  }

  @NonNull
  public static PushsdkLayoutUncLinkContainerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent-derived layout params and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PushsdkLayoutUncLinkContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToRoot) {
    // The inflater never attaches here, which keeps root as the inflated layout root. An explicit
    // addView follows only for attachToRoot, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.pushsdk_layout_unc_link_container, parent, false);
    if (attachToRoot) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PushsdkLayoutUncLinkContainerBinding bind(@NonNull View rootView) {
    int id;
    // Lookups search all descendants of the root, so views nested inside link_toolbar, such as the
    // up button and title, are found without going through the toolbar frame.
    missingId: {
      id = R.id.button_up;
      ImageButton buttonUp = ViewBindings.findChildViewById(rootView, id);
      if (buttonUp == null) {
        break missingId;
      }

      id = R.id.link_error_view;
      UncErrorView linkErrorView = ViewBindings.findChildViewById(rootView, id);
      if (linkErrorView == null) {
        break missingId;
      }

      id = R.id.link_toolbar;
      FrameLayout linkToolbar = ViewBindings.findChildViewById(rootView, id);
      if (linkToolbar == null) {
        break missingId;
      }

      // Example: if button_up, link_error_view and link_toolbar are found but this lookup returns
      // null, id stays R.id.link_web_view, and the message names that ID while progress_bar and
      // toolbar_title are never checked.
      id = R.id.link_web_view;
      LinkWebView linkWebView = ViewBindings.findChildViewById(rootView, id);
      if (linkWebView == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinkContainer.
      return new PushsdkLayoutUncLinkContainerBinding((LinkContainer) rootView, buttonUp,
          linkErrorView, linkToolbar, linkWebView, progressBar, toolbarTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
