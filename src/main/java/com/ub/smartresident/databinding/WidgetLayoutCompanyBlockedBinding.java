/*
 * Turns the widget_layout_company_blocked layout into typed references for its title row, app-name
 * text and description text, with the root RelativeLayout also serving as the container. Both
 * inflate overloads end in bind, which does every lookup, so an instance exists only when all
 * required views were found; otherwise bind throws, naming the first absent id.
 */
package com.ub.smartresident.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ub.smartresident.R;

public final class WidgetLayoutCompanyBlockedBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llWidgetLayoutTitle;

  /**
   * Filled by bind with the root itself rather than a child lookup, so it is the same object
   * getRoot returns.
   */
  @NonNull
  public final RelativeLayout rlWidgetLayoutContainer;

  @NonNull
  public final TextView tvWidgetLayoutAppName;

  @NonNull
  public final TextView tvWidgetLayoutDescription;

  private WidgetLayoutCompanyBlockedBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout llWidgetLayoutTitle, @NonNull RelativeLayout rlWidgetLayoutContainer,
      @NonNull TextView tvWidgetLayoutAppName, @NonNull TextView tvWidgetLayoutDescription) {
    this.rootView = rootView;
    this.llWidgetLayoutTitle = llWidgetLayoutTitle;
    this.rlWidgetLayoutContainer = rlWidgetLayoutContainer;
    this.tvWidgetLayoutAppName = tvWidgetLayoutAppName;
    this.tvWidgetLayoutDescription = tvWidgetLayoutDescription;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetLayoutCompanyBlockedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetLayoutCompanyBlockedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value the inflated view rather than parent; parent still
    // supplies layout params, and attaching happens explicitly below.
    View root = inflater.inflate(R.layout.widget_layout_company_blocked, parent, false);
    // attachToParent true with a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetLayoutCompanyBlockedBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // id is set before each lookup, so a break leaves it naming the view that was null; with
    // several absent, the first in this order is reported.
    missingId: {
      id = R.id.ll_widget_layout_title;
      LinearLayout llWidgetLayoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (llWidgetLayoutTitle == null) {
        break missingId;
      }

      RelativeLayout rlWidgetLayoutContainer = (RelativeLayout) rootView;

      id = R.id.tv_widget_layout_app_name;
      TextView tvWidgetLayoutAppName = ViewBindings.findChildViewById(rootView, id);
      if (tvWidgetLayoutAppName == null) {
        break missingId;
      }

      id = R.id.tv_widget_layout_description;
      TextView tvWidgetLayoutDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvWidgetLayoutDescription == null) {
        break missingId;
      }

      return new WidgetLayoutCompanyBlockedBinding((RelativeLayout) rootView, llWidgetLayoutTitle,
          rlWidgetLayoutContainer, tvWidgetLayoutAppName, tvWidgetLayoutDescription);
    }
    // Turns the int into a readable name, such as one ending in :id/tv_widget_layout_description
    // when only the description lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
