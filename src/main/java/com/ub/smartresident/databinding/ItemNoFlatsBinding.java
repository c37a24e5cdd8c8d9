/*
 * Binds the item_no_flats layout: a ConstraintLayout root, a Button from the ru.telvolin.design
 * library and an ImageView. The root is exposed a second time as includeNoFlatsSplash. inflate
 * builds the tree and calls bind, which looks up the button and then the image, throwing with the
 * resource name of whichever is missing.
 */
package com.ub.smartresident.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ub.smartresident.R;

import ru.telvolin.design.Button;

public final class ItemNoFlatsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button includeNoFlatsAddFlatBtn;

  /**
   * Same object as rootView; bind assigns the root here without a lookup, so this field can never
   * cause the missing-view error.
   */
  @NonNull
  public final ConstraintLayout includeNoFlatsSplash;

  @NonNull
  public final ImageView ivDashboardStubNoFlats;

  private ItemNoFlatsBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button includeNoFlatsAddFlatBtn, @NonNull ConstraintLayout includeNoFlatsSplash,
      @NonNull ImageView ivDashboardStubNoFlats) {
    this.rootView = rootView;
    this.includeNoFlatsAddFlatBtn = includeNoFlatsAddFlatBtn;
    this.includeNoFlatsSplash = includeNoFlatsSplash;
    this.ivDashboardStubNoFlats = ivDashboardStubNoFlats;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNoFlatsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNoFlatsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_no_flats, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNoFlatsBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block; the last id tried is reported.
    int id;
    missingId: {
      id = R.id.include_no_flats_add_flat_btn;
      // The view under this id must be the ru.telvolin.design Button, not android.widget.Button;
      // any other type fails with ClassCastException on assignment.
      Button includeNoFlatsAddFlatBtn = ViewBindings.findChildViewById(rootView, id);
      if (includeNoFlatsAddFlatBtn == null) {
        break missingId;
      }

      // Taken straight from the root, so no id is set and no null check is needed; if the
      // following lookup fails, the id reported is iv_dashboard_stub_no_flats.
      ConstraintLayout includeNoFlatsSplash = (ConstraintLayout) rootView;

      id = R.id.iv_dashboard_stub_no_flats;
      ImageView ivDashboardStubNoFlats = ViewBindings.findChildViewById(rootView, id);
      if (ivDashboardStubNoFlats == null) {
        break missingId;
      }

      return new ItemNoFlatsBinding((ConstraintLayout) rootView, includeNoFlatsAddFlatBtn,
          includeNoFlatsSplash, ivDashboardStubNoFlats);
    }
    // Resolves the id of the first missing view to its package:id/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
