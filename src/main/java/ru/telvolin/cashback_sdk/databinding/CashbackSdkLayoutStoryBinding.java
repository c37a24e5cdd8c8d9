/*
 * Wraps the single story layout, which has a FrameLayout root holding nine required views. These
 * are a rounded background image, a close button, a call-to-action text, a loading bar, a
 * placeholder image, a constraint container, and main, secondary and title texts. inflate inflates
 * with the parent's layout params, optionally attaches the result, and calls bind. bind resolves
 * each id in order and exits the labeled block at the first absent view, then reports that view's
 * resource name in a NullPointerException. Once every view is found, the private constructor
 * stores them in final fields that getRoot and callers read directly.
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

public final class CashbackSdkLayoutStoryBinding implements ViewBinding {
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
  public final AppCompatImageView placeholderImage;

  @NonNull
  public final ConstraintLayout storyContainer;

  @NonNull
  public final TextView storyMainText;

  @NonNull
  public final TextView storySecondaryText;

  @NonNull
  public final TextView storyTitle;

  private CashbackSdkLayoutStoryBinding(@NonNull FrameLayout rootView,
      @NonNull RoundedImageView backgroundImage, @NonNull AppCompatImageView closeButton,
      @NonNull TextView ctaButton, @NonNull ProgressBar loading,
      @NonNull AppCompatImageView placeholderImage, @NonNull ConstraintLayout storyContainer,
      @NonNull TextView storyMainText, @NonNull TextView storySecondaryText,
      @NonNull TextView storyTitle) {
    this.rootView = rootView;
    this.backgroundImage = backgroundImage;
    this.closeButton = closeButton;
    this.ctaButton = ctaButton;
    this.loading = loading;
    this.placeholderImage = placeholderImage;
    this.storyContainer = storyContainer;
    this.storyMainText = storyMainText;
    this.storySecondaryText = storySecondaryText;
    this.storyTitle = storyTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CashbackSdkLayoutStoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CashbackSdkLayoutStoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and then calling addView leaves the root with the parent's layout params. A
    // null parent with attachToParent set to true would fail at addView.
    View root = inflater.inflate(R.layout.cashback_sdk_layout_story, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CashbackSdkLayoutStoryBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing child view and reports its id.
    int id;
    // The lookup order is backgroundImage, closeButton, cta_button, loading, placeholder_image,
    // storyContainer, story_main_text, story_secondary_text, story_title. The first missing id in
    // this order is the one reported.
    missingId: {
      id = R.id.backgroundImage;
      // The local's type adds a cast to the lookup result. A view with this id that is not a
      // RoundedImageView throws ClassCastException, not the missing-view error.
      RoundedImageView backgroundImage = ViewBindings.findChildViewById(rootView, id);
      if (backgroundImage == null) {
        break missingId;
      }

      id = R.id.closeButton;
      AppCompatImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      // This is the same cta_button id constant used by the roaming warning and stories bindings.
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

      id = R.id.placeholder_image;
      AppCompatImageView placeholderImage = ViewBindings.findChildViewById(rootView, id);
      if (placeholderImage == null) {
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

      // story_secondary_text is required here. A layout variant without it fails in bind even if
      // every other view exists.
      id = R.id.story_secondary_text;
      TextView storySecondaryText = ViewBindings.findChildViewById(rootView, id);
      if (storySecondaryText == null) {
        break missingId;
      }

      id = R.id.story_title;
      TextView storyTitle = ViewBindings.findChildViewById(rootView, id);
      if (storyTitle == null) {
        break missingId;
      }

      // The three TextView parameters for the texts sit next to each other in the constructor, so
      // their order must be kept. Swapped arguments would compile but bind the wrong views.
      return new CashbackSdkLayoutStoryBinding((FrameLayout) rootView, backgroundImage, closeButton,
          ctaButton, loading, placeholderImage, storyContainer, storyMainText, storySecondaryText,
          storyTitle);
    }
    // id still holds the failing id. For example, if story_secondary_text is missing but the
    // earlier views exist, the message names story_secondary_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
