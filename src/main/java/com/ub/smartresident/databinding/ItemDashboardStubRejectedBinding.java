/*
 * Binds the item_dashboard_stub_rejected layout: a ConstraintLayout root with a button, an image
 * and two text views, each exposed as a final public field. Callers inflate through one of the two
 * inflate overloads or hand an existing view to bind. Either way, bind must find all four children
 * before an instance exists. If any child is missing, the result is a NullPointerException that
 * names it, not a partly filled binding.
 */
package com.ub.smartresident.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ub.smartresident.R;

public final class ItemDashboardStubRejectedBinding implements ViewBinding {
  /**
   * Held privately and returned by getRoot, whose covariant return type lets callers use it as a
   * ConstraintLayout without a cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The only view in this layout exposed with a Button type, so any click handling for the item is
   * attached through this field.
   */
  @NonNull
  public final Button btnDashboardStubRejected;

  @NonNull
  public final ImageView ivDashboardStubRejected;

  @NonNull
  public final TextView tvDashboardStubRejectedDescription;

  @NonNull
  public final TextView tvDashboardStubRejectedTitle;

  /**
   * Reachable only from bind, so the four children stored here have all passed its null checks.
   */
  private ItemDashboardStubRejectedBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnDashboardStubRejected, @NonNull ImageView ivDashboardStubRejected,
      @NonNull TextView tvDashboardStubRejectedDescription,
      @NonNull TextView tvDashboardStubRejectedTitle) {
    this.rootView = rootView;
    this.btnDashboardStubRejected = btnDashboardStubRejected;
    this.ivDashboardStubRejected = ivDashboardStubRejected;
    this.tvDashboardStubRejectedDescription = tvDashboardStubRejectedDescription;
    this.tvDashboardStubRejectedTitle = tvDashboardStubRejectedTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDashboardStubRejectedBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment; the caller decides later where the
    // root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDashboardStubRejectedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false here is fixed, whatever attachToParent holds, so inflate returns the inflated root
    // itself; attachment happens in the next step when requested.
    View root = inflater.inflate(R.layout.item_dashboard_stub_rejected, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true, because a null parent makes this
      // call throw NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDashboardStubRejectedBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labelled block acts as a shared exit: any failed lookup breaks to the throw below, and
    // only a full run reaches the return. The order is button, image, description, title, so with
    // the button and description both missing, the error names btn_dashboard_stub_rejected.
    missingId: {
      id = R.id.btn_dashboard_stub_rejected;
      Button btnDashboardStubRejected = ViewBindings.findChildViewById(rootView, id);
      if (btnDashboardStubRejected == null) {
        break missingId;
      }

      id = R.id.iv_dashboard_stub_rejected;
      ImageView ivDashboardStubRejected = ViewBindings.findChildViewById(rootView, id);
      if (ivDashboardStubRejected == null) {
        break missingId;
      }

      id = R.id.tv_dashboard_stub_rejected_description;
      TextView tvDashboardStubRejectedDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDashboardStubRejectedDescription == null) {
        break missingId;
      }

      id = R.id.tv_dashboard_stub_rejected_title;
      TextView tvDashboardStubRejectedTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDashboardStubRejectedTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the passed-in root is not a ConstraintLayout, even when all
      // four children were found.
      return new ItemDashboardStubRejectedBinding((ConstraintLayout) rootView,
          btnDashboardStubRejected, ivDashboardStubRejected, tvDashboardStubRejectedDescription,
          tvDashboardStubRejectedTitle);
    }
    // Resolves the last id attempted into its resource name, which is the one child whose lookup
    // returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
