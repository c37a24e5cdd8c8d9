/*
 * Wraps the refresh badge layout so callers get typed references to its badge image, its root row
 * and its balance text without looking up ids themselves. Both inflate overloads inflate the
 * layout and pass its root to bind. bind looks up each required child, fails on the first one
 * missing, and builds a holder whose fields never change. bind can also be called on a view that
 * was inflated elsewhere.
 */
package ru.telvolin.cashback_sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.telvolin.cashback_sdk.R;

public final class CashbackSdkLayoutRefreshBadgeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView badgeImage;

  @NonNull
  public final LinearLayout refreshLayout;

  @NonNull
  public final TextView textBalance;

  private CashbackSdkLayoutRefreshBadgeBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView badgeImage, @NonNull LinearLayout refreshLayout,
      @NonNull TextView textBalance) {
    this.rootView = rootView;
    this.badgeImage = badgeImage;
    this.refreshLayout = refreshLayout;
    this.textBalance = textBalance;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CashbackSdkLayoutRefreshBadgeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CashbackSdkLayoutRefreshBadgeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params. Attaching
    // happens separately below, so attachToParent set to true needs a non-null parent.
    View root = inflater.inflate(R.layout.cashback_sdk_layout_refresh_badge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CashbackSdkLayoutRefreshBadgeBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing child view and reports its id.
    int id;
    missingId: {
      id = R.id.badgeImage;
      ImageView badgeImage = ViewBindings.findChildViewById(rootView, id);
      if (badgeImage == null) {
        break missingId;
      }

      // No lookup happens here. If the root is not a LinearLayout, the cast throws
      // ClassCastException before textBalance is searched.
      LinearLayout refreshLayout = (LinearLayout) rootView;

      id = R.id.textBalance;
      TextView textBalance = ViewBindings.findChildViewById(rootView, id);
      if (textBalance == null) {
        break missingId;
      }

      return new CashbackSdkLayoutRefreshBadgeBinding((LinearLayout) rootView, badgeImage,
          refreshLayout, textBalance);
    }
    // id still holds the last id tried. For example, if badgeImage was found but textBalance was
    // not, the message gives the full resource name of textBalance.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
