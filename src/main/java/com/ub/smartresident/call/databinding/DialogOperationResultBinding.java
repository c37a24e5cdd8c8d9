/*
 * Wraps the dialog_operation_result layout, whose only bound view is its ConstraintLayout root.
 * inflate builds the tree detached, optionally adds it to a parent, and passes it to bind. No
 * children are looked up, so binding cannot fail for a missing id. It fails only on a null root or
 * a root of another type.
 */
package com.ub.smartresident.call.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.ub.smartresident.call.R;

public final class DialogOperationResultBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout operationResultLayout;

  private DialogOperationResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout operationResultLayout) {
    this.rootView = rootView;
    this.operationResultLayout = operationResultLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogOperationResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOperationResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by hand below, so the returned view is the inflated root, not the parent.
    View root = inflater.inflate(R.layout.dialog_operation_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOperationResultBinding bind(@NonNull View rootView) {
    // Explicit null check, because no child lookup runs that would otherwise fail; the message
    // names the parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root doubles as operationResultLayout; the cast throws ClassCastException if the
    // layout's root is not a ConstraintLayout.
    ConstraintLayout operationResultLayout = (ConstraintLayout) rootView;

    return new DialogOperationResultBinding((ConstraintLayout) rootView, operationResultLayout);
  }
}
