/*
 * Holds typed references to the views of the fragment_video layout, under a RelativeLayout root.
 * Either inflate call builds the view tree from that layout and hands it to bind; code that
 * already has the tree can call bind directly. bind looks up each required child by id in a fixed
 * order and passes them all to the private constructor. Once it succeeds, all fifteen child fields
 * are non-null, and getRoot returns the top view. If a child is absent, the lookup stops at the
 * first one missing and ends in a NullPointerException that names its id.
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
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentarix.sdk.player.iv.IvVideoLayout;
import com.zentarix.sdk.player.vlc.VlcVideoLayout;
import com.ub.smartresident.R;

public final class FragmentVideoBinding implements ViewBinding {
  /**
   * Top of the inflated tree. It is private and exposed through getRoot, which narrows the
   * ViewBinding return type to RelativeLayout so callers need no cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public field below is one child found by bind. All are final and set once in the
   * constructor, so a binding never switches to other views; re-inflating means creating a new
   * binding.
   */
  @NonNull
  public final View anchor;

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
  public final FrameLayout playerLayout;

  @NonNull
  public final ProgressBar progressDoor;

  @NonNull
  public final LinearLayout progressLl;

  @NonNull
  public final ProgressBar progressVideo;

  @NonNull
  public final LinearLayout progressWindow;

  @NonNull
  public final FrameLayout rpvIntercom;

  @NonNull
  public final ImageButton sbIntercomOpenDoor;

  @NonNull
  public final ProgressBar videoDoorLoading;

  @NonNull
  public final VlcVideoLayout vlcPlayerLayout;

  /**
   * Private, so bind is the only way to create an instance. The argument order here must match the
   * call in bind exactly, because several parameters share a type and would be swapped silently.
   */
  private FragmentVideoBinding(@NonNull RelativeLayout rootView, @NonNull View anchor,
      @NonNull ImageView ivPlay, @NonNull IvVideoLayout ivPlayerLayout,
      @NonNull ImageView ivResize, @NonNull ImageView ivSound,
      @NonNull LinearLayout llIntercomErrorStub, @NonNull FrameLayout playerLayout,
      @NonNull ProgressBar progressDoor, @NonNull LinearLayout progressLl,
      @NonNull ProgressBar progressVideo, @NonNull LinearLayout progressWindow,
      @NonNull FrameLayout rpvIntercom, @NonNull ImageButton sbIntercomOpenDoor,
      @NonNull ProgressBar videoDoorLoading, @NonNull VlcVideoLayout vlcPlayerLayout) {
    this.rootView = rootView;
    this.anchor = anchor;
    this.ivPlay = ivPlay;
    this.ivPlayerLayout = ivPlayerLayout;
    this.ivResize = ivResize;
    this.ivSound = ivSound;
    this.llIntercomErrorStub = llIntercomErrorStub;
    this.playerLayout = playerLayout;
    this.progressDoor = progressDoor;
    this.progressLl = progressLl;
    this.progressVideo = progressVideo;
    this.progressWindow = progressWindow;
    this.rpvIntercom = rpvIntercom;
    this.sbIntercomOpenDoor = sbIntercomOpenDoor;
    this.videoDoorLoading = videoDoorLoading;
    this.vlcPlayerLayout = vlcPlayerLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, because inflating with true would return the parent
    // instead of the layout's own root, and bind needs the root. A non-null parent still supplies
    // the root's layout params.
    View root = inflater.inflate(R.layout.fragment_video, parent, false);
    // Attaching is done by hand after inflating. Passing true with a null parent makes the addView
    // call throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVideoBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so the failure message can name the missing view.
    int id;
    // A failed lookup breaks out of this labeled block, skipping the return and landing on the
    // throw below, with id still holding the failed lookup's id.
    missingId: {
      // The lookup order decides what is reported. If both anchor and iv_play are missing, only
      // anchor is named, since checking stops at the first gap.
      id = R.id.anchor;
      View anchor = ViewBindings.findChildViewById(rootView, id);
      if (anchor == null) {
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

      id = R.id.progress_ll;
      LinearLayout progressLl = ViewBindings.findChildViewById(rootView, id);
      if (progressLl == null) {
        break missingId;
      }

      id = R.id.progress_video;
      ProgressBar progressVideo = ViewBindings.findChildViewById(rootView, id);
      if (progressVideo == null) {
        break missingId;
      }

      id = R.id.progress_window;
      LinearLayout progressWindow = ViewBindings.findChildViewById(rootView, id);
      if (progressWindow == null) {
        break missingId;
      }

      id = R.id.rpv_intercom;
      FrameLayout rpvIntercom = ViewBindings.findChildViewById(rootView, id);
      if (rpvIntercom == null) {
        break missingId;
      }

      id = R.id.sb_intercom_open_door;
      ImageButton sbIntercomOpenDoor = ViewBindings.findChildViewById(rootView, id);
      if (sbIntercomOpenDoor == null) {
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

      // The cast assumes the layout's root is a RelativeLayout; any other root type would throw a
      // ClassCastException here, after every child was found.
      return new FragmentVideoBinding((RelativeLayout) rootView, anchor, ivPlay, ivPlayerLayout,
          ivResize, ivSound, llIntercomErrorStub, playerLayout, progressDoor, progressLl,
          progressVideo, progressWindow, rpvIntercom, sbIntercomOpenDoor, videoDoorLoading,
          vlcPlayerLayout);
    }
    // getResourceName turns the numeric id into a readable name of the form package:id/iv_play, so
    // the error names the view rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
