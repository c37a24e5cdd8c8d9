/*
 * Binds the fragment_about layout to a ConstraintLayout root and fourteen required descendants: a
 * LinearLayout, three ConstraintLayouts, a button, four images and five text views. inflate builds
 * the tree from the layout resource and hands it to bind. bind resolves each child by ID in the
 * same order as the fields and constructor parameters. It then either builds the binding or throws
 * naming the first ID it could not find, so a returned instance holds no null view.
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
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ub.smartresident.R;

public final class FragmentAboutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout aboutButtonsLayout;

  @NonNull
  public final ConstraintLayout aboutPrivacyPolicy;

  @NonNull
  public final AppCompatButton aboutRateApp;

  @NonNull
  public final ConstraintLayout aboutTermOfUse;

  @NonNull
  public final TextView aboutVersion;

  @NonNull
  public final ImageView imageView16;

  @NonNull
  public final ImageView imageView17;

  @NonNull
  public final ImageView imageView18;

  @NonNull
  public final ImageView logoImageView;

  @NonNull
  public final ConstraintLayout onboardingFeature;

  @NonNull
  public final TextView textView24;

  @NonNull
  public final TextView textView27;

  @NonNull
  public final TextView textView28;

  @NonNull
  public final TextView textView29;

  /**
   * All fourteen children are passed by position, and several share a type, so swapping two
   * TextView or ImageView arguments here or in the call in bind would compile and silently bind
   * the wrong view.
   */
  private FragmentAboutBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout aboutButtonsLayout, @NonNull ConstraintLayout aboutPrivacyPolicy,
      @NonNull AppCompatButton aboutRateApp, @NonNull ConstraintLayout aboutTermOfUse,
      @NonNull TextView aboutVersion, @NonNull ImageView imageView16, @NonNull ImageView imageView17,
      @NonNull ImageView imageView18, @NonNull ImageView logoImageView,
      @NonNull ConstraintLayout onboardingFeature, @NonNull TextView textView24,
      @NonNull TextView textView27, @NonNull TextView textView28, @NonNull TextView textView29) {
    this.rootView = rootView;
    this.aboutButtonsLayout = aboutButtonsLayout;
    this.aboutPrivacyPolicy = aboutPrivacyPolicy;
    this.aboutRateApp = aboutRateApp;
    this.aboutTermOfUse = aboutTermOfUse;
    this.aboutVersion = aboutVersion;
    this.imageView16 = imageView16;
    this.imageView17 = imageView17;
    this.imageView18 = imageView18;
    this.logoImageView = logoImageView;
    this.onboardingFeature = onboardingFeature;
    this.textView24 = textView24;
    this.textView27 = textView27;
    this.textView28 = textView28;
    this.textView29 = textView29;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAboutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent; the caller is responsible for placing getRoot into a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the layout root as the returned view even when a parent is given; the
    // parent then only supplies layout params.
    View root = inflater.inflate(R.layout.fragment_about, parent, false);
    if (attachToParent) {
      // Assumes a non-null parent when attachToParent is true; otherwise addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAboutBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // On any null lookup, control jumps past the return to the code after the block; for example,
    // if onboarding_feature is missing, id is R.id.onboarding_feature and the nine earlier lookups
    // have already run.
    missingId: {
      id = R.id.about_buttons_layout;
      // Lookups search rootView's descendants, so a view with this ID outside this tree is not
      // found.
      LinearLayout aboutButtonsLayout = ViewBindings.findChildViewById(rootView, id);
      if (aboutButtonsLayout == null) {
        break missingId;
      }

      id = R.id.about_privacy_policy;
      ConstraintLayout aboutPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (aboutPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.about_rate_app;
      AppCompatButton aboutRateApp = ViewBindings.findChildViewById(rootView, id);
      if (aboutRateApp == null) {
        break missingId;
      }

      id = R.id.about_term_of_use;
      ConstraintLayout aboutTermOfUse = ViewBindings.findChildViewById(rootView, id);
      if (aboutTermOfUse == null) {
        break missingId;
      }

      id = R.id.about_version;
      TextView aboutVersion = ViewBindings.findChildViewById(rootView, id);
      if (aboutVersion == null) {
        break missingId;
      }

      id = R.id.imageView16;
      ImageView imageView16 = ViewBindings.findChildViewById(rootView, id);
      if (imageView16 == null) {
        break missingId;
      }

      id = R.id.imageView17;
      ImageView imageView17 = ViewBindings.findChildViewById(rootView, id);
      if (imageView17 == null) {
        break missingId;
      }

      id = R.id.imageView18;
      ImageView imageView18 = ViewBindings.findChildViewById(rootView, id);
      if (imageView18 == null) {
        break missingId;
      }

      id = R.id.logoImageView;
      ImageView logoImageView = ViewBindings.findChildViewById(rootView, id);
      if (logoImageView == null) {
        break missingId;
      }

      id = R.id.onboarding_feature;
      ConstraintLayout onboardingFeature = ViewBindings.findChildViewById(rootView, id);
      if (onboardingFeature == null) {
        break missingId;
      }

      id = R.id.textView24;
      TextView textView24 = ViewBindings.findChildViewById(rootView, id);
      if (textView24 == null) {
        break missingId;
      }

      id = R.id.textView27;
      TextView textView27 = ViewBindings.findChildViewById(rootView, id);
      if (textView27 == null) {
        break missingId;
      }

      id = R.id.textView28;
      TextView textView28 = ViewBindings.findChildViewById(rootView, id);
      if (textView28 == null) {
        break missingId;
      }

      id = R.id.textView29;
      TextView textView29 = ViewBindings.findChildViewById(rootView, id);
      if (textView29 == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups returned views; the cast then requires the root to
      // be a ConstraintLayout, otherwise it throws ClassCastException.
      return new FragmentAboutBinding((ConstraintLayout) rootView, aboutButtonsLayout,
          aboutPrivacyPolicy, aboutRateApp, aboutTermOfUse, aboutVersion, imageView16, imageView17,
          imageView18, logoImageView, onboardingFeature, textView24, textView27, textView28,
          textView29);
    }
    // id still holds the value from the failed lookup, because each step assigns id before
    // searching.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception also propagates out of both inflate overloads, since they return bind's result
    // directly.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
