/*
 * Binds the item_more_profile layout, a RelativeLayout root holding an MtsProfileView and a view
 * with id profile_view, to typed fields. inflate inflates the layout and hands the root to bind.
 * bind looks up both children by id and builds the holder, or throws naming the first one absent.
 */
package com.ub.smartresident.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ub.smartresident.R;

import ru.telvolin.profile.view.MtsProfileView;

public final class ItemMoreProfileBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Found by the mts_profile id and declared as MtsProfileView, so a view of another class under
   * that id would fail at this assignment.
   */
  @NonNull
  public final MtsProfileView mtsProfile;

  /**
   * Declared as plain View, so no subclass is required for the profile_view id.
   */
  @NonNull
  public final View profileView;

  private ItemMoreProfileBinding(@NonNull RelativeLayout rootView,
      @NonNull MtsProfileView mtsProfile, @NonNull View profileView) {
    this.rootView = rootView;
    this.mtsProfile = mtsProfile;
    this.profileView = profileView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMoreProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_ attributes are not applied as LayoutParams until
    // it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMoreProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies LayoutParams for the root. addView attaches it only on request and needs
    // parent to be non-null.
    View root = inflater.inflate(R.layout.item_more_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMoreProfileBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // mts_profile is checked before profile_view, so it is the one reported when both are
      // absent.
      MtsProfileView mtsProfile = ViewBindings.findChildViewById(rootView, R.id.mts_profile);
      if (mtsProfile == null) {
        id = R.id.mts_profile;
        break missingId;
      }

      View profileView = ViewBindings.findChildViewById(rootView, R.id.profile_view);
      if (profileView == null) {
        id = R.id.profile_view;
        break missingId;
      }

      // The cast to RelativeLayout throws ClassCastException if the root is of another type.
      return new ItemMoreProfileBinding((RelativeLayout) rootView, mtsProfile, profileView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message ends with a name of the form package:id/profile_view when only that view is
    // missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
