/*
 * Gives typed access to the activity_test_contacts layout, whose root is a FrameLayout that is
 * also exposed as content. The layout can be inflated and bound in one step, or an existing view
 * can be bound on its own.
 */
package ru.telvolin.vdome.resident.intercom.contacts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ru.telvolin.vdome.resident.intercom.contacts.R;

public final class ActivityTestContactsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * This is the same object as the root view, because bind() fills both fields from a single cast.
   */
  @NonNull
  public final FrameLayout content;

  private ActivityTestContactsBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout content) {
    this.rootView = rootView;
    this.content = content;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTestContactsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is always inflated unattached and then added by hand. If attachToParent is true,
   * parent must be non-null, or the addView call throws a NullPointerException.
   */
  @NonNull
  public static ActivityTestContactsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_test_contacts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTestContactsBinding bind(@NonNull View rootView) {
    // Casting null would not fail, so this explicit check is what stops a binding from being built
    // around a null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // If the root is not a FrameLayout, the cast throws ClassCastException.
    FrameLayout content = (FrameLayout) rootView;

    return new ActivityTestContactsBinding((FrameLayout) rootView, content);
  }
}
