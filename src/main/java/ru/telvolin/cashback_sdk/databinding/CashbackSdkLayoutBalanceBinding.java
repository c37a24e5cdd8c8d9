/*
 * Binds the balance layout, which is inflated straight into a caller's ViewGroup instead of having
 * a root of its own. inflate adds the layout's views to parent and then binds parent, so rootView
 * is the parent and the four children are searched under it. A missing child makes bind throw with
 * that child's resource name.
 */
package ru.telvolin.cashback_sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.telvolin.cashback_sdk.R;
import ru.telvolin.cashback_sdk.ui.animatedViews.ShiningView;

public final class CashbackSdkLayoutBalanceBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView badgeImage;

  @NonNull
  public final LinearLayout balanceView;

  @NonNull
  public final ShiningView shiningBackground;

  @NonNull
  public final TextView textBalance;

  private CashbackSdkLayoutBalanceBinding(@NonNull View rootView, @NonNull ImageView badgeImage,
      @NonNull LinearLayout balanceView, @NonNull ShiningView shiningBackground,
      @NonNull TextView textBalance) {
    this.rootView = rootView;
    this.badgeImage = badgeImage;
    this.balanceView = balanceView;
    this.shiningBackground = shiningBackground;
    this.textBalance = textBalance;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CashbackSdkLayoutBalanceBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Parent is required here, unlike the other inflate forms, because the layout is attached into
    // it.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a parent and no attach flag the views are added to parent; the return value is not kept
    // because the binding reads from parent.
    inflater.inflate(R.layout.cashback_sdk_layout_balance, parent);
    return bind(parent);
  }

  @NonNull
  public static CashbackSdkLayoutBalanceBinding bind(@NonNull View rootView) {
    // id holds the id of the child view that was not found when the block is left
    int id;
    // On a break, id names the lookup that failed, and control falls to the throw below.
    missingId: {
      id = R.id.badgeImage;
      ImageView badgeImage = ViewBindings.findChildViewById(rootView, id);
      if (badgeImage == null) {
        break missingId;
      }

      id = R.id.balanceView;
      LinearLayout balanceView = ViewBindings.findChildViewById(rootView, id);
      if (balanceView == null) {
        break missingId;
      }

      id = R.id.shiningBackground;
      ShiningView shiningBackground = ViewBindings.findChildViewById(rootView, id);
      if (shiningBackground == null) {
        break missingId;
      }

      id = R.id.textBalance;
      TextView textBalance = ViewBindings.findChildViewById(rootView, id);
      if (textBalance == null) {
        break missingId;
      }

      // rootView is kept as the view passed in, with no cast, so the root may be any view that
      // holds these children.
      return new CashbackSdkLayoutBalanceBinding(rootView, badgeImage, balanceView,
          shiningBackground, textBalance);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
