/*
 * Gives typed access to the notification settings layout: a FrameLayout root holding one required
 * SwitchCompat. The inflate overloads create the tree from the layout resource and delegate to
 * bind, which is also the entry point for a view that is already inflated; bind rejects a tree
 * that lacks the switch, so the public field is never null.
 */
package com.ub.smartresident.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ub.smartresident.R;

@SuppressWarnings("all")
public final class FragmentNotificationsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final SwitchCompat notificationSettingsSwitchAll;

  private FragmentNotificationsBinding(@NonNull FrameLayout rootView,
      @NonNull SwitchCompat notificationSettingsSwitchAll) {
    this.rootView = rootView;
    this.notificationSettingsSwitchAll = notificationSettingsSwitchAll;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNotificationsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflater has nothing to derive layout parameters from, so the root's own
    // layout width and height attributes are dropped until a container assigns new ones.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNotificationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_notifications, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNotificationsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.notification_settings_switch_all;
      SwitchCompat notificationSettingsSwitchAll = ViewBindings.findChildViewById(rootView, id);
      if (notificationSettingsSwitchAll == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a FrameLayout; a different root throws
      // ClassCastException here.
      return new FragmentNotificationsBinding((FrameLayout) rootView,
          notificationSettingsSwitchAll);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
