/*
 * Gathers the views of the fragment_bid_read layout into one object with a field per view. Both
 * inflate overloads build the tree and pass its root to bind, which looks up each required child
 * by ID, throws on the first absent one, and otherwise calls the private constructor. The root
 * FrameLayout also fills bidReadContentContainer.
 */
package com.ub.smartresident.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ub.smartresident.R;

import ru.telvolin.vdome.core.ui.custom.ProgressLayout;

public final class FragmentBidReadBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Same view as rootView: bind casts the root into it rather than searching, so getRoot and this
   * field return one object.
   */
  @NonNull
  public final FrameLayout bidReadContentContainer;

  @NonNull
  public final RecyclerView bidReadContentRecycle;

  @NonNull
  public final SwipeRefreshLayout bidReadContentSwipeRefresh;

  @NonNull
  public final ProgressLayout componentProgressControl;

  /**
   * Private, so bind is the only source of instances and each argument has already passed its null
   * check.
   */
  private FragmentBidReadBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout bidReadContentContainer, @NonNull RecyclerView bidReadContentRecycle,
      @NonNull SwipeRefreshLayout bidReadContentSwipeRefresh,
      @NonNull ProgressLayout componentProgressControl) {
    this.rootView = rootView;
    this.bidReadContentContainer = bidReadContentContainer;
    this.bidReadContentRecycle = bidReadContentRecycle;
    this.bidReadContentSwipeRefresh = bidReadContentSwipeRefresh;
    this.componentProgressControl = componentProgressControl;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBidReadBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the layout's root gets no LayoutParams from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBidReadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root itself, not the parent, so bind
    // gets the view it casts; attaching happens below instead.
    View root = inflater.inflate(R.layout.fragment_bid_read, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBidReadBinding bind(@NonNull View rootView) {
    // The first missing view breaks out to the error below.
    int id;
    missingId: {
      FrameLayout bidReadContentContainer = (FrameLayout) rootView;

      // The order of these checks sets which ID is reported: if the recycler and the swipe refresh
      // are both absent, only the recycler's name appears.
      id = R.id.bid_read_content_recycle;
      RecyclerView bidReadContentRecycle = ViewBindings.findChildViewById(rootView, id);
      if (bidReadContentRecycle == null) {
        break missingId;
      }

      id = R.id.bid_read_content_swipe_refresh;
      SwipeRefreshLayout bidReadContentSwipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (bidReadContentSwipeRefresh == null) {
        break missingId;
      }

      id = R.id.component_progress_control;
      ProgressLayout componentProgressControl = ViewBindings.findChildViewById(rootView, id);
      if (componentProgressControl == null) {
        break missingId;
      }

      return new FragmentBidReadBinding((FrameLayout) rootView, bidReadContentContainer,
          bidReadContentRecycle, bidReadContentSwipeRefresh, componentProgressControl);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
