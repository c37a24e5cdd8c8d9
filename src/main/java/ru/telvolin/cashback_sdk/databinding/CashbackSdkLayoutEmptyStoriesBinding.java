/*
 * View binding for the empty stories layout, a FrameLayout root with no bound children.
 */
package ru.telvolin.cashback_sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ru.telvolin.cashback_sdk.R;

public final class CashbackSdkLayoutEmptyStoriesBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private CashbackSdkLayoutEmptyStoriesBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CashbackSdkLayoutEmptyStoriesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CashbackSdkLayoutEmptyStoriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached and added to parent only when asked; attachToParent true with a null
    // parent throws NullPointerException.
    View root = inflater.inflate(R.layout.cashback_sdk_layout_empty_stories, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CashbackSdkLayoutEmptyStoriesBinding bind(@NonNull View rootView) {
    // A null root gets a NullPointerException naming rootView instead of failing inside the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The only other check is the cast, which throws ClassCastException if the root is not a
    // FrameLayout.
    return new CashbackSdkLayoutEmptyStoriesBinding((FrameLayout) rootView);
  }
}
