/*
 * Binds the fragment_support layout, whose only exposed view is its LinearLayout root. bind
 * performs no ID lookups and stores the same object as both rootView and llSupport.
 */
package com.ub.smartresident.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ub.smartresident.R;

public final class FragmentSupportBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llSupport;

  private FragmentSupportBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llSupport) {
    this.rootView = rootView;
    this.llSupport = llSupport;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSupportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSupportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_support, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSupportBinding bind(@NonNull View rootView) {
    // Casting null succeeds in Java, so without this check a null root would produce a binding
    // whose fields are all null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    LinearLayout ll = (LinearLayout) rootView;

    // Both fields get the same view; a root that is not a LinearLayout has already thrown
    // ClassCastException at the cast above.
    return new FragmentSupportBinding((LinearLayout) rootView, ll);
  }
}
