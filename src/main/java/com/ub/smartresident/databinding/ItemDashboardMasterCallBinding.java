/*
 * Wraps the item_dashboard_master_call layout, whose CardView root is exposed both as getRoot()
 * and as cvDashboardMasterCall, together with an image and a title text view. The inflate
 * overloads inflate the layout and pass the root to bind. bind searches for the two children by id
 * and throws a NullPointerException naming the first one it cannot find.
 */
package com.ub.smartresident.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ub.smartresident.R;

public final class ItemDashboardMasterCallBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView cvDashboardMasterCall;

  @NonNull
  public final ImageView ivDashboardMasterCall;

  @NonNull
  public final TextView tvDashboardMasterCallTitle;

  /**
   * Private so that bind is the only caller; rootView and cvDashboardMasterCall receive the same
   * object there.
   */
  private ItemDashboardMasterCallBinding(@NonNull CardView rootView,
      @NonNull CardView cvDashboardMasterCall, @NonNull ImageView ivDashboardMasterCall,
      @NonNull TextView tvDashboardMasterCallTitle) {
    this.rootView = rootView;
    this.cvDashboardMasterCall = cvDashboardMasterCall;
    this.ivDashboardMasterCall = ivDashboardMasterCall;
    this.tvDashboardMasterCallTitle = tvDashboardMasterCallTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDashboardMasterCallBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attaching, so the root is returned unattached and without
    // container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDashboardMasterCallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the inflated card as the returned view; it is added to the parent
    // below only if asked, and that needs a non-null parent.
    View root = inflater.inflate(R.layout.item_dashboard_master_call, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDashboardMasterCallBinding bind(@NonNull View rootView) {
    // The root card is itself the cvDashboardMasterCall view.
    CardView cvDashboardMasterCall = (CardView) rootView;

    // Leaving the block early keeps id set to the first missing view.
    int id;
    missingId: {
      id = R.id.iv_dashboard_master_call;
      ImageView ivDashboardMasterCall = ViewBindings.findChildViewById(rootView, id);
      if (ivDashboardMasterCall == null) {
        break missingId;
      }

      // If the image and the title are both missing, the error names iv_dashboard_master_call,
      // since it is checked first.
      id = R.id.tv_dashboard_master_call_title;
      TextView tvDashboardMasterCallTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDashboardMasterCallTitle == null) {
        break missingId;
      }

      return new ItemDashboardMasterCallBinding((CardView) rootView, cvDashboardMasterCall,
          ivDashboardMasterCall, tvDashboardMasterCallTitle);
    }
    // getResourceName gives the package:type/entry form of the id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
