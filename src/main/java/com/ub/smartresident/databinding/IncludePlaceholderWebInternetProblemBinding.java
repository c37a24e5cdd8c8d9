/*
 * Binds the include_placeholder_web_internet_problem layout, which holds an image, two text views
 * and a settings button inside a ConstraintLayout, by inflating it into a required parent. inflate
 * attaches the content during inflation and then runs bind on the parent, so getRoot returns that
 * parent rather than the placeholder container. bind looks up the five ids in a fixed order and
 * builds the holder only when all are found, otherwise it throws a NullPointerException naming the
 * first missing id.
 */
package com.ub.smartresident.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ub.smartresident.R;

public final class IncludePlaceholderWebInternetProblemBinding implements ViewBinding {
  /**
   * The container the layout was inflated into, or the view handed to bind; the placeholder itself
   * is stored separately.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ConstraintLayout includeWebpageSplashNoInternet;

  @NonNull
  public final TextView textView18;

  @NonNull
  public final TextView textView19;

  /**
   * Typed as android.widget.Button, so a view under this id that is not a Button fails the cast in
   * bind.
   */
  @NonNull
  public final Button webpageSplashNoInternetButtonGotoSettings;

  private IncludePlaceholderWebInternetProblemBinding(@NonNull View rootView,
      @NonNull ImageView imageView, @NonNull ConstraintLayout includeWebpageSplashNoInternet,
      @NonNull TextView textView18, @NonNull TextView textView19,
      @NonNull Button webpageSplashNoInternetButtonGotoSettings) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.includeWebpageSplashNoInternet = includeWebpageSplashNoInternet;
    this.textView18 = textView18;
    this.textView19 = textView19;
    this.webpageSplashNoInternetButtonGotoSettings = webpageSplashNoInternetButtonGotoSettings;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludePlaceholderWebInternetProblemBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // Gives an explicit "parent" message, since the content can only be inflated into an existing
    // container.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaches the content to parent as part of inflation; the return value is dropped because
    // bind works on parent.
    inflater.inflate(R.layout.include_placeholder_web_internet_problem, parent);
    return bind(parent);
  }

  @NonNull
  public static IncludePlaceholderWebInternetProblemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // findChildViewById looks only under rootView's children, so this id must belong to a
      // descendant, never to rootView itself.
      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      // The placeholder container is a descendant of the parent and therefore a different view
      // from getRoot.
      id = R.id.include_webpage_splash_no_internet;
      ConstraintLayout includeWebpageSplashNoInternet = ViewBindings.findChildViewById(rootView, id);
      if (includeWebpageSplashNoInternet == null) {
        break missingId;
      }

      id = R.id.textView18;
      TextView textView18 = ViewBindings.findChildViewById(rootView, id);
      if (textView18 == null) {
        break missingId;
      }

      id = R.id.textView19;
      TextView textView19 = ViewBindings.findChildViewById(rootView, id);
      if (textView19 == null) {
        break missingId;
      }

      // Checked last, so if only this button is absent, every earlier lookup succeeds and the
      // message names webpage_splash_no_internet_button_goto_settings.
      id = R.id.webpage_splash_no_internet_button_goto_settings;
      Button webpageSplashNoInternetButtonGotoSettings = ViewBindings.findChildViewById(rootView, id);
      if (webpageSplashNoInternetButtonGotoSettings == null) {
        break missingId;
      }

      return new IncludePlaceholderWebInternetProblemBinding(rootView, imageView,
          includeWebpageSplashNoInternet, textView18, textView19,
          webpageSplashNoInternetButtonGotoSettings);
    }
    // Reached only by a break; id holds the failed lookup, which getResourceName turns into a
    // package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
