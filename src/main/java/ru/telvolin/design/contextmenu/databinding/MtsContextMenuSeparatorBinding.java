/*
 * Binds a context menu separator that has no child views to look up. bind only wraps the given
 * root View, so getRoot returns exactly the view that was passed in or inflated.
 */
package ru.telvolin.design.contextmenu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ru.telvolin.design.contextmenu.R;

/**
 * A view binding helper for {@code mts_context_menu_separator.xml}.
 */
public final class MtsContextMenuSeparatorBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private MtsContextMenuSeparatorBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static MtsContextMenuSeparatorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MtsContextMenuSeparatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The result is passed to bind unchanged, whatever its view type.
    View root = inflater.inflate(R.layout.mts_context_menu_separator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MtsContextMenuSeparatorBinding bind(@NonNull View rootView) {
    // @NonNull is not enforced at runtime, so a null root is rejected here rather than producing a
    // binding whose getRoot returns null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new MtsContextMenuSeparatorBinding(rootView);
  }
}
