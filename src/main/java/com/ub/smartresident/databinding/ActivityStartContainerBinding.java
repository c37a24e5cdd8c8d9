/*
 * Wraps the activity_start_container layout: a FrameLayout root holding a progress layout, a
 * content FrameLayout and an error info control. Callers either inflate the layout through
 * inflate, which passes the new root to bind, or call bind on a root that is already inflated.
 * bind looks up each child once, so later code reads these final fields instead of searching the
 * tree again.
 */
package com.ub.smartresident.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ub.smartresident.R;
import com.ub.smartresident.views.ErrorInfoControl;

import ru.telvolin.vdome.core.ui.custom.ProgressLayout;

public final class ActivityStartContainerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ProgressLayout componentProgressControl;

  @NonNull
  public final FrameLayout startContainerContentContainer;

  @NonNull
  public final ErrorInfoControl startContainerErrorInfoControl;

  /**
   * Private, so only bind creates instances, and only after all three children have been found.
   */
  private ActivityStartContainerBinding(@NonNull FrameLayout rootView,
      @NonNull ProgressLayout componentProgressControl,
      @NonNull FrameLayout startContainerContentContainer,
      @NonNull ErrorInfoControl startContainerErrorInfoControl) {
    this.rootView = rootView;
    this.componentProgressControl = componentProgressControl;
    this.startContainerContentContainer = startContainerContentContainer;
    this.startContainerErrorInfoControl = startContainerErrorInfoControl;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStartContainerBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container until someone adds it to
    // one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStartContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater uses parent only to build layout params
    // for the root, and attaching is done by hand below. If attachToParent is true, parent must
    // not be null.
    View root = inflater.inflate(R.layout.activity_start_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStartContainerBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so a break out of the labeled block still holds the id that
    // was not found. When several views are missing, the first one in this order is the one
    // reported.
    int id;
    missingId: {
      id = R.id.component_progress_control;
      ProgressLayout componentProgressControl = ViewBindings.findChildViewById(rootView, id);
      if (componentProgressControl == null) {
        break missingId;
      }

      id = R.id.start_container_content_container;
      FrameLayout startContainerContentContainer = ViewBindings.findChildViewById(rootView, id);
      if (startContainerContentContainer == null) {
        break missingId;
      }

      id = R.id.start_container_error_info_control;
      ErrorInfoControl startContainerErrorInfoControl = ViewBindings.findChildViewById(rootView, id);
      if (startContainerErrorInfoControl == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a FrameLayout.
      return new ActivityStartContainerBinding((FrameLayout) rootView, componentProgressControl,
          startContainerContentContainer, startContainerErrorInfoControl);
    }
    // getResourceName turns the int id into its full package:type/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
