/*
 * Wraps the item_dashboard_stub_no_flats layout, exposing a button and an image over a
 * LinearLayout root. The button is the Button imported from the design package and uses the same
 * id as in item_dashboard_no_flat_new. Both inflate overloads inflate the layout and call bind,
 * which looks up the two ids in order and builds the binding only when both are found; otherwise
 * it throws a NullPointerException naming the first id missing.
 */
package com.ub.smartresident.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ub.smartresident.R;

import ru.telvolin.design.Button;

public final class ItemDashboardStubNoFlatsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnDashboardStubNoFlatsAddFlat;

  @NonNull
  public final ImageView ivDashboardStubNoFlats;

  /**
   * Private; only bind calls it, so both fields are non-null.
   */
  private ItemDashboardStubNoFlatsBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnDashboardStubNoFlatsAddFlat, @NonNull ImageView ivDashboardStubNoFlats) {
    this.rootView = rootView;
    this.btnDashboardStubNoFlatsAddFlat = btnDashboardStubNoFlatsAddFlat;
    this.ivDashboardStubNoFlats = ivDashboardStubNoFlats;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDashboardStubNoFlatsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attaching, leaving the root unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDashboardStubNoFlatsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as this layout's root; the addView below requires
    // a non-null parent.
    View root = inflater.inflate(R.layout.item_dashboard_stub_no_flats, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDashboardStubNoFlatsBinding bind(@NonNull View rootView) {
    // Leaving the block early keeps id set to the first missing view.
    int id;
    missingId: {
      id = R.id.btn_dashboard_stub_no_flats_add_flat;
      // A view under this id that is not the imported Button class fails with a ClassCastException
      // rather than a null result.
      Button btnDashboardStubNoFlatsAddFlat = ViewBindings.findChildViewById(rootView, id);
      if (btnDashboardStubNoFlatsAddFlat == null) {
        break missingId;
      }

      // Checked after the button: if both are missing, the error names the button id.
      id = R.id.iv_dashboard_stub_no_flats;
      ImageView ivDashboardStubNoFlats = ViewBindings.findChildViewById(rootView, id);
      if (ivDashboardStubNoFlats == null) {
        break missingId;
      }

      return new ItemDashboardStubNoFlatsBinding((LinearLayout) rootView,
          btnDashboardStubNoFlatsAddFlat, ivDashboardStubNoFlats);
    }
    // getResourceName supplies the readable package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
