/*
 * Gives typed access to the item_video_full layout. It holds the controls ivBack, ivForward,
 * ivPlay, ivResize and ivSound, a Slider seekBar, and the views llIntercomErrorStub,
 * ivIntercomErrorStub and tvIntercomErrorStub. It also holds ivFreezeFrameFullOld, and the player
 * views ivPlayerLayout, vlcPlayerLayout and player, alongside two FrameLayouts, llPlayer and
 * playerLayout. inflate loads the layout and passes its root to bind, which casts the root to
 * LinearLayout and resolves fifteen child ids in order. Either every view is found and one binding
 * carries them all, or a NullPointerException names the first missing id.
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

import com.google.android.material.slider.Slider;
import com.zentarix.sdk.player.iv.IvVideoLayout;
import com.zentarix.sdk.player.vlc.VlcVideoLayout;
import com.ub.smartresident.R;

import veg.mediaplayer.sdk.MediaPlayer;

public final class ItemVideoFullBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Not found by id: bind takes the root itself for this field, so archiveContainer and getRoot()
   * return the same LinearLayout.
   */
  @NonNull
  public final LinearLayout archiveContainer;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivForward;

  @NonNull
  public final ImageView ivFreezeFrameFullOld;

  @NonNull
  public final ImageView ivIntercomErrorStub;

  @NonNull
  public final ImageView ivPlay;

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

  /**
   * A view type from the player library, looked up by the player id like any other child.
   */
  @NonNull
  public final MediaPlayer player;

  @NonNull
  public final FrameLayout playerLayout;

  @NonNull
  public final Slider seekBar;

  @NonNull
  public final TextView tvIntercomErrorStub;

  @NonNull
  public final VlcVideoLayout vlcPlayerLayout;

  /**
   * Private; bind is the only caller and passes the root twice, once as rootView and once as
   * archiveContainer.
   */
  private ItemVideoFullBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout archiveContainer, @NonNull ImageView ivBack,
      @NonNull ImageView ivForward, @NonNull ImageView ivFreezeFrameFullOld,
      @NonNull ImageView ivIntercomErrorStub, @NonNull ImageView ivPlay,
      @NonNull IvVideoLayout ivPlayerLayout, @NonNull ImageView ivResize,
      @NonNull ImageView ivSound, @NonNull LinearLayout llIntercomErrorStub,
      @NonNull FrameLayout llPlayer, @NonNull MediaPlayer player, @NonNull FrameLayout playerLayout,
      @NonNull Slider seekBar, @NonNull TextView tvIntercomErrorStub,
      @NonNull VlcVideoLayout vlcPlayerLayout) {
    this.rootView = rootView;
    this.archiveContainer = archiveContainer;
    this.ivBack = ivBack;
    this.ivForward = ivForward;
    this.ivFreezeFrameFullOld = ivFreezeFrameFullOld;
    this.ivIntercomErrorStub = ivIntercomErrorStub;
    this.ivPlay = ivPlay;
    this.ivPlayerLayout = ivPlayerLayout;
    this.ivResize = ivResize;
    this.ivSound = ivSound;
    this.llIntercomErrorStub = llIntercomErrorStub;
    this.llPlayer = llPlayer;
    this.player = player;
    this.playerLayout = playerLayout;
    this.seekBar = seekBar;
    this.tvIntercomErrorStub = tvIntercomErrorStub;
    this.vlcPlayerLayout = vlcPlayerLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVideoFullBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVideoFullBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is created with parent's layout params but not attached. It is added by addView
    // only when attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.item_video_full, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVideoFullBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Taken from the root itself rather than by id. This cast runs before any lookup, so a root
      // that is not a LinearLayout throws ClassCastException before a missing view could be
      // reported.
      LinearLayout archiveContainer = (LinearLayout) rootView;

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

      id = R.id.iv_freeze_frame_full_old;
      ImageView ivFreezeFrameFullOld = ViewBindings.findChildViewById(rootView, id);
      if (ivFreezeFrameFullOld == null) {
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

      // llPlayer and playerLayout are both FrameLayouts but carry separate ids, and each must be
      // present for bind to succeed.
      id = R.id.ll_player;
      FrameLayout llPlayer = ViewBindings.findChildViewById(rootView, id);
      if (llPlayer == null) {
        break missingId;
      }

      id = R.id.player;
      // The MediaPlayer is bound as a view like the rest; the binding only stores the reference
      // and neither starts nor configures it.
      MediaPlayer player = ViewBindings.findChildViewById(rootView, id);
      if (player == null) {
        break missingId;
      }

      id = R.id.playerLayout;
      FrameLayout playerLayout = ViewBindings.findChildViewById(rootView, id);
      if (playerLayout == null) {
        break missingId;
      }

      id = R.id.seekBar;
      // seekBar is a Material Slider, so its position is read and set through the Slider's float
      // value API rather than an int progress.
      Slider seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.tv_intercom_error_stub;
      TextView tvIntercomErrorStub = ViewBindings.findChildViewById(rootView, id);
      if (tvIntercomErrorStub == null) {
        break missingId;
      }

      id = R.id.vlcPlayerLayout;
      VlcVideoLayout vlcPlayerLayout = ViewBindings.findChildViewById(rootView, id);
      if (vlcPlayerLayout == null) {
        break missingId;
      }

      // Reached only after all fifteen lookups succeed. rootView is cast again here, yielding the
      // same object as archiveContainer.
      return new ItemVideoFullBinding((LinearLayout) rootView, archiveContainer, ivBack, ivForward,
          ivFreezeFrameFullOld, ivIntercomErrorStub, ivPlay, ivPlayerLayout, ivResize, ivSound,
          llIntercomErrorStub, llPlayer, player, playerLayout, seekBar, tvIntercomErrorStub,
          vlcPlayerLayout);
    }
    // For example, if the layout lacks both iv_sound and seekBar, the break at iv_sound fires
    // first and the message holds only that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
