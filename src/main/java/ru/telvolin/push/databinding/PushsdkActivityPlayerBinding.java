/*
 * Binds the pushsdk_activity_player layout, a root FrameLayout holding six views: the SDK error,
 * media controller, toolbar, video and progress widgets, and a preview placeholder. inflate builds
 * the tree and passes it to bind. bind finds each child by id in a fixed order and builds the
 * binding only when all six are present. Otherwise it throws with the resource name of the first
 * one missing.
 */
package ru.telvolin.push.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.telvolin.components.widgets.SdkProgressBar;
import ru.telvolin.push.R;
import ru.telvolin.push.player.widgets.SdkErrorView;
import ru.telvolin.push.player.widgets.SdkMediaController;
import ru.telvolin.push.player.widgets.SdkToolBar;
import ru.telvolin.push.player.widgets.SdkVideoView;

public final class PushsdkActivityPlayerBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final SdkErrorView errorView;

  public final SdkMediaController mediaController;

  /**
   * This is typed only as FrameLayout, so the binding fixes nothing about what the placeholder
   * contains.
   */
  public final FrameLayout previewPlaceholder;

  public final SdkProgressBar progressBar;

  public final SdkToolBar toolBar;

  public final SdkVideoView videoView;

  private PushsdkActivityPlayerBinding(FrameLayout rootView,
      SdkErrorView errorView, SdkMediaController mediaController,
      FrameLayout previewPlaceholder, SdkProgressBar progressBar,
      SdkToolBar toolBar, SdkVideoView videoView) {
    this.rootView = rootView;
    this.errorView = errorView;
    this.mediaController = mediaController;
    this.previewPlaceholder = previewPlaceholder;
    this.progressBar = progressBar;
    this.toolBar = toolBar;
    this.videoView = videoView;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static PushsdkActivityPlayerBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static PushsdkActivityPlayerBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The view is always inflated unattached and added afterwards, so bind receives the layout
    // root and not the parent.
    View root = inflater.inflate(R.layout.pushsdk_activity_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static PushsdkActivityPlayerBinding bind(View rootView) {
    int id;
    // The labelled block gives one exit for every failed lookup. For example, if the toolbar and
    // the video view are both absent, the loop of checks stops at tool_bar, and that is the id
    // reported.
    missingId: {
      id = R.id.error_view;
      SdkErrorView errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      id = R.id.media_controller;
      SdkMediaController mediaController = ViewBindings.findChildViewById(rootView, id);
      if (mediaController == null) {
        break missingId;
      }

      id = R.id.preview_placeholder;
      FrameLayout previewPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (previewPlaceholder == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      // ViewBindings.findChildViewById returns the result as the expected type, so a view with
      // this id but of another class fails with ClassCastException instead of the missing-view
      // error.
      SdkProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tool_bar;
      SdkToolBar toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }

      id = R.id.video_view;
      SdkVideoView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      // The root is cast only after all six children have been found, so a root of the wrong type
      // shows up as ClassCastException here.
      return new PushsdkActivityPlayerBinding((FrameLayout) rootView, errorView, mediaController,
          previewPlaceholder, progressBar, toolBar, videoView);
    }
    // The resource name is resolved from the last id that was tried, which is the one that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
