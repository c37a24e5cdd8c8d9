/*
 * Gives typed references to the views of the fragment_bid layout, so callers need no repeated id
 * lookups. Either inflate overload inflates the layout and hands the root to bind. bind looks up
 * each required child in a fixed order and binds the four included sub-layouts through their own
 * binding classes; only then does it call the private constructor. The root is itself a
 * SwipeRefreshLayout, returned both by getRoot and through bidSwipeToRefresh. If any required id
 * is absent, bind throws before any object is built, so every field of an instance is non-null.
 */
package com.ub.smartresident.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ub.smartresident.R;

import ru.telvolin.vdome.core.ui.custom.ProgressLayout;

/**
 * Every field is final and set once by the constructor, so an instance never changes which views
 * it points to.
 */
public final class FragmentBidBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final FrameLayout bidContentContainer;

  @NonNull
  public final Button bidListAddButton;

  @NonNull
  public final RecyclerView bidListRecycler;

  @NonNull
  public final FrameLayout bidPanel;

  @NonNull
  public final ConstraintLayout bidPendingSplash;

  @NonNull
  public final TextView bidPendingSplashDescription;

  @NonNull
  public final ImageView bidPendingSplashImage;

  @NonNull
  public final TextView bidPendingSplashTitle;

  /**
   * Not looked up by id: bind assigns the root view itself here, so this field and getRoot()
   * return the same SwipeRefreshLayout.
   */
  @NonNull
  public final SwipeRefreshLayout bidSwipeToRefresh;

  @NonNull
  public final ProgressLayout componentProgressControl;

  /**
   * Each of the four include fields is a nested binding that bind builds from the view carrying
   * the include's id, so that layout's children are reached through it.
   */
  @NonNull
  public final IncludeBidsDisabledPlaceholderBinding includeBidsDisabledPlaceholder;

  @NonNull
  public final IncludeNoBidsSplashBinding includeNoBidsSplash;

  @NonNull
  public final IncludeNoFlatsSplashBinding includeNoFlatsSplash;

  @NonNull
  public final IncludeNotConfirmedSplashBinding includeNotConfirmedSplash;

  /**
   * Private, so bind is the only way to build an instance, and every argument has already been
   * checked for null there.
   */
  private FragmentBidBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull FrameLayout bidContentContainer, @NonNull Button bidListAddButton,
      @NonNull RecyclerView bidListRecycler, @NonNull FrameLayout bidPanel,
      @NonNull ConstraintLayout bidPendingSplash, @NonNull TextView bidPendingSplashDescription,
      @NonNull ImageView bidPendingSplashImage, @NonNull TextView bidPendingSplashTitle,
      @NonNull SwipeRefreshLayout bidSwipeToRefresh,
      @NonNull ProgressLayout componentProgressControl,
      @NonNull IncludeBidsDisabledPlaceholderBinding includeBidsDisabledPlaceholder,
      @NonNull IncludeNoBidsSplashBinding includeNoBidsSplash,
      @NonNull IncludeNoFlatsSplashBinding includeNoFlatsSplash,
      @NonNull IncludeNotConfirmedSplashBinding includeNotConfirmedSplash) {
    this.rootView = rootView;
    this.bidContentContainer = bidContentContainer;
    this.bidListAddButton = bidListAddButton;
    this.bidListRecycler = bidListRecycler;
    this.bidPanel = bidPanel;
    this.bidPendingSplash = bidPendingSplash;
    this.bidPendingSplashDescription = bidPendingSplashDescription;
    this.bidPendingSplashImage = bidPendingSplashImage;
    this.bidPendingSplashTitle = bidPendingSplashTitle;
    this.bidSwipeToRefresh = bidSwipeToRefresh;
    this.componentProgressControl = componentProgressControl;
    this.includeBidsDisabledPlaceholder = includeBidsDisabledPlaceholder;
    this.includeNoBidsSplash = includeNoBidsSplash;
    this.includeNoFlatsSplash = includeNoFlatsSplash;
    this.includeNotConfirmedSplash = includeNotConfirmedSplash;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent and no attach, so the root's layout_* attributes have no parent to be
   * resolved against; use the three-argument form when a container is available.
   */
  @NonNull
  public static FragmentBidBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBidBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached and adds the view afterwards, so bind gets the layout root rather
    // than the parent that inflate returns when attaching. When attachToParent is true, parent
    // must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_bid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return FragmentBidBinding.bind(root);
  }

  /**
   * Expects a view inflated from fragment_bid whose root is a SwipeRefreshLayout. Lookups run in
   * source order and stop at the first absent id: if bid_panel is missing, the four earlier ids
   * resolve and id still holds R.id.bid_panel when the block is left.
   */
  @NonNull
  public static FragmentBidBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block and is reported by its resource name.
    int id;
    missingId: {
      id = R.id.bid_content_container;
      // findChildViewById searches the descendants of rootView and returns null when no view has
      // the id; the result is cast to FrameLayout, so a view of another class under this id throws
      // ClassCastException instead of breaking out.
      FrameLayout bidContentContainer = ViewBindings.findChildViewById(rootView, id);
      if (bidContentContainer == null) {
        break missingId;
      }

      id = R.id.bid_list_add_button;
      Button bidListAddButton = ViewBindings.findChildViewById(rootView, id);
      if (bidListAddButton == null) {
        break missingId;
      }

      id = R.id.bid_list_recycler;
      RecyclerView bidListRecycler = ViewBindings.findChildViewById(rootView, id);
      if (bidListRecycler == null) {
        break missingId;
      }

      id = R.id.bid_panel;
      FrameLayout bidPanel = ViewBindings.findChildViewById(rootView, id);
      if (bidPanel == null) {
        break missingId;
      }

      id = R.id.bid_pending_splash;
      ConstraintLayout bidPendingSplash = ViewBindings.findChildViewById(rootView, id);
      if (bidPendingSplash == null) {
        break missingId;
      }

      id = R.id.bid_pending_splash_description;
      TextView bidPendingSplashDescription = ViewBindings.findChildViewById(rootView, id);
      if (bidPendingSplashDescription == null) {
        break missingId;
      }

      id = R.id.bid_pending_splash_image;
      ImageView bidPendingSplashImage = ViewBindings.findChildViewById(rootView, id);
      if (bidPendingSplashImage == null) {
        break missingId;
      }

      id = R.id.bid_pending_splash_title;
      TextView bidPendingSplashTitle = ViewBindings.findChildViewById(rootView, id);
      if (bidPendingSplashTitle == null) {
        break missingId;
      }

      // The root needs no lookup and no null check; this cast fails only if the layout's top
      // element is not a SwipeRefreshLayout.
      SwipeRefreshLayout bidSwipeToRefresh = (SwipeRefreshLayout) rootView;

      id = R.id.component_progress_control;
      ProgressLayout componentProgressControl = ViewBindings.findChildViewById(rootView, id);
      if (componentProgressControl == null) {
        break missingId;
      }

      id = R.id.include_bids_disabled_placeholder;
      View includeBidsDisabledPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (includeBidsDisabledPlaceholder == null) {
        break missingId;
      }
      // The nested bind checks the included layout's own children and throws its own exception if
      // one is missing, before the remaining includes are looked up.
      IncludeBidsDisabledPlaceholderBinding binding_includeBidsDisabledPlaceholder = IncludeBidsDisabledPlaceholderBinding.bind(includeBidsDisabledPlaceholder);

      id = R.id.include_no_bids_splash;
      View includeNoBidsSplash = ViewBindings.findChildViewById(rootView, id);
      if (includeNoBidsSplash == null) {
        break missingId;
      }
      IncludeNoBidsSplashBinding binding_includeNoBidsSplash = IncludeNoBidsSplashBinding.bind(includeNoBidsSplash);

      id = R.id.include_no_flats_splash;
      View includeNoFlatsSplash = ViewBindings.findChildViewById(rootView, id);
      if (includeNoFlatsSplash == null) {
        break missingId;
      }
      IncludeNoFlatsSplashBinding binding_includeNoFlatsSplash = IncludeNoFlatsSplashBinding.bind(includeNoFlatsSplash);

      id = R.id.include_not_confirmed_splash;
      View includeNotConfirmedSplash = ViewBindings.findChildViewById(rootView, id);
      if (includeNotConfirmedSplash == null) {
        break missingId;
      }
      IncludeNotConfirmedSplashBinding binding_includeNotConfirmedSplash = IncludeNotConfirmedSplashBinding.bind(includeNotConfirmedSplash);

      return new FragmentBidBinding((SwipeRefreshLayout) rootView, bidContentContainer,
          bidListAddButton, bidListRecycler, bidPanel, bidPendingSplash, bidPendingSplashDescription,
          bidPendingSplashImage, bidPendingSplashTitle, bidSwipeToRefresh, componentProgressControl,
          binding_includeBidsDisabledPlaceholder, binding_includeNoBidsSplash,
          binding_includeNoFlatsSplash, binding_includeNotConfirmedSplash);
    }
    // Reached only through a break; getResourceName turns the failed id into its package:id/name
    // form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
