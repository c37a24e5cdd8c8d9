/*
 * Wraps the item_dashboard_compose_summary2 layout, a FrameLayout root holding one ComposeView
 * found by the id summaryView. inflate feeds bind, which returns the binding or throws if that
 * view is absent.
 */
package com.ub.smartresident.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ub.smartresident.R;

public final class ItemDashboardComposeSummary2Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ComposeView summaryView;

  private ItemDashboardComposeSummary2Binding(@NonNull FrameLayout rootView,
      @NonNull ComposeView summaryView) {
    this.rootView = rootView;
    this.summaryView = summaryView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDashboardComposeSummary2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDashboardComposeSummary2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params without attaching. addView then attaches only when asked,
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_dashboard_compose_summary2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDashboardComposeSummary2Binding bind(@NonNull View rootView) {
    // With a single lookup, breaking out of the labeled block always leaves id at
    // R.id.summaryView, so that is the only name the message below can report.
    int id;
    missingId: {
      id = R.id.summaryView;
      ComposeView summaryView = ViewBindings.findChildViewById(rootView, id);
      if (summaryView == null) {
        break missingId;
      }

      // Throws ClassCastException unless the layout's root element is a FrameLayout.
      return new ItemDashboardComposeSummary2Binding((FrameLayout) rootView, summaryView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
