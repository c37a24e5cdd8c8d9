/*
 * Wraps the item_dashboard_partner_services_info layout, a LinearLayout root holding one image
 * exposed as ivContacts. The inflate overloads inflate the layout and pass the root to bind, which
 * finds the image by id or throws a NullPointerException naming the id.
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

public final class ItemDashboardPartnerServicesInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivContacts;

  /**
   * Private, so instances come only from bind, once the image has been found.
   */
  private ItemDashboardPartnerServicesInfoBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivContacts) {
    this.rootView = rootView;
    this.ivContacts = ivContacts;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDashboardPartnerServicesInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the full form with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDashboardPartnerServicesInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the layout's root itself; the optional addView below fails on a
    // null parent.
    View root = inflater.inflate(R.layout.item_dashboard_partner_services_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDashboardPartnerServicesInfoBinding bind(@NonNull View rootView) {
    // Leaving the block early keeps id set to the first missing view.
    int id;
    missingId: {
      id = R.id.iv_contacts;
      ImageView ivContacts = ViewBindings.findChildViewById(rootView, id);
      if (ivContacts == null) {
        break missingId;
      }

      // The cast throws a ClassCastException if the root is not a LinearLayout.
      return new ItemDashboardPartnerServicesInfoBinding((LinearLayout) rootView, ivContacts);
    }
    // With one required view, the message can only name iv_contacts.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
