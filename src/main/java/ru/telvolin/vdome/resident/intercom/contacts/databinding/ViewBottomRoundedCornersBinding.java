/*
 * Binds the bottom rounded-corners layout, which has no child views to look up, so the binding
 * keeps only its root. Both inflate overloads end in bind, which rejects a null view and stores it
 * unchanged. Any View type is accepted as the root.
 */
package ru.telvolin.vdome.resident.intercom.contacts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ru.telvolin.vdome.resident.intercom.contacts.R;

public final class ViewBottomRoundedCornersBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private ViewBottomRoundedCornersBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBottomRoundedCornersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBottomRoundedCornersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is attached below rather than by the inflater, so parent only supplies layout
    // params, and attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.view_bottom_rounded_corners, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBottomRoundedCornersBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast to View cannot fail, so unlike a typed root, any non-null view is accepted here.
    return new ViewBottomRoundedCornersBinding((View) rootView);
  }
}
