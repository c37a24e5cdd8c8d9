/*
 * Binds the fragment_vote layout, whose root is a SwipeRefreshLayout. Besides plain views, it
 * holds two nested bindings, one for each included splash layout. bind runs eleven lookups by id
 * in a fixed order. For each include, it finds the include's root as a plain View and hands it to
 * that layout's own bind. The refresh view is taken from the root itself. A missing child ends in
 * a NullPointerException naming the first absent id, while failures inside a nested bind surface
 * from that call.
 */
package com.ub.smartresident.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ub.smartresident.R;

public final class FragmentVoteBinding implements ViewBinding {
  /**
   * Holds the same object as voteSwipeRefresh, since bind fills both from the root view.
   */
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final ImageView imageView10;

  /**
   * A nested binding rather than a view. Its own fields give access to the included layout's
   * children.
   */
  @NonNull
  public final IncludeNoFlatsSplashBinding includeNoFlatsSplash;

  @NonNull
  public final IncludeNotConfirmedSplashBinding includeNotConfirmedSplash;

  @NonNull
  public final TextView textView8;

  @NonNull
  public final FrameLayout voteContentContainer;

  @NonNull
  public final NestedScrollView voteContentScroll;

  @NonNull
  public final ConstraintLayout votePendingSplash;

  @NonNull
  public final TextView votePendingSplashDescription;

  @NonNull
  public final ImageView votePendingSplashImage;

  @NonNull
  public final TextView votePendingSplashTitle;

  @NonNull
  public final ConstraintLayout votePlaceholder;

  /**
   * The root under another name. No lookup produces it, so it cannot be the reason bind fails.
   */
  @NonNull
  public final SwipeRefreshLayout voteSwipeRefresh;

  private FragmentVoteBinding(@NonNull SwipeRefreshLayout rootView, @NonNull ImageView imageView10,
      @NonNull IncludeNoFlatsSplashBinding includeNoFlatsSplash,
      @NonNull IncludeNotConfirmedSplashBinding includeNotConfirmedSplash,
      @NonNull TextView textView8, @NonNull FrameLayout voteContentContainer,
      @NonNull NestedScrollView voteContentScroll, @NonNull ConstraintLayout votePendingSplash,
      @NonNull TextView votePendingSplashDescription, @NonNull ImageView votePendingSplashImage,
      @NonNull TextView votePendingSplashTitle, @NonNull ConstraintLayout votePlaceholder,
      @NonNull SwipeRefreshLayout voteSwipeRefresh) {
    this.rootView = rootView;
    this.imageView10 = imageView10;
    this.includeNoFlatsSplash = includeNoFlatsSplash;
    this.includeNotConfirmedSplash = includeNotConfirmedSplash;
    this.textView8 = textView8;
    this.voteContentContainer = voteContentContainer;
    this.voteContentScroll = voteContentScroll;
    this.votePendingSplash = votePendingSplash;
    this.votePendingSplashDescription = votePendingSplashDescription;
    this.votePendingSplashImage = votePendingSplashImage;
    this.votePendingSplashTitle = votePendingSplashTitle;
    this.votePlaceholder = votePlaceholder;
    this.voteSwipeRefresh = voteSwipeRefresh;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVoteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind gets the SwipeRefreshLayout root rather than the parent.
    View root = inflater.inflate(R.layout.fragment_vote, parent, false);
    // A true attachToParent with a null parent throws a NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVoteBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so the failure message can name the missing view.
    int id;
    missingId: {
      id = R.id.imageView10;
      ImageView imageView10 = ViewBindings.findChildViewById(rootView, id);
      if (imageView10 == null) {
        break missingId;
      }

      id = R.id.include_no_flats_splash;
      // Only the include's root is needed here. It is typed as View because its children are
      // resolved by the nested binding.
      View includeNoFlatsSplash = ViewBindings.findChildViewById(rootView, id);
      if (includeNoFlatsSplash == null) {
        break missingId;
      }
      // Any exception thrown by this nested bind is not caught here, so it leaves this method
      // directly and skips the missingId exit. The message then names an id inside the included
      // layout.
      IncludeNoFlatsSplashBinding binding_includeNoFlatsSplash = IncludeNoFlatsSplashBinding.bind(includeNoFlatsSplash);

      id = R.id.include_not_confirmed_splash;
      View includeNotConfirmedSplash = ViewBindings.findChildViewById(rootView, id);
      if (includeNotConfirmedSplash == null) {
        break missingId;
      }
      // Same as the first include: a failure inside this nested bind propagates directly, and the
      // remaining lookups below never run.
      IncludeNotConfirmedSplashBinding binding_includeNotConfirmedSplash = IncludeNotConfirmedSplashBinding.bind(includeNotConfirmedSplash);

      id = R.id.textView8;
      TextView textView8 = ViewBindings.findChildViewById(rootView, id);
      if (textView8 == null) {
        break missingId;
      }

      id = R.id.vote_content_container;
      FrameLayout voteContentContainer = ViewBindings.findChildViewById(rootView, id);
      if (voteContentContainer == null) {
        break missingId;
      }

      id = R.id.vote_content_scroll;
      NestedScrollView voteContentScroll = ViewBindings.findChildViewById(rootView, id);
      if (voteContentScroll == null) {
        break missingId;
      }

      id = R.id.vote_pending_splash;
      ConstraintLayout votePendingSplash = ViewBindings.findChildViewById(rootView, id);
      if (votePendingSplash == null) {
        break missingId;
      }

      id = R.id.vote_pending_splash_description;
      TextView votePendingSplashDescription = ViewBindings.findChildViewById(rootView, id);
      if (votePendingSplashDescription == null) {
        break missingId;
      }

      id = R.id.vote_pending_splash_image;
      ImageView votePendingSplashImage = ViewBindings.findChildViewById(rootView, id);
      if (votePendingSplashImage == null) {
        break missingId;
      }

      id = R.id.vote_pending_splash_title;
      TextView votePendingSplashTitle = ViewBindings.findChildViewById(rootView, id);
      if (votePendingSplashTitle == null) {
        break missingId;
      }

      id = R.id.vote_placeholder;
      ConstraintLayout votePlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (votePlaceholder == null) {
        break missingId;
      }

      // The refresh view is the root itself, and findChildViewById searches only the root's
      // descendants, so the root is cast rather than looked up.
      SwipeRefreshLayout voteSwipeRefresh = (SwipeRefreshLayout) rootView;

      // The constructor receives the root twice, once as rootView and once as voteSwipeRefresh. A
      // root that is not a SwipeRefreshLayout throws a ClassCastException at the earlier cast.
      return new FragmentVoteBinding((SwipeRefreshLayout) rootView, imageView10,
          binding_includeNoFlatsSplash, binding_includeNotConfirmedSplash, textView8,
          voteContentContainer, voteContentScroll, votePendingSplash, votePendingSplashDescription,
          votePendingSplashImage, votePendingSplashTitle, votePlaceholder, voteSwipeRefresh);
    }
    // id holds the last lookup attempted, which is the one that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
