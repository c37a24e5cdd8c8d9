/*
 * Maps the item_video_archive_rtsp layout to typed views: playback controls, an RTSP freeze-frame
 * image, an error stub, two FrameLayouts (ll_player and playerLayout), and two player surfaces of
 * types IvVideoLayout and VlcVideoLayout. The LinearLayout root doubles as archiveContainer.
 * inflate creates the view detached, optionally attaches it, and hands it to bind. bind looks up
 * fourteen children in a fixed order, constructs the binding only if all are found, and otherwise
 * throws, naming the first missing id.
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

import com.zentarix.sdk.player.iv.IvVideoLayout;
import com.zentarix.sdk.player.vlc.VlcVideoLayout;
import com.ub.smartresident.R;

public final class ItemVideoArchiveRtspBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the root view itself; bind casts it instead of searching for an id.
   */
  @NonNull
  public final LinearLayout archiveContainer;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivForward;

  @NonNull
  public final ImageView ivFreezeFrameRtsp;

  @NonNull
  public final ImageView ivIntercomErrorStub;

  @NonNull
  public final ImageView ivPlay;

  /**
   * Both player surfaces, this one and vlcPlayerLayout, are required by bind, so the layout has to
   * contain both.
   */
  @NonNull
  public final IvVideoLayout ivPlayerLayout;

  @NonNull
  public final ImageView ivResize;

  @NonNull
  public final ImageView ivSound;

  @NonNull
  public final LinearLayout llIntercomErrorStub;

  /**
   * Despite the ll prefix, this view is looked up and stored as a FrameLayout.
   */
  @NonNull
  public final FrameLayout llPlayer;

  @NonNull
  public final FrameLayout playerLayout;

  @NonNull
  public final TextView tv2x;

  @NonNull
  public final TextView tvIntercomErrorStub;

  /**
   * Resolved last in bind, so every other child must already be present before this one is
   * checked.
   */
  @NonNull
  public final VlcVideoLayout vlcPlayerLayout;

  private ItemVideoArchiveRtspBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout archiveContainer, @NonNull ImageView ivBack,
      @NonNull ImageView ivForward, @NonNull ImageView ivFreezeFrameRtsp,
      @NonNull ImageView ivIntercomErrorStub, @NonNull ImageView ivPlay,
      @NonNull IvVideoLayout ivPlayerLayout, @NonNull ImageView ivResize,
      @NonNull ImageView ivSound, @NonNull LinearLayout llIntercomErrorStub,
      @NonNull FrameLayout llPlayer, @NonNull FrameLayout playerLayout, @NonNull TextView tv2x,
      @NonNull TextView tvIntercomErrorStub, @NonNull VlcVideoLayout vlcPlayerLayout) {
    this.rootView = rootView;
    this.archiveContainer = archiveContainer;
    this.ivBack = ivBack;
    this.ivForward = ivForward;
    this.ivFreezeFrameRtsp = ivFreezeFrameRtsp;
    this.ivIntercomErrorStub = ivIntercomErrorStub;
    this.ivPlay = ivPlay;
    this.ivPlayerLayout = ivPlayerLayout;
    this.ivResize = ivResize;
    this.ivSound = ivSound;
    this.llIntercomErrorStub = llIntercomErrorStub;
    this.llPlayer = llPlayer;
    this.playerLayout = playerLayout;
    this.tv2x = tv2x;
    this.tvIntercomErrorStub = tvIntercomErrorStub;
    this.vlcPlayerLayout = vlcPlayerLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVideoArchiveRtspBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: no parent, so no container layout params are applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVideoArchiveRtspBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the root LinearLayout. The later addView requires a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_video_archive_rtsp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVideoArchiveRtspBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is cast before id is first set and before any lookup, so a non-LinearLayout root
      // throws ClassCastException and never reaches the missing-view path.
      LinearLayout archiveContainer = (LinearLayout) rootView;
      // The order of lookups decides which id is reported. For example, if vlcPlayerLayout is the
      // only missing view, all thirteen earlier lookups run and id ends as R.id.vlcPlayerLayout.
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

      id = R.id.iv_freeze_frame_rtsp;
      ImageView ivFreezeFrameRtsp = ViewBindings.findChildViewById(rootView, id);
      if (ivFreezeFrameRtsp == null) {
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

      // findChildViewById returns a generic type that is assigned to IvVideoLayout here. A view of
      // another class under this id therefore throws ClassCastException on assignment rather than
      // breaking out of the block.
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
      // Found as a FrameLayout; a view of any other class under ll_player throws
      // ClassCastException on this assignment.
      FrameLayout llPlayer = ViewBindings.findChildViewById(rootView, id);
      if (llPlayer == null) {
        break missingId;
      }

      id = R.id.playerLayout;
      FrameLayout playerLayout = ViewBindings.findChildViewById(rootView, id);
      if (playerLayout == null) {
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

      // As with ivPlayerLayout, a view under this id that is not a VlcVideoLayout throws
      // ClassCastException on assignment.
      id = R.id.vlcPlayerLayout;
      VlcVideoLayout vlcPlayerLayout = ViewBindings.findChildViewById(rootView, id);
      if (vlcPlayerLayout == null) {
        break missingId;
      }

      // The root appears twice, once as rootView and once as archiveContainer, so getRoot() and
      // archiveContainer return the same LinearLayout.
      return new ItemVideoArchiveRtspBinding((LinearLayout) rootView, archiveContainer, ivBack,
          ivForward, ivFreezeFrameRtsp, ivIntercomErrorStub, ivPlay, ivPlayerLayout, ivResize,
          ivSound, llIntercomErrorStub, llPlayer, playerLayout, tv2x, tvIntercomErrorStub,
          vlcPlayerLayout);
    }
    // getResourceName gives the <package>:id/<name> form, such as one ending in
    // id/vlcPlayerLayout, which is appended to the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
