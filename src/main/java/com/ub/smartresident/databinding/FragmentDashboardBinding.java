/*
 * Binds the fragment_dashboard layout, whose SwipeRefreshLayout root holds a progress bar, a
 * progress container, a recycler and one more LinearLayout. Both inflate methods hand the new tree
 * to bind, which looks up the four children in order and throws NullPointerException naming the
 * first missing ID. swlDashboard is the root itself, taken by a cast between lookups, so it and
 * getRoot are one object.
 */
package com.ub.smartresident.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ub.smartresident.R;

public final class FragmentDashboardBinding implements ViewBinding {
  /**
   * Also published as swlDashboard.
   */
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final ProgressBar progressDoor;

  @NonNull
  public final LinearLayout progressWindow;

  @NonNull
  public final RecyclerView rvDashboard;

  @NonNull
  public final SwipeRefreshLayout swlDashboard;

  @NonNull
  public final LinearLayout tvVpn;

  private FragmentDashboardBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull ProgressBar progressDoor, @NonNull LinearLayout progressWindow,
      @NonNull RecyclerView rvDashboard, @NonNull SwipeRefreshLayout swlDashboard,
      @NonNull LinearLayout tvVpn) {
    this.rootView = rootView;
    this.progressDoor = progressDoor;
    this.progressWindow = progressWindow;
    this.rvDashboard = rvDashboard;
    this.swlDashboard = swlDashboard;
    this.tvVpn = tvVpn;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; attaching is done below, so bind always receives the inflated
    // root and not the parent.
    View root = inflater.inflate(R.layout.fragment_dashboard, parent, false);
    // A null parent with attachToParent true throws NullPointerException here, before any view is
    // bound.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDashboardBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks here with id set to that lookup's ID. Only the first missing view is
    // reported, in the order progress_door, progress_window, rv_dashboard, tv_vpn.
    missingId: {
      id = R.id.progress_door;
      ProgressBar progressDoor = ViewBindings.findChildViewById(rootView, id);
      if (progressDoor == null) {
        break missingId;
      }

      id = R.id.progress_window;
      LinearLayout progressWindow = ViewBindings.findChildViewById(rootView, id);
      if (progressWindow == null) {
        break missingId;
      }

      id = R.id.rv_dashboard;
      RecyclerView rvDashboard = ViewBindings.findChildViewById(rootView, id);
      if (rvDashboard == null) {
        break missingId;
      }

      // Cast directly because the lookup skips the root. id still holds rv_dashboard here, but the
      // cast does not read it, and a root of another class throws ClassCastException.
      SwipeRefreshLayout swlDashboard = (SwipeRefreshLayout) rootView;

      id = R.id.tv_vpn;
      LinearLayout tvVpn = ViewBindings.findChildViewById(rootView, id);
      if (tvVpn == null) {
        break missingId;
      }

      // rootView is cast again for the private root field, matching swlDashboard.
      return new FragmentDashboardBinding((SwipeRefreshLayout) rootView, progressDoor,
          progressWindow, rvDashboard, swlDashboard, tvVpn);
    }
    // Resolves the failing id to its resource name so the exception names the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
