/*
 * Wraps the shimmer layout, whose root is a ShimmerLayout holding one placeholder child view.
 * inflate creates and optionally attaches the root, then calls bind. bind checks the single
 * required child and returns a holder in which cbSdkShimmer and the root are the same object.
 */
package ru.telvolin.cashback_sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.telvolin.cashback_sdk.R;
import ru.telvolin.cashback_sdk.ui.animatedViews.ShimmerLayout;

public final class CashbackSdkLayoutShimmerBinding implements ViewBinding {
  @NonNull
  private final ShimmerLayout rootView;

  @NonNull
  public final ShimmerLayout cbSdkShimmer;

  @NonNull
  public final View cbSdkShimmerView;

  private CashbackSdkLayoutShimmerBinding(@NonNull ShimmerLayout rootView,
      @NonNull ShimmerLayout cbSdkShimmer, @NonNull View cbSdkShimmerView) {
    this.rootView = rootView;
    this.cbSdkShimmer = cbSdkShimmer;
    this.cbSdkShimmerView = cbSdkShimmerView;
  }

  @Override
  @NonNull
  public ShimmerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CashbackSdkLayoutShimmerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CashbackSdkLayoutShimmerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.cashback_sdk_layout_shimmer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CashbackSdkLayoutShimmerBinding bind(@NonNull View rootView) {
    // The root is cast rather than searched for. A root of another type fails here with
    // ClassCastException.
    ShimmerLayout cbSdkShimmer = (ShimmerLayout) rootView;

    // There is only one child to check, so the error is thrown inline instead of breaking out of a
    // labeled block.
    int id = R.id.cb_sdk_shimmer_view;
    View cbSdkShimmerView = ViewBindings.findChildViewById(rootView, id);
    if (cbSdkShimmerView == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Passing the root twice keeps getRoot and cbSdkShimmer pointing to one view.
    return new CashbackSdkLayoutShimmerBinding((ShimmerLayout) rootView, cbSdkShimmer,
        cbSdkShimmerView);
  }
}
