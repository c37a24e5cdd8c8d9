/*
 * Binds the player banner layout, whose root is itself an SdkBanner holding a button, an image and
 * a text view. The inflate overloads create the view, optionally attach it to a parent, and pass
 * the root to bind. bind resolves adv_button, adv_image and adv_text in that order, throwing on
 * the first absent one. getRoot returns the root typed as SdkBanner, so callers get the banner
 * without a cast of their own.
 */
package ru.telvolin.push.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.telvolin.push.R;
import ru.telvolin.push.player.widgets.SdkBanner;

public final class PushsdkLayoutPlayerBannerBinding implements ViewBinding {
  @NonNull
  private final SdkBanner rootView;

  @NonNull
  public final AppCompatButton advButton;

  @NonNull
  public final ImageView advImage;

  @NonNull
  public final TextView advText;

  /**
   * Private, reached only from bind once all three children exist.
   */
  private PushsdkLayoutPlayerBannerBinding(@NonNull SdkBanner rootView,
      @NonNull AppCompatButton advButton, @NonNull ImageView advImage, @NonNull TextView advText) {
    this.rootView = rootView;
    this.advButton = advButton;
    this.advImage = advImage;
    this.advText = advText;
  }

  @Override
  @NonNull
  public SdkBanner getRoot() {
    return rootView;
  }

  @NonNull
  public static PushsdkLayoutPlayerBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PushsdkLayoutPlayerBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToRoot) {
    // Inflating without attachment keeps the root as the returned view; a true attachToRoot then
    // adds it to parent, which must not be null.
    View root = inflater.inflate(R.layout.pushsdk_layout_player_banner, parent, false);
    if (attachToRoot) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PushsdkLayoutPlayerBannerBinding bind(@NonNull View rootView) {
    int id;
    // ViewBindings.findChildViewById searches the root's children and their descendants, so the
    // root itself never counts as a match for these IDs.
    missingId: {
      id = R.id.adv_button;
      AppCompatButton advButton = ViewBindings.findChildViewById(rootView, id);
      if (advButton == null) {
        break missingId;
      }

      id = R.id.adv_image;
      ImageView advImage = ViewBindings.findChildViewById(rootView, id);
      if (advImage == null) {
        break missingId;
      }

      id = R.id.adv_text;
      TextView advText = ViewBindings.findChildViewById(rootView, id);
      if (advText == null) {
        break missingId;
      }

      // If the layout root is not an SdkBanner, this cast throws ClassCastException even though
      // all children were found.
      return new PushsdkLayoutPlayerBannerBinding((SdkBanner) rootView, advButton, advImage,
          advText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
