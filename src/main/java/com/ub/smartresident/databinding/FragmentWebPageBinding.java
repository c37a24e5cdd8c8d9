/*
 * Binds the fragment_web_page layout: a FrameLayout root containing a ProgressLayout, an included
 * placeholder layout wrapped in its own binding, and a WebView. inflate creates the tree and
 * passes it to bind. bind looks up the three children in order and binds the include's root
 * through that layout's bind. A missing child ends in a NullPointerException naming the first
 * absent id.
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

import ru.telvolin.vdome.core.ui.custom.ProgressLayout;

public final class FragmentWebPageBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ProgressLayout componentProgressControl;

  @NonNull
  public final IncludePlaceholderWebInternetProblemBinding includeLl;

  @NonNull
  public final WebView webpageWebview;

  private FragmentWebPageBinding(@NonNull FrameLayout rootView,
      @NonNull ProgressLayout componentProgressControl,
      @NonNull IncludePlaceholderWebInternetProblemBinding includeLl,
      @NonNull WebView webpageWebview) {
    this.rootView = rootView;
    this.componentProgressControl = componentProgressControl;
    this.includeLl = includeLl;
    this.webpageWebview = webpageWebview;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWebPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWebPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so bind receives the FrameLayout root. Attaching below requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_web_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWebPageBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so the failure message can name the missing view.
    int id;
    missingId: {
      id = R.id.component_progress_control;
      ProgressLayout componentProgressControl = ViewBindings.findChildViewById(rootView, id);
      if (componentProgressControl == null) {
        break missingId;
      }

      id = R.id.include_ll;
      // Found as a plain View, because the include's inner views are resolved by
      // IncludePlaceholderWebInternetProblemBinding.bind on the next step.
      View includeLl = ViewBindings.findChildViewById(rootView, id);
      if (includeLl == null) {
        break missingId;
      }
      // An exception from this nested bind propagates uncaught, so webpage_webview is then never
      // looked up.
      IncludePlaceholderWebInternetProblemBinding binding_includeLl = IncludePlaceholderWebInternetProblemBinding.bind(includeLl);

      id = R.id.webpage_webview;
      WebView webpageWebview = ViewBindings.findChildViewById(rootView, id);
      if (webpageWebview == null) {
        break missingId;
      }

      // The root is cast to FrameLayout, and a root of another type throws a ClassCastException.
      return new FragmentWebPageBinding((FrameLayout) rootView, componentProgressControl,
          binding_includeLl, webpageWebview);
    }
    // Resolves the id of the failed lookup to its resource name, such as a name ending in
    // id/webpage_webview.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
