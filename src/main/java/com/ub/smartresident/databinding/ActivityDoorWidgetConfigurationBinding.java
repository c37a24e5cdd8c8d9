/*
 * Binds the activity_door_widget_configuration layout: inflate creates the tree, optionally adds
 * it to a parent, and bind finds the close ImageView and the ListView under a LinearLayout root.
 * Both views are required, so bind either returns a complete binding or throws.
 */
package com.ub.smartresident.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ub.smartresident.R;

public final class ActivityDoorWidgetConfigurationBinding implements ViewBinding {
  /**
   * Корневое представление.
   */
  private final LinearLayout rootView;

  public final ImageView ivDoorWidgetConfigurationClose;

  public final ListView lvDoorWidgetConfiguration;

  private ActivityDoorWidgetConfigurationBinding(LinearLayout rootView,
      ImageView ivDoorWidgetConfigurationClose, ListView lvDoorWidgetConfiguration) {
    this.rootView = rootView;
    this.ivDoorWidgetConfigurationClose = ivDoorWidgetConfigurationClose;
    this.lvDoorWidgetConfiguration = lvDoorWidgetConfiguration;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivityDoorWidgetConfigurationBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityDoorWidgetConfigurationBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_door_widget_configuration, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityDoorWidgetConfigurationBinding bind(View rootView) {
    int id;
    // The labeled block lets each failed lookup jump to the error code below; id is set before
    // every lookup, so after a break it still holds the id of the first view that was not found.
    missingId: {
      id = R.id.iv_door_widget_configuration_close;
      ImageView ivDoorWidgetConfigurationClose = ViewBindings.findChildViewById(rootView, id);
      if (ivDoorWidgetConfigurationClose == null) {
        break missingId;
      }

      id = R.id.lv_door_widget_configuration;
      ListView lvDoorWidgetConfiguration = ViewBindings.findChildViewById(rootView, id);
      if (lvDoorWidgetConfiguration == null) {
        break missingId;
      }

      // The root is cast, not looked up, so a root that is not a LinearLayout fails with
      // ClassCastException rather than with the missing-view message.
      return new ActivityDoorWidgetConfigurationBinding((LinearLayout) rootView,
          ivDoorWidgetConfigurationClose, lvDoorWidgetConfiguration);
    }
    // Turns the numeric id into its resource name, so a missing list is reported by the name
    // lv_door_widget_configuration instead of an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
