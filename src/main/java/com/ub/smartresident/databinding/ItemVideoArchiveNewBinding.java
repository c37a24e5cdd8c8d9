/*
 * Provides typed references into the item_video_archive_new layout: a FrameLayout player area,
 * playback controls (back, forward, play, resize, sound and a 2x TextView), a freeze-frame image,
 * and an error stub made of a LinearLayout with an image and a text. The LinearLayout root doubles
 * as archiveContainer. inflate creates the layout detached, optionally adds it to the parent and
 * calls bind. bind resolves the eleven children by id in a fixed order and builds the binding only
 * when none is missing; otherwise it throws, naming the first absent id.
 */
package com.ub.smartresident.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ub.smartresident.R;

public final class ItemVideoArchiveNewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The same object as the root view, taken by a cast in bind rather than found by id.
   */
  @NonNull
  public final LinearLayout archiveContainer;

  @NonNull
  public final FrameLayout flPlayer;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivForward;

  @NonNull
  public final ImageView ivFreezeFrame;

  @NonNull
  public final ImageView ivIntercomErrorStub;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final ImageView ivResize;

  @NonNull
  public final ImageView ivSound;

  /**
   * The three error-stub views are each required, so a layout lacking any of them fails bind.
   */
  @NonNull
  public final LinearLayout llIntercomErrorStub;

  @NonNull
  public final TextView tv2x;

  @NonNull
  public final TextView tvIntercomErrorStub;

  private ItemVideoArchiveNewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout archiveContainer, @NonNull FrameLayout flPlayer,
      @NonNull ImageView ivBack, @NonNull ImageView ivForward, @NonNull ImageView ivFreezeFrame,
      @NonNull ImageView ivIntercomErrorStub, @NonNull ImageView ivPlay,
      @NonNull ImageView ivResize, @NonNull ImageView ivSound,
      @NonNull LinearLayout llIntercomErrorStub, @NonNull TextView tv2x,
      @NonNull TextView tvIntercomErrorStub) {
    this.rootView = rootView;
    this.archiveContainer = archiveContainer;
    this.flPlayer = flPlayer;
    this.ivBack = ivBack;
    this.ivForward = ivForward;
    this.ivFreezeFrame = ivFreezeFrame;
    this.ivIntercomErrorStub = ivIntercomErrorStub;
    this.ivPlay = ivPlay;
    this.ivResize = ivResize;
    this.ivSound = ivSound;
    this.llIntercomErrorStub = llIntercomErrorStub;
    this.tv2x = tv2x;
    this.tvIntercomErrorStub = tvIntercomErrorStub;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVideoArchiveNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root receives no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVideoArchiveNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false ensures inflate returns the layout root, which bind expects. A true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.item_video_archive_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVideoArchiveNewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a LinearLayout throws
      // ClassCastException rather than the missing-view exception. No break can happen before id
      // is first assigned below.
      LinearLayout archiveContainer = (LinearLayout) rootView;
      // Lookups run in this order and stop at the first null. For example, with both iv_play and
      // tv_2x missing, id ends as R.id.iv_play and only that view is reported.
      id = R.id.fl_player;
      FrameLayout flPlayer = ViewBindings.findChildViewById(rootView, id);
      if (flPlayer == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_forward;
      ImageView ivForward = ViewBindings.findChildViewById(rootView, id);
      if (ivForward == null) {
        break missingId;
      }

      id = R.id.iv_freeze_frame;
      ImageView ivFreezeFrame = ViewBindings.findChildViewById(rootView, id);
      if (ivFreezeFrame == null) {
        break missingId;
      }

      id = R.id.iv_intercom_error_stub;
      ImageView ivIntercomErrorStub = ViewBindings.findChildViewById(rootView, id);
      if (ivIntercomErrorStub == null) {
        break missingId;
      }

      id = R.id.iv_play;
      ImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.iv_resize;
      ImageView ivResize = ViewBindings.findChildViewById(rootView, id);
      if (ivResize == null) {
        break missingId;
      }

      id = R.id.iv_sound;
      ImageView ivSound = ViewBindings.findChildViewById(rootView, id);
      if (ivSound == null) {
        break missingId;
      }

      id = R.id.ll_intercom_error_stub;
      LinearLayout llIntercomErrorStub = ViewBindings.findChildViewById(rootView, id);
      if (llIntercomErrorStub == null) {
        break missingId;
      }

      id = R.id.tv_2x;
      TextView tv2x = ViewBindings.findChildViewById(rootView, id);
      if (tv2x == null) {
        break missingId;
      }

      id = R.id.tv_intercom_error_stub;
      TextView tvIntercomErrorStub = ViewBindings.findChildViewById(rootView, id);
      if (tvIntercomErrorStub == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as archiveContainer, so getRoot() and
      // archiveContainer return the same view.
      return new ItemVideoArchiveNewBinding((LinearLayout) rootView, archiveContainer, flPlayer,
          ivBack, ivForward, ivFreezeFrame, ivIntercomErrorStub, ivPlay, ivResize, ivSound,
          llIntercomErrorStub, tv2x, tvIntercomErrorStub);
    }
    // getResourceName gives the readable <package>:id/<name> form, for example ending in
    // id/iv_play, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
