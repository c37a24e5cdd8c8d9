/*
 * Binds one item_onboarding_page layout: a ConstraintLayout root with an image and a text view.
 * The root is also exposed as itemOnboardingPageContainer. inflate creates the tree and calls
 * bind, which takes the container from the root and then looks up the image and the text by id. It
 * throws with the resource name of the first child it cannot find.
 */
package com.ub.smartresident.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ub.smartresident.R;

public final class ItemOnboardingPageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same instance as rootView under a second name; bind fills it by casting the root, not by an id
   * lookup.
   */
  @NonNull
  public final ConstraintLayout itemOnboardingPageContainer;

  @NonNull
  public final ImageView itemOnboardingPageImage;

  @NonNull
  public final TextView itemOnboardingPageText;

  private ItemOnboardingPageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout itemOnboardingPageContainer,
      @NonNull ImageView itemOnboardingPageImage, @NonNull TextView itemOnboardingPageText) {
    this.rootView = rootView;
    this.itemOnboardingPageContainer = itemOnboardingPageContainer;
    this.itemOnboardingPageImage = itemOnboardingPageImage;
    this.itemOnboardingPageText = itemOnboardingPageText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOnboardingPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOnboardingPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so that inflate returns the page root itself; parent, if any, only provides
    // layout parameters.
    View root = inflater.inflate(R.layout.item_onboarding_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOnboardingPageBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block; the last id tried is reported.
    int id;
    missingId: {
      // Cast before any lookup and without setting id, so a root that is not a ConstraintLayout
      // fails here with ClassCastException, never with the missing-view message.
      ConstraintLayout itemOnboardingPageContainer = (ConstraintLayout) rootView;

      // Image before text: if both are missing, item_onboarding_page_image is the id reported.
      id = R.id.item_onboarding_page_image;
      ImageView itemOnboardingPageImage = ViewBindings.findChildViewById(rootView, id);
      if (itemOnboardingPageImage == null) {
        break missingId;
      }

      id = R.id.item_onboarding_page_text;
      TextView itemOnboardingPageText = ViewBindings.findChildViewById(rootView, id);
      if (itemOnboardingPageText == null) {
        break missingId;
      }

      return new ItemOnboardingPageBinding((ConstraintLayout) rootView,
          itemOnboardingPageContainer, itemOnboardingPageImage, itemOnboardingPageText);
    }
    // Looks up the package:id/name string of the failing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
