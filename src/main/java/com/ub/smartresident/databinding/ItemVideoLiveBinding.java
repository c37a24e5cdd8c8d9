/*
 * Binds the views of the item_video_live layout into typed public fields. Both inflate overloads
 * build the layout and hand its root to bind. bind performs 16 lookups by id, throws at the first
 * child it cannot find, and otherwise passes every view to the private constructor. Besides
 * buttons, progress views and the error stub, the binding holds two player surfaces, IvVideoLayout
 * and VlcVideoLayout, and both are required. The object keeps no state beyond these references,
 * and getRoot returns the root given to bind.
 */
package com.ub.smartresident.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentarix.sdk.player.iv.IvVideoLayout;
import com.zentarix.sdk.player.vlc.VlcVideoLayout;
import com.ub.smartresident.R;

public final class ItemVideoLiveBinding implements ViewBinding {
  /**
   * Set from the cast in bind; archiveContainer points at the same object.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout archiveContainer;

  @NonNull
  public final ImageView ivFreezeFrameLive;

  @NonNull
  public final ImageView ivIntercomErrorStub;

  @NonNull
  public final ImageView ivPlay;

  /**
   * Required like vlcPlayerLayout, so the layout must contain both player surfaces or bind throws.
   */
  @NonNull
  public final IvVideoLayout ivPlayerLayout;

  @NonNull
  public final ImageView ivResize;

  @NonNull
  public final ImageView ivSound;

  @NonNull
  public final LinearLayout llIntercomErrorStub;

  @NonNull
  public final FrameLayout llPlayer;

  @NonNull
  public final FrameLayout playerLayout;

  @NonNull
  public final ProgressBar progressDoor;

  @NonNull
  public final LinearLayout progressWindow;

  @NonNull
  public final ImageButton sbIntercomOpenDoor;

  /**
   * Declared as a plain View, unlike the Slider with the same id in ItemVideoFullNewBinding. Any
   * view type with id seekBar is accepted here, and callers must cast it before using slider
   * features.
   */
  @NonNull
  public final View seekBar;

  @NonNull
  public final TextView tvIntercomErrorStub;

  @NonNull
  public final ProgressBar videoDoorLoading;

  @NonNull
  public final VlcVideoLayout vlcPlayerLayout;

  /**
   * Private, so instances come only from bind, once all 16 lookups have succeeded.
   */
  private ItemVideoLiveBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout archiveContainer, @NonNull ImageView ivFreezeFrameLive,
      @NonNull ImageView ivIntercomErrorStub, @NonNull ImageView ivPlay,
      @NonNull IvVideoLayout ivPlayerLayout, @NonNull ImageView ivResize,
      @NonNull ImageView ivSound, @NonNull LinearLayout llIntercomErrorStub,
      @NonNull FrameLayout llPlayer, @NonNull FrameLayout playerLayout,
      @NonNull ProgressBar progressDoor, @NonNull LinearLayout progressWindow,
      @NonNull ImageButton sbIntercomOpenDoor, @NonNull View seekBar,
      @NonNull TextView tvIntercomErrorStub, @NonNull ProgressBar videoDoorLoading,
      @NonNull VlcVideoLayout vlcPlayerLayout) {
    this.rootView = rootView;
    this.archiveContainer = archiveContainer;
    this.ivFreezeFrameLive = ivFreezeFrameLive;
    this.ivIntercomErrorStub = ivIntercomErrorStub;
    this.ivPlay = ivPlay;
    this.ivPlayerLayout = ivPlayerLayout;
    this.ivResize = ivResize;
    this.ivSound = ivSound;
    this.llIntercomErrorStub = llIntercomErrorStub;
    this.llPlayer = llPlayer;
    this.playerLayout = playerLayout;
    this.progressDoor = progressDoor;
    this.progressWindow = progressWindow;
    this.sbIntercomOpenDoor = sbIntercomOpenDoor;
    this.seekBar = seekBar;
    this.tvIntercomErrorStub = tvIntercomErrorStub;
    this.videoDoorLoading = videoDoorLoading;
    this.vlcPlayerLayout = vlcPlayerLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVideoLiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVideoLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets it supply layout params without attaching. The explicit
    // addView below needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_video_live, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so the binding wraps the root whether or not it was attached.
    return bind(root);
  }

  @NonNull
  public static ItemVideoLiveBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing one is reported.
    int id;
    // A failed lookup breaks out of this block straight to the throw, with id still naming the
    // view that was not found.
    missingId: {
      // The root layout itself serves as the archive container.
      LinearLayout archiveContainer = (LinearLayout) rootView;

      id = R.id.iv_freeze_frame_live;
      ImageView ivFreezeFrameLive = ViewBindings.findChildViewById(rootView, id);
      if (ivFreezeFrameLive == null) {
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

      // LayoutCameraDetailZentarixPlayerBinding also looks up R.id.ivPlayerLayout, playerLayout
      // and vlcPlayerLayout, so renaming one of these ids in resources affects both bindings.
      id = R.id.ivPlayerLayout;
      IvVideoLayout ivPlayerLayout = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayerLayout == null) {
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

      id = R.id.ll_player;
      FrameLayout llPlayer = ViewBindings.findChildViewById(rootView, id);
      if (llPlayer == null) {
        break missingId;
      }

      id = R.id.playerLayout;
      FrameLayout playerLayout = ViewBindings.findChildViewById(rootView, id);
      if (playerLayout == null) {
        break missingId;
      }

      id = R.id.progress_door;
      ProgressBar progressDoor = ViewBindings.findChildViewById(rootView, id);
      if (progressDoor == null) {
        break missingId;
      }

      id = R.id.progress_window;
      LinearLayout progressWindow = ViewBindings.findChildViewById(rootView, id);
      if (progressWindow == null) {
        break missingId;
      }

      id = R.id.sb_intercom_open_door;
      // The lookup is cast to ImageButton, so a view of another type with this id throws
      // ClassCastException here.
      ImageButton sbIntercomOpenDoor = ViewBindings.findChildViewById(rootView, id);
      if (sbIntercomOpenDoor == null) {
        break missingId;
      }

      id = R.id.seekBar;
      // The only check is for absence, because the declared type is View.
      View seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.tv_intercom_error_stub;
      TextView tvIntercomErrorStub = ViewBindings.findChildViewById(rootView, id);
      if (tvIntercomErrorStub == null) {
        break missingId;
      }

      id = R.id.video_door_loading;
      ProgressBar videoDoorLoading = ViewBindings.findChildViewById(rootView, id);
      if (videoDoorLoading == null) {
        break missingId;
      }

      id = R.id.vlcPlayerLayout;
      VlcVideoLayout vlcPlayerLayout = ViewBindings.findChildViewById(rootView, id);
      if (vlcPlayerLayout == null) {
        break missingId;
      }

      // The root is passed both as the root and as archiveContainer; the order of arguments must
      // match the constructor's parameter list.
      return new ItemVideoLiveBinding((LinearLayout) rootView, archiveContainer,
          ivFreezeFrameLive, ivIntercomErrorStub, ivPlay, ivPlayerLayout, ivResize, ivSound,
          llIntercomErrorStub, llPlayer, playerLayout, progressDoor, progressWindow,
          sbIntercomOpenDoor, seekBar, tvIntercomErrorStub, videoDoorLoading, vlcPlayerLayout);
    }
    // For example, if video_door_loading is missing, the message ends with the package name
    // followed by ":id/video_door_loading".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
