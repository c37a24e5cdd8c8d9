/*
 * Binds the activity_intercom layout, whose RelativeLayout root holds an RtspPlayerView, a
 * SwipeButton, a platform Toolbar, a progress frame, an error stub layout and text views. inflate
 * builds the tree and calls bind, which looks up each child in a fixed order and returns a binding
 * only when all of them exist. The first absent id is reported by its resource name in a
 * NullPointerException.
 */
package com.ub.smartresident.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toolbar;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sollazo.rtsp_player.view.RtspPlayerView;
import com.ub.smartresident.R;
import com.ub.smartresident.core.utils.SwipeButton;

public final class ActivityIntercomBinding implements ViewBinding {
  /**
   * Корневое представление.
   */
  private final RelativeLayout rootView;

  /**
   * Typed as plain View, so only View methods are available on it without a cast.
   */
  public final View anchor;

  public final FrameLayout flProgress;

  public final ImageView ivIntercomBack;

  public final LinearLayout llIntercomErrorStub;

  public final RtspPlayerView rpvIntercom;

  public final SwipeButton sbIntercomOpenDoor;

  /**
   * This is android.widget.Toolbar from the platform, not an AndroidX or Material toolbar, so
   * callers work with the platform Toolbar API.
   */
  public final Toolbar toolbarIntercom;

  public final TextView tvIntercomErrorStub;

  public final TextView tvIntercomName;

  private ActivityIntercomBinding(RelativeLayout rootView, View anchor,
      FrameLayout flProgress, ImageView ivIntercomBack, LinearLayout llIntercomErrorStub,
      RtspPlayerView rpvIntercom, SwipeButton sbIntercomOpenDoor, Toolbar toolbarIntercom,
      TextView tvIntercomErrorStub, TextView tvIntercomName) {
    this.rootView = rootView;
    this.anchor = anchor;
    this.flProgress = flProgress;
    this.ivIntercomBack = ivIntercomBack;
    this.llIntercomErrorStub = llIntercomErrorStub;
    this.rpvIntercom = rpvIntercom;
    this.sbIntercomOpenDoor = sbIntercomOpenDoor;
    this.toolbarIntercom = toolbarIntercom;
    this.tvIntercomErrorStub = tvIntercomErrorStub;
    this.tvIntercomName = tvIntercomName;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static ActivityIntercomBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true the parent must not be null, since addView is called on it; with
   * false the parent may be null and only affects the layout parameters of the inflated root.
   */
  public static ActivityIntercomBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_intercom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in the order the fields are declared, so when several views are missing the
   * exception names the first in this order; for example tv_intercom_name is reported only when
   * all eight earlier views were found.
   */
  public static ActivityIntercomBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.anchor;
      View anchor = ViewBindings.findChildViewById(rootView, id);
      if (anchor == null) {
        break missingId;
      }

      id = R.id.fl_progress;
      FrameLayout flProgress = ViewBindings.findChildViewById(rootView, id);
      if (flProgress == null) {
        break missingId;
      }

      id = R.id.iv_intercom_back;
      ImageView ivIntercomBack = ViewBindings.findChildViewById(rootView, id);
      if (ivIntercomBack == null) {
        break missingId;
      }

      id = R.id.ll_intercom_error_stub;
      LinearLayout llIntercomErrorStub = ViewBindings.findChildViewById(rootView, id);
      if (llIntercomErrorStub == null) {
        break missingId;
      }

      id = R.id.rpv_intercom;
      // findChildViewById returns whatever view type the variable asks for, so a view with this id
      // that is not an RtspPlayerView fails here with ClassCastException rather than with the
      // missing-view message.
      RtspPlayerView rpvIntercom = ViewBindings.findChildViewById(rootView, id);
      if (rpvIntercom == null) {
        break missingId;
      }

      id = R.id.sb_intercom_open_door;
      SwipeButton sbIntercomOpenDoor = ViewBindings.findChildViewById(rootView, id);
      if (sbIntercomOpenDoor == null) {
        break missingId;
      }

      id = R.id.toolbar_intercom;
      Toolbar toolbarIntercom = ViewBindings.findChildViewById(rootView, id);
      if (toolbarIntercom == null) {
        break missingId;
      }

      id = R.id.tv_intercom_error_stub;
      TextView tvIntercomErrorStub = ViewBindings.findChildViewById(rootView, id);
      if (tvIntercomErrorStub == null) {
        break missingId;
      }

      id = R.id.tv_intercom_name;
      TextView tvIntercomName = ViewBindings.findChildViewById(rootView, id);
      if (tvIntercomName == null) {
        break missingId;
      }

      return new ActivityIntercomBinding((RelativeLayout) rootView, anchor, flProgress,
          ivIntercomBack, llIntercomErrorStub, rpvIntercom, sbIntercomOpenDoor, toolbarIntercom,
          tvIntercomErrorStub, tvIntercomName);
    }
    // id still holds the value set just before the failed lookup, so the message names exactly
    // that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
