/*
 * Wraps the item_dashboard_news layout, a LinearLayout root with one RecyclerView exposed as
 * vpDashboardNews. The inflate overloads inflate the layout and pass the root to bind, which
 * checks for the list and throws a NullPointerException naming its id when it is absent.
 */
package com.ub.smartresident.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ub.smartresident.R;

public final class ItemDashboardNewsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView vpDashboardNews;

  /**
   * Private; only bind calls it, after the list has been found.
   */
  private ItemDashboardNewsBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView vpDashboardNews) {
    this.rootView = rootView;
    this.vpDashboardNews = vpDashboardNews;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDashboardNewsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the caller adds getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDashboardNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return this layout's root; adding to a parent happens
    // afterwards and requires a non-null parent.
    View root = inflater.inflate(R.layout.item_dashboard_news, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDashboardNewsBinding bind(@NonNull View rootView) {
    // Leaving the block early keeps id set to the first missing view.
    int id;
    missingId: {
      id = R.id.vp_dashboard_news;
      RecyclerView vpDashboardNews = ViewBindings.findChildViewById(rootView, id);
      if (vpDashboardNews == null) {
        break missingId;
      }

      // The cast throws a ClassCastException if the root is not a LinearLayout.
      return new ItemDashboardNewsBinding((LinearLayout) rootView, vpDashboardNews);
    }
    // With a single id, any failure here names vp_dashboard_news.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
