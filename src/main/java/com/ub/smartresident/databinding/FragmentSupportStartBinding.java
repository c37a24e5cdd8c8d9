/*
 * Binds the fragment_support_start layout under a LinearLayout root. inflate builds the tree, and
 * bind resolves ten child views by ID (two margin views, two favicons, two ConstraintLayouts, two
 * nav icons and two titles) plus the root, which doubles as llSupport. Lookups run in a fixed
 * order and stop at the first missing ID, which the NullPointerException names. Fields ending in 1
 * have IDs of their own and are looked up separately from their unsuffixed partners.
 */
package com.ub.smartresident.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ub.smartresident.R;

public final class FragmentSupportStartBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as plain View, so any view class under this ID satisfies bind.
   */
  @NonNull
  public final View bottomMargin;

  @NonNull
  public final View bottomMargin1;

  @NonNull
  public final ImageView favicon;

  @NonNull
  public final ImageView favicon1;

  @NonNull
  public final LinearLayout llSupport;

  @NonNull
  public final ConstraintLayout moreProfile;

  @NonNull
  public final ConstraintLayout moreProfile1;

  @NonNull
  public final ImageView navIcon;

  @NonNull
  public final ImageView navIcon1;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView title1;

  private FragmentSupportStartBinding(@NonNull LinearLayout rootView,
      @NonNull View bottomMargin, @NonNull View bottomMargin1, @NonNull ImageView favicon,
      @NonNull ImageView favicon1, @NonNull LinearLayout llSupport,
      @NonNull ConstraintLayout moreProfile, @NonNull ConstraintLayout moreProfile1,
      @NonNull ImageView navIcon, @NonNull ImageView navIcon1, @NonNull TextView title,
      @NonNull TextView title1) {
    this.rootView = rootView;
    this.bottomMargin = bottomMargin;
    this.bottomMargin1 = bottomMargin1;
    this.favicon = favicon;
    this.favicon1 = favicon1;
    this.llSupport = llSupport;
    this.moreProfile = moreProfile;
    this.moreProfile1 = moreProfile1;
    this.navIcon = navIcon;
    this.navIcon1 = navIcon1;
    this.title = title;
    this.title1 = title1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSupportStartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSupportStartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached makes the returned view the layout root. With attachToParent true, the
    // root is added to parent afterwards, so parent must then be non-null.
    View root = inflater.inflate(R.layout.fragment_support_start, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSupportStartBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by name.
    int id;
    // Each failed lookup exits this block with id set to that lookup's ID. For example, if
    // bottomMargin and bottomMargin1 are found but favicon is not, the exception reports favicon
    // even if later views are also missing.
    missingId: {
      id = R.id.bottomMargin;
      View bottomMargin = ViewBindings.findChildViewById(rootView, id);
      if (bottomMargin == null) {
        break missingId;
      }

      id = R.id.bottomMargin1;
      View bottomMargin1 = ViewBindings.findChildViewById(rootView, id);
      if (bottomMargin1 == null) {
        break missingId;
      }

      id = R.id.favicon;
      ImageView favicon = ViewBindings.findChildViewById(rootView, id);
      if (favicon == null) {
        break missingId;
      }

      id = R.id.favicon1;
      ImageView favicon1 = ViewBindings.findChildViewById(rootView, id);
      if (favicon1 == null) {
        break missingId;
      }

      // llSupport is the root itself, so it is taken by cast and can never be the reported missing
      // view. It sits between the favicon and more_profile lookups but affects neither.
      LinearLayout llSupport = (LinearLayout) rootView;

      id = R.id.more_profile;
      ConstraintLayout moreProfile = ViewBindings.findChildViewById(rootView, id);
      if (moreProfile == null) {
        break missingId;
      }

      id = R.id.more_profile1;
      ConstraintLayout moreProfile1 = ViewBindings.findChildViewById(rootView, id);
      if (moreProfile1 == null) {
        break missingId;
      }

      id = R.id.navIcon;
      ImageView navIcon = ViewBindings.findChildViewById(rootView, id);
      if (navIcon == null) {
        break missingId;
      }

      id = R.id.navIcon1;
      ImageView navIcon1 = ViewBindings.findChildViewById(rootView, id);
      if (navIcon1 == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title1;
      TextView title1 = ViewBindings.findChildViewById(rootView, id);
      if (title1 == null) {
        break missingId;
      }

      // Arguments follow the constructor's order, where the root appears both first and as
      // llSupport. Swapping two arguments of the same type here would still compile but bind the
      // wrong views.
      return new FragmentSupportStartBinding((LinearLayout) rootView, bottomMargin, bottomMargin1,
          favicon, favicon1, llSupport, moreProfile, moreProfile1, navIcon, navIcon1, title,
          title1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
