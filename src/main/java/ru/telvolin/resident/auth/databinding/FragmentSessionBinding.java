/*
 * View binding for the fragment_session layout, whose root is a FrameLayout. Both inflate
 * overloads inflate the layout, optionally attach it, and pass it to bind. bind exposes that
 * single view as both the root and sessionContent.
 */
package ru.telvolin.resident.auth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import ru.telvolin.resident.auth.R;

public final class FragmentSessionBinding implements ViewBinding {
  private final FrameLayout rootView;

  /**
   * This refers to the root view itself, not to a child found by id.
   */
  public final FrameLayout sessionContent;

  private FragmentSessionBinding(FrameLayout rootView,
      FrameLayout sessionContent) {
    this.rootView = rootView;
    this.sessionContent = sessionContent;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static FragmentSessionBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is used only for layout params during inflation, and attaching is done explicitly
   * afterwards. If attachToParent is true with a null parent, addView throws NullPointerException.
   */
  public static FragmentSessionBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_session, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Null input throws NullPointerException with the message rootView. A non-FrameLayout root
   * throws ClassCastException at the cast.
   */
  public static FragmentSessionBinding bind(View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    FrameLayout sessionContent = (FrameLayout) rootView;

    return new FragmentSessionBinding((FrameLayout) rootView, sessionContent);
  }
}
