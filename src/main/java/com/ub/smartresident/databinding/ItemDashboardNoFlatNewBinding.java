/*
 * Wraps the item_dashboard_no_flat_new layout, a LinearLayout root with one button held in
 * btnDashboardStubNoFlatsAddFlat. The button type is the Button imported from the design package,
 * not android.widget.Button. Both inflate overloads inflate the layout and hand the root to bind,
 * which finds the button by id or throws a NullPointerException naming the id.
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

import ru.telvolin.design.Button;

public final class ItemDashboardNoFlatNewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnDashboardStubNoFlatsAddFlat;

  /**
   * Private, so the button field is set only by bind, after the button has been found.
   */
  private ItemDashboardNoFlatNewBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnDashboardStubNoFlatsAddFlat) {
    this.rootView = rootView;
    this.btnDashboardStubNoFlatsAddFlat = btnDashboardStubNoFlatsAddFlat;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDashboardNoFlatNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to the full form with a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDashboardNoFlatNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as this layout's root; attaching is done by hand
    // below and fails on a null parent.
    View root = inflater.inflate(R.layout.item_dashboard_no_flat_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDashboardNoFlatNewBinding bind(@NonNull View rootView) {
    // Leaving the block early keeps id set to the first missing view.
    int id;
    missingId: {
      id = R.id.btn_dashboard_stub_no_flats_add_flat;
      // If the view under this id is not of the imported Button class, findChildViewById fails
      // with a ClassCastException rather than returning null.
      Button btnDashboardStubNoFlatsAddFlat = ViewBindings.findChildViewById(rootView, id);
      if (btnDashboardStubNoFlatsAddFlat == null) {
        break missingId;
      }

      return new ItemDashboardNoFlatNewBinding((LinearLayout) rootView, btnDashboardStubNoFlatsAddFlat);
    }
    // With only one required view, the message always names btn_dashboard_stub_no_flats_add_flat.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
