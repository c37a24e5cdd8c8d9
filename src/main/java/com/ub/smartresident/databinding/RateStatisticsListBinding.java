/*
 * Binds rate_statistics_list, a FrameLayout root holding a placeholder ConstraintLayout, a
 * description text view for that placeholder, and a RecyclerView. inflate builds the views and
 * delegates to bind. bind searches for the three children by id in a fixed order and returns a
 * binding only when all are found. A missing child throws, with the message naming its id.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ub.smartresident.R;

public final class RateStatisticsListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Found by id beneath the root, so it is a different view from rootView even though both are
   * layouts.
   */
  @NonNull
  public final ConstraintLayout rateStatisticsItemPlaceholder;

  @NonNull
  public final TextView rateStatisticsItemPlaceholderDescription;

  @NonNull
  public final RecyclerView rateStatisticsItemRecycler;

  private RateStatisticsListBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout rateStatisticsItemPlaceholder,
      @NonNull TextView rateStatisticsItemPlaceholderDescription,
      @NonNull RecyclerView rateStatisticsItemRecycler) {
    this.rootView = rootView;
    this.rateStatisticsItemPlaceholder = rateStatisticsItemPlaceholder;
    this.rateStatisticsItemPlaceholderDescription = rateStatisticsItemPlaceholderDescription;
    this.rateStatisticsItemRecycler = rateStatisticsItemRecycler;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RateStatisticsListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflated with no parent, so the root has no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RateStatisticsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false gives the root the parent's layout params without attaching
    // it. The addView below needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.rate_statistics_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RateStatisticsListBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block with its id for the error below.
    int id;
    // Order of search is placeholder, then description, then recycler. If the first two are found
    // but rate_statistics_item_recycler is missing, id holds that recycler id at the break, and
    // the message names it.
    missingId: {
      id = R.id.rate_statistics_item_placeholder;
      ConstraintLayout rateStatisticsItemPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (rateStatisticsItemPlaceholder == null) {
        break missingId;
      }

      id = R.id.rate_statistics_item_placeholder_description;
      TextView rateStatisticsItemPlaceholderDescription = ViewBindings.findChildViewById(rootView, id);
      if (rateStatisticsItemPlaceholderDescription == null) {
        break missingId;
      }

      id = R.id.rate_statistics_item_recycler;
      RecyclerView rateStatisticsItemRecycler = ViewBindings.findChildViewById(rootView, id);
      if (rateStatisticsItemRecycler == null) {
        break missingId;
      }

      // Throws a ClassCastException if the layout root is not a FrameLayout.
      return new RateStatisticsListBinding((FrameLayout) rootView, rateStatisticsItemPlaceholder,
          rateStatisticsItemPlaceholderDescription, rateStatisticsItemRecycler);
    }
    // The resource name is looked up only on this failure path, after the block has been left.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
