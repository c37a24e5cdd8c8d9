/*
 * Binds the fragment_counters_meters layout: a SwipeRefreshLayout root whose descendants must
 * include a NestedScrollView and a RecyclerView. Both inflate methods end in bind, which throws
 * NullPointerException naming the first missing ID before any instance exists. swlCountersMeters
 * is the root itself, not a separate child, so it and getRoot return the same object.
 */
package com.ub.smartresident.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ub.smartresident.R;

public final class FragmentCountersMetersBinding implements ViewBinding {
  /**
   * Also published as swlCountersMeters.
   */
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final NestedScrollView nsvCountersMeters;

  @NonNull
  public final RecyclerView rvCountersMeters;

  @NonNull
  public final SwipeRefreshLayout swlCountersMeters;

  private FragmentCountersMetersBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull NestedScrollView nsvCountersMeters, @NonNull RecyclerView rvCountersMeters,
      @NonNull SwipeRefreshLayout swlCountersMeters) {
    this.rootView = rootView;
    this.nsvCountersMeters = nsvCountersMeters;
    this.rvCountersMeters = rvCountersMeters;
    this.swlCountersMeters = swlCountersMeters;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCountersMetersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCountersMetersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_counters_meters, parent, false);
    // parent must be non-null on this branch. The root is added before bind checks its children,
    // so it stays attached even if bind throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCountersMetersBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run nsv_counters_meters first, then rv_counters_meters. The first that fails is the
    // one named in the error, because id still holds its value at the break.
    missingId: {
      id = R.id.nsv_counters_meters;
      NestedScrollView nsvCountersMeters = ViewBindings.findChildViewById(rootView, id);
      if (nsvCountersMeters == null) {
        break missingId;
      }

      id = R.id.rv_counters_meters;
      RecyclerView rvCountersMeters = ViewBindings.findChildViewById(rootView, id);
      if (rvCountersMeters == null) {
        break missingId;
      }

      // Cast instead of looked up, because findChildViewById searches only below the root. A root
      // of another class throws ClassCastException.
      SwipeRefreshLayout swlCountersMeters = (SwipeRefreshLayout) rootView;

      return new FragmentCountersMetersBinding((SwipeRefreshLayout) rootView, nsvCountersMeters,
          rvCountersMeters, swlCountersMeters);
    }
    // The numeric id is resolved to its resource name so the message shows which view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
