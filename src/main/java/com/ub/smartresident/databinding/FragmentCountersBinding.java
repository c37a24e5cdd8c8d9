/*
 * Binds the views of the fragment_counters layout to typed fields, so callers reach them without
 * their own lookups. Callers either inflate the layout through one of the two inflate methods or
 * pass an already inflated tree to bind. Both routes end in bind, which looks up each required
 * child by ID, throws on the first one it cannot find, and only then builds the instance through
 * the private constructor. The root is a SwipeRefreshLayout that also serves as the
 * countersSwipeToRefresh field, so the instance exposes fourteen view fields plus the root, all
 * final.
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ub.smartresident.R;

import ru.telvolin.vdome.core.ui.custom.ProgressLayout;

public final class FragmentCountersBinding implements ViewBinding {
  /**
   * Same object as countersSwipeToRefresh. It is kept private and exposed through getRoot.
   */
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final ProgressLayout componentProgressControl;

  @NonNull
  public final Button countersListButtonCallMcNoCounters;

  @NonNull
  public final FrameLayout countersListContentContainer;

  @NonNull
  public final NestedScrollView countersListContentScrollView;

  @NonNull
  public final ConstraintLayout countersListNoCountersPlaceholder;

  @NonNull
  public final ConstraintLayout countersListPendingSplash;

  @NonNull
  public final TextView countersListPendingSplashDescription;

  @NonNull
  public final ImageView countersListPendingSplashImage;

  @NonNull
  public final TextView countersListPendingSplashTitle;

  @NonNull
  public final RecyclerView countersListRecycler;

  @NonNull
  public final SwipeRefreshLayout countersSwipeToRefresh;

  @NonNull
  public final ImageView imageView4;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView textView11;

  /**
   * Private, so bind is the only way to build an instance. It stores each reference as given and
   * does no checks of its own.
   */
  private FragmentCountersBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull ProgressLayout componentProgressControl,
      @NonNull Button countersListButtonCallMcNoCounters,
      @NonNull FrameLayout countersListContentContainer,
      @NonNull NestedScrollView countersListContentScrollView,
      @NonNull ConstraintLayout countersListNoCountersPlaceholder,
      @NonNull ConstraintLayout countersListPendingSplash,
      @NonNull TextView countersListPendingSplashDescription,
      @NonNull ImageView countersListPendingSplashImage,
      @NonNull TextView countersListPendingSplashTitle, @NonNull RecyclerView countersListRecycler,
      @NonNull SwipeRefreshLayout countersSwipeToRefresh, @NonNull ImageView imageView4,
      @NonNull TextView textView, @NonNull TextView textView11) {
    this.rootView = rootView;
    this.componentProgressControl = componentProgressControl;
    this.countersListButtonCallMcNoCounters = countersListButtonCallMcNoCounters;
    this.countersListContentContainer = countersListContentContainer;
    this.countersListContentScrollView = countersListContentScrollView;
    this.countersListNoCountersPlaceholder = countersListNoCountersPlaceholder;
    this.countersListPendingSplash = countersListPendingSplash;
    this.countersListPendingSplashDescription = countersListPendingSplashDescription;
    this.countersListPendingSplashImage = countersListPendingSplashImage;
    this.countersListPendingSplashTitle = countersListPendingSplashTitle;
    this.countersListRecycler = countersListRecycler;
    this.countersSwipeToRefresh = countersSwipeToRefresh;
    this.imageView4 = imageView4;
    this.textView = textView;
    this.textView11 = textView11;
  }

  /**
   * Returns the root narrowed to SwipeRefreshLayout, which the ViewBinding contract allows through
   * a covariant return type.
   */
  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout parameters are not resolved against any
   * container and nothing is attached.
   */
  @NonNull
  public static FragmentCountersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A non-null parent is required whenever attachToParent is true, because the parent is
   * dereferenced to add the view.
   */
  @NonNull
  public static FragmentCountersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach; the parent is passed only so the root gets layout
    // parameters generated by that parent. Attaching with the inflater would make it return the
    // parent, so attaching is done by hand below and bind receives the inflated root.
    View root = inflater.inflate(R.layout.fragment_counters, parent, false);
    // addView runs before bind. If a required view is missing, the root has already been added to
    // the parent when the exception is thrown.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any tree whose children hold every required ID. If a found view has a class other than
   * its field's, assigning the generic lookup result throws ClassCastException rather than the
   * missing-view error.
   */
  @NonNull
  public static FragmentCountersBinding bind(@NonNull View rootView) {
    // id always holds the last ID looked up, so after a break it names the view that was missing.
    // It is declared outside the labeled block so the error code after the block can read it.
    int id;
    // Each failed lookup breaks out of this labeled block to the error path below; the normal exit
    // is the return at its end. Lookups run in field order, so only the first missing ID is
    // reported. For example, if both counters_list_recycler and textView were absent, the message
    // would name counters_list_recycler.
    missingId: {
      id = R.id.component_progress_control;
      // findChildViewById searches the root's children and their descendants, never the root
      // itself. It returns null when the root is not a ViewGroup, and in that case this first
      // lookup is the one reported as missing.
      ProgressLayout componentProgressControl = ViewBindings.findChildViewById(rootView, id);
      if (componentProgressControl == null) {
        break missingId;
      }

      id = R.id.counters_list_button_call_mc_no_counters;
      Button countersListButtonCallMcNoCounters = ViewBindings.findChildViewById(rootView, id);
      if (countersListButtonCallMcNoCounters == null) {
        break missingId;
      }

      id = R.id.counters_list_content_container;
      FrameLayout countersListContentContainer = ViewBindings.findChildViewById(rootView, id);
      if (countersListContentContainer == null) {
        break missingId;
      }

      id = R.id.counters_list_content_scroll_view;
      NestedScrollView countersListContentScrollView = ViewBindings.findChildViewById(rootView, id);
      if (countersListContentScrollView == null) {
        break missingId;
      }

      id = R.id.counters_list_no_counters_placeholder;
      ConstraintLayout countersListNoCountersPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (countersListNoCountersPlaceholder == null) {
        break missingId;
      }

      id = R.id.counters_list_pending_splash;
      ConstraintLayout countersListPendingSplash = ViewBindings.findChildViewById(rootView, id);
      if (countersListPendingSplash == null) {
        break missingId;
      }

      id = R.id.counters_list_pending_splash_description;
      TextView countersListPendingSplashDescription = ViewBindings.findChildViewById(rootView, id);
      if (countersListPendingSplashDescription == null) {
        break missingId;
      }

      id = R.id.counters_list_pending_splash_image;
      ImageView countersListPendingSplashImage = ViewBindings.findChildViewById(rootView, id);
      if (countersListPendingSplashImage == null) {
        break missingId;
      }

      id = R.id.counters_list_pending_splash_title;
      TextView countersListPendingSplashTitle = ViewBindings.findChildViewById(rootView, id);
      if (countersListPendingSplashTitle == null) {
        break missingId;
      }

      id = R.id.counters_list_recycler;
      RecyclerView countersListRecycler = ViewBindings.findChildViewById(rootView, id);
      if (countersListRecycler == null) {
        break missingId;
      }

      // The root is cast directly instead of looked up, because the search skips it. id is not
      // updated here, and a root of any other ViewGroup class throws ClassCastException rather
      // than the missing-view error.
      SwipeRefreshLayout countersSwipeToRefresh = (SwipeRefreshLayout) rootView;

      id = R.id.imageView4;
      ImageView imageView4 = ViewBindings.findChildViewById(rootView, id);
      if (imageView4 == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.textView11;
      TextView textView11 = ViewBindings.findChildViewById(rootView, id);
      if (textView11 == null) {
        break missingId;
      }

      // rootView is cast again for the private root field, so getRoot and countersSwipeToRefresh
      // return one object.
      return new FragmentCountersBinding((SwipeRefreshLayout) rootView, componentProgressControl,
          countersListButtonCallMcNoCounters, countersListContentContainer,
          countersListContentScrollView, countersListNoCountersPlaceholder,
          countersListPendingSplash, countersListPendingSplashDescription,
          countersListPendingSplashImage, countersListPendingSplashTitle, countersListRecycler,
          countersSwipeToRefresh, imageView4, textView, textView11);
    }
    // getResourceName turns the numeric ID into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is thrown instead of returning null, so callers never receive a partly
    // bound instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
