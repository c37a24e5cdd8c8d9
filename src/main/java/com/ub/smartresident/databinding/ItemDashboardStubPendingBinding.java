/*
 * Gives typed access to the root and three children of the item_dashboard_stub_pending layout, so
 * callers need no repeated findViewById calls. Both inflate overloads end in bind, which looks up
 * each child by id in a fixed order and only then calls the private constructor. Every field is
 * final and set once, so a binding keeps pointing at the views it was built from.
 */
package com.ub.smartresident.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ub.smartresident.R;

public final class ItemDashboardStubPendingBinding implements ViewBinding {
  /**
   * Private and reached through getRoot, which narrows the ViewBinding return type to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivDashboardStubPending;

  @NonNull
  public final TextView tvDashboardStubPendingDescription;

  @NonNull
  public final TextView tvDashboardStubPendingTitle;

  /**
   * Private so that bind is the only way to get an instance, which means each argument has already
   * been checked as non-null.
   */
  private ItemDashboardStubPendingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivDashboardStubPending,
      @NonNull TextView tvDashboardStubPendingDescription,
      @NonNull TextView tvDashboardStubPendingTitle) {
    this.rootView = rootView;
    this.ivDashboardStubPending = ivDashboardStubPending;
    this.tvDashboardStubPendingDescription = tvDashboardStubPendingDescription;
    this.tvDashboardStubPendingTitle = tvDashboardStubPendingTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDashboardStubPendingBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attachment, so the inflated root gets no layout params from any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDashboardStubPendingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, so the parent only supplies layout params and the
    // call returns the layout's own top view rather than the parent, which bind needs for its
    // cast.
    View root = inflater.inflate(R.layout.item_dashboard_stub_pending, parent, false);
    if (attachToParent) {
      // If attachToParent is true while parent is null, this throws NullPointerException, so
      // callers that ask for attachment must pass a parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDashboardStubPendingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step writes id before it searches, so the first null lookup breaks out with id still
    // naming the missing view and skips the lookups after it. For example, if both the image and
    // the title were absent, only iv_dashboard_stub_pending would be reported, because it is
    // checked first.
    missingId: {
      id = R.id.iv_dashboard_stub_pending;
      ImageView ivDashboardStubPending = ViewBindings.findChildViewById(rootView, id);
      if (ivDashboardStubPending == null) {
        break missingId;
      }

      id = R.id.tv_dashboard_stub_pending_description;
      TextView tvDashboardStubPendingDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDashboardStubPendingDescription == null) {
        break missingId;
      }

      id = R.id.tv_dashboard_stub_pending_title;
      TextView tvDashboardStubPendingTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDashboardStubPendingTitle == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a ConstraintLayout, and any other root type
      // fails here with ClassCastException rather than with the missing-view message.
      return new ItemDashboardStubPendingBinding((ConstraintLayout) rootView,
          ivDashboardStubPending, tvDashboardStubPendingDescription, tvDashboardStubPendingTitle);
    }
    // Turns the numeric id into its resource name, in the form package:id/entry, so the exception
    // names the absent view instead of showing a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
