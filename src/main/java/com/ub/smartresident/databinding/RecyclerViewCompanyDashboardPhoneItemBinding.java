/*
 * Binds recycler_view_company_dashboard_phone_item, a ConstraintLayout root holding a FrameLayout,
 * a phone text view and a title text view. inflate builds the tree and calls bind. bind resolves
 * the three children by id and returns a binding only when all three exist. Otherwise it throws,
 * naming the first missing one.
 */
package com.ub.smartresident.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ub.smartresident.R;

public final class RecyclerViewCompanyDashboardPhoneItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A child container found by id, separate from the ConstraintLayout root.
   */
  @NonNull
  public final FrameLayout phoneRoot;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvTitle;

  private RecyclerViewCompanyDashboardPhoneItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout phoneRoot, @NonNull TextView tvPhone, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.phoneRoot = phoneRoot;
    this.tvPhone = tvPhone;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerViewCompanyDashboardPhoneItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    // The returned root is detached and lacks parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerViewCompanyDashboardPhoneItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching keeps its layout params for the root. A true
    // attachToParent needs a non-null parent for the addView below.
    View root = inflater.inflate(R.layout.recycler_view_company_dashboard_phone_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerViewCompanyDashboardPhoneItemBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block with its id for the error below.
    int id;
    // Search order is phone_root, tv_phone, then tv_title. If phone_root and tv_phone are found
    // but tv_title is not, id is R.id.tv_title at the break.
    missingId: {
      id = R.id.phone_root;
      FrameLayout phoneRoot = ViewBindings.findChildViewById(rootView, id);
      if (phoneRoot == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      // Each search is confined to the views under this rootView, so tv_title resolves here even
      // if other layouts use the same id.
      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout and throws a ClassCastException
      // otherwise.
      return new RecyclerViewCompanyDashboardPhoneItemBinding((ConstraintLayout) rootView,
          phoneRoot, tvPhone, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
