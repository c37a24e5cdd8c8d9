/*
 * Gives the more screen's code typed access to its scroll root, its content container, a set of
 * menu rows and a few standalone views. The rows are about, all flats, calls, feedback,
 * notifications, profile, share link and users. inflate loads R.layout.fragment_more and passes
 * the root to bind. bind looks up twelve children by id and stops at the first one missing. The
 * scroll view is both the root and a named field, so getRoot and moreContentScroll return the same
 * object.
 */
package com.ub.smartresident.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ub.smartresident.R;

public final class FragmentMoreBinding implements ViewBinding {
  /**
   * Private root; reachable only through getRoot as a NestedScrollView.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final FrameLayout allMTSAppsButton;

  @NonNull
  public final ImageView imageView19;

  @NonNull
  public final LinearLayout moreAbout;

  @NonNull
  public final LinearLayout moreAllFlats;

  @NonNull
  public final LinearLayout moreCalls;

  @NonNull
  public final LinearLayout moreContentContainer;

  /**
   * The same NestedScrollView instance as rootView; bind assigns both from the one root view.
   */
  @NonNull
  public final NestedScrollView moreContentScroll;

  @NonNull
  public final LinearLayout moreFeedback;

  @NonNull
  public final LinearLayout moreNotifications;

  @NonNull
  public final LinearLayout moreProfile;

  @NonNull
  public final LinearLayout moreShareAppLink;

  @NonNull
  public final LinearLayout moreUsers;

  @NonNull
  public final TextView textView29;

  private FragmentMoreBinding(@NonNull NestedScrollView rootView,
      @NonNull FrameLayout allMTSAppsButton, @NonNull ImageView imageView19,
      @NonNull LinearLayout moreAbout, @NonNull LinearLayout moreAllFlats,
      @NonNull LinearLayout moreCalls, @NonNull LinearLayout moreContentContainer,
      @NonNull NestedScrollView moreContentScroll, @NonNull LinearLayout moreFeedback,
      @NonNull LinearLayout moreNotifications, @NonNull LinearLayout moreProfile,
      @NonNull LinearLayout moreShareAppLink, @NonNull LinearLayout moreUsers,
      @NonNull TextView textView29) {
    this.rootView = rootView;
    this.allMTSAppsButton = allMTSAppsButton;
    this.imageView19 = imageView19;
    this.moreAbout = moreAbout;
    this.moreAllFlats = moreAllFlats;
    this.moreCalls = moreCalls;
    this.moreContentContainer = moreContentContainer;
    this.moreContentScroll = moreContentScroll;
    this.moreFeedback = moreFeedback;
    this.moreNotifications = moreNotifications;
    this.moreProfile = moreProfile;
    this.moreShareAppLink = moreShareAppLink;
    this.moreUsers = moreUsers;
    this.textView29 = textView29;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMoreBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the caller to attach the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies only layout params here. attachToParent true adds the root to it and
    // needs parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMoreBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching. A null result breaks out of this block with id naming
    // that view, so the error reports the first absent child in the order the lookups appear.
    missingId: {
      id = R.id.allMTSAppsButton;
      FrameLayout allMTSAppsButton = ViewBindings.findChildViewById(rootView, id);
      if (allMTSAppsButton == null) {
        break missingId;
      }

      id = R.id.imageView19;
      ImageView imageView19 = ViewBindings.findChildViewById(rootView, id);
      if (imageView19 == null) {
        break missingId;
      }

      id = R.id.more_about;
      LinearLayout moreAbout = ViewBindings.findChildViewById(rootView, id);
      if (moreAbout == null) {
        break missingId;
      }

      id = R.id.more_all_flats;
      LinearLayout moreAllFlats = ViewBindings.findChildViewById(rootView, id);
      if (moreAllFlats == null) {
        break missingId;
      }

      id = R.id.more_calls;
      LinearLayout moreCalls = ViewBindings.findChildViewById(rootView, id);
      if (moreCalls == null) {
        break missingId;
      }

      id = R.id.more_content_container;
      LinearLayout moreContentContainer = ViewBindings.findChildViewById(rootView, id);
      if (moreContentContainer == null) {
        break missingId;
      }

      // No lookup for this view. findChildViewById searches only beneath the root, so a view that
      // is the root itself would never be found and is cast directly instead. id is not changed
      // here, so this step can never be the one reported as missing.
      NestedScrollView moreContentScroll = (NestedScrollView) rootView;

      id = R.id.more_feedback;
      LinearLayout moreFeedback = ViewBindings.findChildViewById(rootView, id);
      if (moreFeedback == null) {
        break missingId;
      }

      id = R.id.more_notifications;
      LinearLayout moreNotifications = ViewBindings.findChildViewById(rootView, id);
      if (moreNotifications == null) {
        break missingId;
      }

      id = R.id.more_profile;
      LinearLayout moreProfile = ViewBindings.findChildViewById(rootView, id);
      if (moreProfile == null) {
        break missingId;
      }

      id = R.id.more_share_app_link;
      LinearLayout moreShareAppLink = ViewBindings.findChildViewById(rootView, id);
      if (moreShareAppLink == null) {
        break missingId;
      }

      id = R.id.more_users;
      LinearLayout moreUsers = ViewBindings.findChildViewById(rootView, id);
      if (moreUsers == null) {
        break missingId;
      }

      id = R.id.textView29;
      TextView textView29 = ViewBindings.findChildViewById(rootView, id);
      if (textView29 == null) {
        break missingId;
      }

      // All twelve lookups succeeded. The root is cast again for rootView, and the constructor
      // receives it twice, once as the root and once as moreContentScroll.
      return new FragmentMoreBinding((NestedScrollView) rootView, allMTSAppsButton, imageView19,
          moreAbout, moreAllFlats, moreCalls, moreContentContainer, moreContentScroll, moreFeedback,
          moreNotifications, moreProfile, moreShareAppLink, moreUsers, textView29);
    }
    // Reached only through a break, with id holding the failed lookup's id; its resource name goes
    // into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
