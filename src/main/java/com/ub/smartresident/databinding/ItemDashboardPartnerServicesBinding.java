/*
 * Wraps the item_dashboard_partner_services layout, exposing an image, an offer description text
 * and an order-service text view over a LinearLayout root. Each inflate overload inflates the
 * layout and hands the root to bind, which looks up the three ids in order. The binding is built
 * only when all three are found; otherwise a NullPointerException names the first missing id.
 */
package com.ub.smartresident.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ub.smartresident.R;

public final class ItemDashboardPartnerServicesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivDashboardPartnerServices;

  @NonNull
  public final TextView offerDescription;

  @NonNull
  public final TextView tvDashboardPartnerServicesOrderService;

  /**
   * Private; bind is the only caller, so none of the three fields can be null.
   */
  private ItemDashboardPartnerServicesBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivDashboardPartnerServices, @NonNull TextView offerDescription,
      @NonNull TextView tvDashboardPartnerServicesOrderService) {
    this.rootView = rootView;
    this.ivDashboardPartnerServices = ivDashboardPartnerServices;
    this.offerDescription = offerDescription;
    this.tvDashboardPartnerServicesOrderService = tvDashboardPartnerServicesOrderService;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDashboardPartnerServicesBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attaching; the caller places getRoot() in a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDashboardPartnerServicesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the layout's own root as the result, and the optional addView below
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_dashboard_partner_services, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDashboardPartnerServicesBinding bind(@NonNull View rootView) {
    // Leaving the block early keeps id set to the first missing view.
    int id;
    missingId: {
      id = R.id.iv_dashboard_partner_services;
      ImageView ivDashboardPartnerServices = ViewBindings.findChildViewById(rootView, id);
      if (ivDashboardPartnerServices == null) {
        break missingId;
      }

      // The order matters for the message: with the description and the order text both absent,
      // the reported id is offer_description.
      id = R.id.offer_description;
      TextView offerDescription = ViewBindings.findChildViewById(rootView, id);
      if (offerDescription == null) {
        break missingId;
      }

      id = R.id.tv_dashboard_partner_services_order_service;
      TextView tvDashboardPartnerServicesOrderService = ViewBindings.findChildViewById(rootView, id);
      if (tvDashboardPartnerServicesOrderService == null) {
        break missingId;
      }

      // The cast throws a ClassCastException if the root is not a LinearLayout, after all three
      // lookups have succeeded.
      return new ItemDashboardPartnerServicesBinding((LinearLayout) rootView,
          ivDashboardPartnerServices, offerDescription, tvDashboardPartnerServicesOrderService);
    }
    // The numeric id becomes a package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
