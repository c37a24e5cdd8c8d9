/*
 * Wraps the loading item layout, whose root is a ProgressLayout, and exposes only that root. The
 * one-argument inflate delegates to the three-argument form, which inflates and then calls bind.
 * bind looks up no children, so it only rejects a null view and casts it.
 */
package ru.telvolin.vdome.resident.intercom.contacts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ru.telvolin.vdome.core.ui.custom.ProgressLayout;
import ru.telvolin.vdome.resident.intercom.contacts.R;

public final class ItemLoadingBinding implements ViewBinding {
  @NonNull
  private final ProgressLayout rootView;

  private ItemLoadingBinding(@NonNull ProgressLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ProgressLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent here only supplies layout params and attaching happens below, so a true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.item_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLoadingBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException when the given view is not a ProgressLayout.
    return new ItemLoadingBinding((ProgressLayout) rootView);
  }
}
