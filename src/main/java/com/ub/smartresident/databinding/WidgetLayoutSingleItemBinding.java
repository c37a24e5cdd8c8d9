/*
 * Binds the widget_layout_single_item layout, holding a GridView, a settings ImageView, a title
 * LinearLayout, an app-name TextView and the root RelativeLayout, which is also the container
 * field. Its fields and lookup order match the two-item and more-than-two-item bindings; only the
 * inflated layout resource differs. An instance is built only through bind, reached directly or
 * via inflate, after every required child was found.
 */
package com.ub.smartresident.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ub.smartresident.R;

public final class WidgetLayoutSingleItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final GridView gvWidgetLayoutDoors;

  @NonNull
  public final ImageView ivWidgetLayoutSettings;

  @NonNull
  public final LinearLayout llWidgetLayoutTitle;

  @NonNull
  public final RelativeLayout rlWidgetLayoutContainer;

  @NonNull
  public final TextView tvWidgetLayoutAppName;

  private WidgetLayoutSingleItemBinding(@NonNull RelativeLayout rootView,
      @NonNull GridView gvWidgetLayoutDoors, @NonNull ImageView ivWidgetLayoutSettings,
      @NonNull LinearLayout llWidgetLayoutTitle, @NonNull RelativeLayout rlWidgetLayoutContainer,
      @NonNull TextView tvWidgetLayoutAppName) {
    this.rootView = rootView;
    this.gvWidgetLayoutDoors = gvWidgetLayoutDoors;
    this.ivWidgetLayoutSettings = ivWidgetLayoutSettings;
    this.llWidgetLayoutTitle = llWidgetLayoutTitle;
    this.rlWidgetLayoutContainer = rlWidgetLayoutContainer;
    this.tvWidgetLayoutAppName = tvWidgetLayoutAppName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetLayoutSingleItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): no parent for layout params and nothing attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetLayoutSingleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is fixed here because with true the inflater would return parent instead of the new
    // view, and that would be what bind receives.
    View root = inflater.inflate(R.layout.widget_layout_single_item, parent, false);
    if (attachToParent) {
      // Requires parent to be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetLayoutSingleItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.gv_widget_layout_doors;
      // findChildViewById searches the root's descendants; a null here means the layout lacks this
      // id, and nothing further is checked.
      GridView gvWidgetLayoutDoors = ViewBindings.findChildViewById(rootView, id);
      if (gvWidgetLayoutDoors == null) {
        break missingId;
      }

      id = R.id.iv_widget_layout_settings;
      ImageView ivWidgetLayoutSettings = ViewBindings.findChildViewById(rootView, id);
      if (ivWidgetLayoutSettings == null) {
        break missingId;
      }

      id = R.id.ll_widget_layout_title;
      LinearLayout llWidgetLayoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (llWidgetLayoutTitle == null) {
        break missingId;
      }

      // Cast rather than looked up, so the root must be a RelativeLayout; otherwise
      // ClassCastException replaces the missing-view error.
      RelativeLayout rlWidgetLayoutContainer = (RelativeLayout) rootView;

      id = R.id.tv_widget_layout_app_name;
      TextView tvWidgetLayoutAppName = ViewBindings.findChildViewById(rootView, id);
      if (tvWidgetLayoutAppName == null) {
        break missingId;
      }

      return new WidgetLayoutSingleItemBinding((RelativeLayout) rootView, gvWidgetLayoutDoors,
          ivWidgetLayoutSettings, llWidgetLayoutTitle, rlWidgetLayoutContainer,
          tvWidgetLayoutAppName);
    }
    // If the settings image is absent, id still holds R.id.iv_widget_layout_settings and the
    // message ends in :id/iv_widget_layout_settings.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
