/*
 * View binding for the fragment_resident_auth layout, whose root is itself a FrameLayout. Both
 * inflate overloads inflate the layout, optionally attach it, and pass the root to bind. bind
 * casts the root and exposes it both as the root and as authContent.
 */
package ru.telvolin.resident.auth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import ru.telvolin.resident.auth.R;

public final class FragmentResidentAuthBinding implements ViewBinding {
  private final FrameLayout rootView;

  /**
   * This is the same object as rootView, because the layout's root view also serves as the auth
   * content container.
   */
  public final FrameLayout authContent;

  private FragmentResidentAuthBinding(FrameLayout rootView,
      FrameLayout authContent) {
    this.rootView = rootView;
    this.authContent = authContent;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static FragmentResidentAuthBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflating with the parent but attachToRoot false lets the parent supply layout params while
   * this method decides about attaching. If attachToParent is true, parent must not be null, or
   * addView throws NullPointerException.
   */
  public static FragmentResidentAuthBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_resident_auth, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Null is rejected with a NullPointerException whose message is rootView. A root that is not a
   * FrameLayout fails with ClassCastException at the cast below.
   */
  public static FragmentResidentAuthBinding bind(View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    FrameLayout authContent = (FrameLayout) rootView;

    return new FragmentResidentAuthBinding((FrameLayout) rootView, authContent);
  }
}
