/*
 * Holds the two views of the fragment_bill_gosuslugi layout, a ProgressLayout and a WebView under
 * a FrameLayout root. inflate produces the tree and bind looks both up by ID, throwing a
 * NullPointerException with the resource name of the first one missing.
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

public final class FragmentBillGosuslugiBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ProgressLayout componentProgressControl;

  @NonNull
  public final WebView gosuslugiWebview;

  private FragmentBillGosuslugiBinding(@NonNull FrameLayout rootView,
      @NonNull ProgressLayout componentProgressControl, @NonNull WebView gosuslugiWebview) {
    this.rootView = rootView;
    this.componentProgressControl = componentProgressControl;
    this.gosuslugiWebview = gosuslugiWebview;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBillGosuslugiBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach: the root is returned detached and without container-made
    // LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBillGosuslugiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_bill_gosuslugi, parent, false);
    // Attaching after inflation rather than during it keeps root as the layout's own root view for
    // bind.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBillGosuslugiBinding bind(@NonNull View rootView) {
    // The first missing view breaks out to the error below.
    int id;
    missingId: {
      id = R.id.component_progress_control;
      ProgressLayout componentProgressControl = ViewBindings.findChildViewById(rootView, id);
      if (componentProgressControl == null) {
        break missingId;
      }

      // Checked after the progress control, so when both are missing the error names
      // component_progress_control.
      id = R.id.gosuslugi_webview;
      WebView gosuslugiWebview = ViewBindings.findChildViewById(rootView, id);
      if (gosuslugiWebview == null) {
        break missingId;
      }

      // Both children are non-null here; the root cast throws ClassCastException if the layout
      // root is not a FrameLayout.
      return new FragmentBillGosuslugiBinding((FrameLayout) rootView, componentProgressControl,
          gosuslugiWebview);
    }
    // Only reached through a break, with id left at the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
