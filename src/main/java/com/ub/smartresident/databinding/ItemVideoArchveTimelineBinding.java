/*
 * Gives typed access to the views of the item_video_archve_timeline layout. Both inflate overloads
 * load the layout and pass its root to bind. bind finds the TimeBarView and the
 * StreamLandTimelineView by id and stores them, with the root, in a new instance. It throws a
 * NullPointerException naming the first id it could not find, so a binding exists only when both
 * views are present.
 */
package com.ub.smartresident.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ub.smartresident.R;
import com.ub.smartresident.ui.main.intercomNew.fragments.videoArchive.view.StreamLandTimelineView;
import com.ub.smartresident.ui.main.intercomNew.fragments.videoArchive.view.TimeBarView;

public final class ItemVideoArchveTimelineBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TimeBarView timeBar;

  @NonNull
  public final StreamLandTimelineView timeline;

  private ItemVideoArchveTimelineBinding(@NonNull LinearLayout rootView,
      @NonNull TimeBarView timeBar, @NonNull StreamLandTimelineView timeline) {
    this.rootView = rootView;
    this.timeBar = timeBar;
    this.timeline = timeline;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVideoArchveTimelineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVideoArchveTimelineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params from it, and the inflater never
    // attaches it. Attaching is left to the check below, and with attachToParent true a null
    // parent makes addView throw.
    View root = inflater.inflate(R.layout.item_video_archve_timeline, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVideoArchveTimelineBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.time_bar;
      TimeBarView timeBar = ViewBindings.findChildViewById(rootView, id);
      if (timeBar == null) {
        break missingId;
      }

      id = R.id.timeline;
      StreamLandTimelineView timeline = ViewBindings.findChildViewById(rootView, id);
      if (timeline == null) {
        break missingId;
      }

      return new ItemVideoArchveTimelineBinding((LinearLayout) rootView, timeBar, timeline);
    }
    // Reached only after a break. getResourceName turns the numeric id into its package:type/name
    // form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
