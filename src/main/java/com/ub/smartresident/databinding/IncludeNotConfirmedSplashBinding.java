/*
 * Binds the include_not_confirmed_splash layout, whose title, description, image and call button
 * sit inside a ConstraintLayout that is inflated straight into a caller-supplied parent. inflate
 * attaches the content and then runs bind on that parent, so getRoot returns the parent container
 * rather than the splash layout. bind resolves all five ids in a fixed order and only then builds
 * the holder. The first absent id ends the lookup with a NullPointerException carrying that id's
 * resource name.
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

public final class IncludeNotConfirmedSplashBinding implements ViewBinding {
  /**
   * Holds the parent passed to inflate, or whatever view bind was given, which is not the
   * include_not_confirmed_splash container itself.
   */
  @NonNull
  private final View rootView;

  /**
   * Typed as android.widget.Button, so a view under this id that is not a Button fails the cast in
   * bind.
   */
  @NonNull
  public final Button includeNotConfirmedCallBtn;

  @NonNull
  public final ConstraintLayout includeNotConfirmedSplash;

  @NonNull
  public final TextView includeNotConfirmedSplashDescription;

  @NonNull
  public final ImageView includeNotConfirmedSplashImage;

  @NonNull
  public final TextView includeNotConfirmedSplashTitle;

  private IncludeNotConfirmedSplashBinding(@NonNull View rootView,
      @NonNull Button includeNotConfirmedCallBtn, @NonNull ConstraintLayout includeNotConfirmedSplash,
      @NonNull TextView includeNotConfirmedSplashDescription,
      @NonNull ImageView includeNotConfirmedSplashImage,
      @NonNull TextView includeNotConfirmedSplashTitle) {
    this.rootView = rootView;
    this.includeNotConfirmedCallBtn = includeNotConfirmedCallBtn;
    this.includeNotConfirmedSplash = includeNotConfirmedSplash;
    this.includeNotConfirmedSplashDescription = includeNotConfirmedSplashDescription;
    this.includeNotConfirmedSplashImage = includeNotConfirmedSplashImage;
    this.includeNotConfirmedSplashTitle = includeNotConfirmedSplashTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeNotConfirmedSplashBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Fails with the message "parent" before any inflation work is done.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the content to parent; the lookup below therefore runs on
    // parent rather than on the returned view.
    inflater.inflate(R.layout.include_not_confirmed_splash, parent);
    return bind(parent);
  }

  @NonNull
  public static IncludeNotConfirmedSplashBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run in this order, so with both the call button and the title absent the message
      // names include_not_confirmed_call_btn.
      id = R.id.include_not_confirmed_call_btn;
      Button includeNotConfirmedCallBtn = ViewBindings.findChildViewById(rootView, id);
      if (includeNotConfirmedCallBtn == null) {
        break missingId;
      }

      // The splash container is one of parent's descendants, so it is a separate view from
      // getRoot.
      id = R.id.include_not_confirmed_splash;
      ConstraintLayout includeNotConfirmedSplash = ViewBindings.findChildViewById(rootView, id);
      if (includeNotConfirmedSplash == null) {
        break missingId;
      }

      id = R.id.include_not_confirmed_splash_description;
      TextView includeNotConfirmedSplashDescription = ViewBindings.findChildViewById(rootView, id);
      if (includeNotConfirmedSplashDescription == null) {
        break missingId;
      }

      id = R.id.include_not_confirmed_splash_image;
      ImageView includeNotConfirmedSplashImage = ViewBindings.findChildViewById(rootView, id);
      if (includeNotConfirmedSplashImage == null) {
        break missingId;
      }

      id = R.id.include_not_confirmed_splash_title;
      TextView includeNotConfirmedSplashTitle = ViewBindings.findChildViewById(rootView, id);
      if (includeNotConfirmedSplashTitle == null) {
        break missingId;
      }

      return new IncludeNotConfirmedSplashBinding(rootView, includeNotConfirmedCallBtn,
          includeNotConfirmedSplash, includeNotConfirmedSplashDescription,
          includeNotConfirmedSplashImage, includeNotConfirmedSplashTitle);
    }
    // id still holds the lookup that failed when control reaches here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
