/*
 * Wraps the root ConstraintLayout of pushsdk_activity_unc without binding any child views, so bind
 * only checks the root for null and casts it.
 */
package ru.telvolin.push.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import ru.telvolin.push.R;

public final class PushsdkActivityUncBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  private PushsdkActivityUncBinding(ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static PushsdkActivityUncBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static PushsdkActivityUncBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly, which keeps the returned view the layout root. The parent
    // is added to only when attachToParent is true.
    View root = inflater.inflate(R.layout.pushsdk_activity_unc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * A null root throws NullPointerException("rootView"), and a root that is not a ConstraintLayout
   * throws ClassCastException.
   */
  public static PushsdkActivityUncBinding bind(View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new PushsdkActivityUncBinding((ConstraintLayout) rootView);
  }
}
