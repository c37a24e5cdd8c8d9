/*
 * Wraps the stories screen layout, which has a FrameLayout root holding eleven required views.
 * These include a background image, close and call-to-action controls, a loading bar, onboarding
 * title and text, a placeholder image, a progress view, a constraint container, and story title
 * and main text. inflate inflates with the parent's layout params, attaches only when asked, and
 * hands the root to bind. bind resolves the ids one after another, keeps the current id in a local
 * variable, and breaks out of the labeled block on the first miss. It then throws a
 * NullPointerException naming that id. When every view is present, it passes them all to the
 * private constructor, which stores them in final fields.
 */
package ru.telvolin.cashback_sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.telvolin.cashback_sdk.R;
import ru.telvolin.cashback_sdk.presentation.views.rounded_image.RoundedImageView;
import ru.telvolin.cashback_sdk.ui.CashbackStoriesProgressView;

public final class CashbackSdkLayoutStoriesBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RoundedImageView backgroundImage;

  @NonNull
  public final AppCompatImageView closeButton;

  @NonNull
  public final TextView ctaButton;

  @NonNull
  public final ProgressBar loading;

  @NonNull
  public final TextView onboardingText;

  @NonNull
  public final TextView onboardingTitle;

  @NonNull
  public final AppCompatImageView placeholderImage;

  @NonNull
  public final CashbackStoriesProgressView progressView;

  @NonNull
  public final ConstraintLayout storyContainer;

  @NonNull
  public final TextView storyMainText;

  @NonNull
  public final TextView storyTitle;

  private CashbackSdkLayoutStoriesBinding(@NonNull FrameLayout rootView,
      @NonNull RoundedImageView backgroundImage, @NonNull AppCompatImageView closeButton,
      @NonNull TextView ctaButton, @NonNull ProgressBar loading, @NonNull TextView onboardingText,
      @NonNull TextView onboardingTitle, @NonNull AppCompatImageView placeholderImage,
      @NonNull CashbackStoriesProgressView progressView, @NonNull ConstraintLayout storyContainer,
      @NonNull TextView storyMainText, @NonNull TextView storyTitle) {
    this.rootView = rootView;
    this.backgroundImage = backgroundImage;
    this.closeButton = closeButton;
    this.ctaButton = ctaButton;
    this.loading = loading;
    this.onboardingText = onboardingText;
    this.onboardingTitle = onboardingTitle;
    this.placeholderImage = placeholderImage;
    this.progressView = progressView;
    this.storyContainer = storyContainer;
    this.storyMainText = storyMainText;
    this.storyTitle = storyTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CashbackSdkLayoutStoriesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CashbackSdkLayoutStoriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent set to true, parent must be non-null because addView is called on it
    // directly.
    View root = inflater.inflate(R.layout.cashback_sdk_layout_stories, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CashbackSdkLayoutStoriesBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing child view and reports its id.
    int id;
    // The eleven lookups run in declaration order, from backgroundImage to story_title. When
    // several views are missing, only the first one in this order is reported.
    missingId: {
      id = R.id.backgroundImage;
      // findChildViewById searches the root's children and their descendants. Each local's
      // declared type adds a cast, so a view found with the right id but the wrong class throws
      // ClassCastException instead of the missing-view error.
      RoundedImageView backgroundImage = ViewBindings.findChildViewById(rootView, id);
      if (backgroundImage == null) {
        break missingId;
      }

      id = R.id.closeButton;
      AppCompatImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      // cta_button is the same id constant that the roaming warning binding looks up.
      id = R.id.cta_button;
      TextView ctaButton = ViewBindings.findChildViewById(rootView, id);
      if (ctaButton == null) {
        break missingId;
      }

      id = R.id.loading;
      ProgressBar loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.onboardingText;
      TextView onboardingText = ViewBindings.findChildViewById(rootView, id);
      if (onboardingText == null) {
        break missingId;
      }

      id = R.id.onboardingTitle;
      TextView onboardingTitle = ViewBindings.findChildViewById(rootView, id);
      if (onboardingTitle == null) {
        break missingId;
      }

      id = R.id.placeholder_image;
      AppCompatImageView placeholderImage = ViewBindings.findChildViewById(rootView, id);
      if (placeholderImage == null) {
        break missingId;
      }

      // This must be a CashbackStoriesProgressView or one of its subclasses. A plain view
      // registered under progressView fails at this assignment.
      id = R.id.progressView;
      CashbackStoriesProgressView progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      id = R.id.storyContainer;
      ConstraintLayout storyContainer = ViewBindings.findChildViewById(rootView, id);
      if (storyContainer == null) {
        break missingId;
      }

      id = R.id.story_main_text;
      TextView storyMainText = ViewBindings.findChildViewById(rootView, id);
      if (storyMainText == null) {
        break missingId;
      }

      id = R.id.story_title;
      TextView storyTitle = ViewBindings.findChildViewById(rootView, id);
      if (storyTitle == null) {
        break missingId;
      }

      // The argument order must match the constructor's parameter order. Several parameters share
      // the type TextView or AppCompatImageView, so swapping two of them would still compile but
      // bind the wrong view.
      return new CashbackSdkLayoutStoriesBinding((FrameLayout) rootView, backgroundImage,
          closeButton, ctaButton, loading, onboardingText, onboardingTitle, placeholderImage,
          progressView, storyContainer, storyMainText, storyTitle);
    }
    // Only reached after a break. For example, if loading is absent, id equals R.id.loading and
    // the message carries its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
