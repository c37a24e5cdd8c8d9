/*
 * Binds the fragment_tab_holder layout, whose root is itself the FrameLayout exposed as
 * tabContainer. inflate() inflates the layout, may add it to a parent, and passes the root to
 * bind(). bind() casts the root and wraps it, so rootView and tabContainer refer to the same view.
 */
package ru.telvolin.lib.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import ru.telvolin.lib.base.R;

public final class FragmentTabHolderBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final FrameLayout tabContainer;

  private FragmentTabHolderBinding(FrameLayout rootView,
      FrameLayout tabContainer) {
    this.rootView = rootView;
    this.tabContainer = tabContainer;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static FragmentTabHolderBinding inflate(LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a parent and stays detached.
    return inflate(inflater, null, false);
  }

  public static FragmentTabHolderBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the parent only supplies layout params, then adds the view
    // explicitly. That step needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_tab_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentTabHolderBinding bind(View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is the container, so no child lookup is done. A root that is not a FrameLayout
    // fails here with a ClassCastException.
    FrameLayout tabContainer = (FrameLayout) rootView;

    return new FragmentTabHolderBinding((FrameLayout) rootView, tabContainer);
  }
}
