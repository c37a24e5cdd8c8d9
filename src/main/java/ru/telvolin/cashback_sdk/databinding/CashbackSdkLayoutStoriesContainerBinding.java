/*
 * Wraps the stories container layout, whose root is itself a ViewPager2 and has no child lookups.
 * inflate creates and optionally attaches the root, and bind casts it and stores it twice, as the
 * root and as cbSdkViewPager.
 */
package ru.telvolin.cashback_sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import ru.telvolin.cashback_sdk.R;

public final class CashbackSdkLayoutStoriesContainerBinding implements ViewBinding {
  @NonNull
  private final ViewPager2 rootView;

  @NonNull
  public final ViewPager2 cbSdkViewPager;

  private CashbackSdkLayoutStoriesContainerBinding(@NonNull ViewPager2 rootView,
      @NonNull ViewPager2 cbSdkViewPager) {
    this.rootView = rootView;
    this.cbSdkViewPager = cbSdkViewPager;
  }

  @Override
  @NonNull
  public ViewPager2 getRoot() {
    return rootView;
  }

  @NonNull
  public static CashbackSdkLayoutStoriesContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CashbackSdkLayoutStoriesContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent set to true requires a non-null parent, because the view is added manually.
    View root = inflater.inflate(R.layout.cashback_sdk_layout_stories_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CashbackSdkLayoutStoriesContainerBinding bind(@NonNull View rootView) {
    // A null root is rejected here with the message "rootView". There are no child lookups that
    // would fail first.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is cast to ViewPager2, so any other root type throws ClassCastException. This field
    // and getRoot refer to the same pager.
    ViewPager2 cbSdkViewPager = (ViewPager2) rootView;

    return new CashbackSdkLayoutStoriesContainerBinding((ViewPager2) rootView, cbSdkViewPager);
  }
}
