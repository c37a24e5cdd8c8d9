/*
 * View binding for a layout that is a single ImageView; badgeImage and getRoot return that same
 * view.
 */
package ru.telvolin.cashback_sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ru.telvolin.cashback_sdk.R;

public final class CashbackSdkLayoutBadgeImageBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  @NonNull
  public final ImageView badgeImage;

  private CashbackSdkLayoutBadgeImageBinding(@NonNull ImageView rootView,
      @NonNull ImageView badgeImage) {
    this.rootView = rootView;
    this.badgeImage = badgeImage;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static CashbackSdkLayoutBadgeImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CashbackSdkLayoutBadgeImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so root is the ImageView itself; when attachToParent is true the
    // view is then added to parent, which must not be null.
    View root = inflater.inflate(R.layout.cashback_sdk_layout_badge_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CashbackSdkLayoutBadgeImageBinding bind(@NonNull View rootView) {
    // A null root is reported with the parameter name instead of failing later in the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child lookup is made: the root is the badge image, and a root of another type throws
    // ClassCastException here.
    ImageView badgeImage = (ImageView) rootView;
    return new CashbackSdkLayoutBadgeImageBinding((ImageView) rootView, badgeImage);
  }
}
