/*
 * Binds the dialog_logout layout: an OK button and two text views, found by ID under a
 * LinearLayout root. Both inflate overloads delegate to bind. bind looks the children up in a
 * fixed order and stops at the first absent one, so a returned instance has every field set.
 * Callers only read the public final fields and getRoot; nothing is rebound later.
 */
package com.ub.smartresident.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ub.smartresident.R;

public final class DialogLogoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnConfirmOk;

  @NonNull
  public final TextView tvConfirmDeletionQuestion;

  @NonNull
  public final TextView tvConfirmDeletionTitle;

  private DialogLogoutBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnConfirmOk, @NonNull TextView tvConfirmDeletionQuestion,
      @NonNull TextView tvConfirmDeletionTitle) {
    this.rootView = rootView;
    this.btnConfirmOk = btnConfirmOk;
    this.tvConfirmDeletionQuestion = tvConfirmDeletionQuestion;
    this.tvConfirmDeletionTitle = tvConfirmDeletionTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLogoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLogoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflated root as the result, and the parent only supplies layout params.
    // Attaching is done by hand below, which fails if attachToParent is true but parent is null.
    View root = inflater.inflate(R.layout.dialog_logout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLogoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      // The lookup order is button, then question text, then title. That order decides which ID
      // the error names when more than one is absent. With both text views missing, only
      // tv_confirm_deletion_question is reported.
      id = R.id.btn_confirm_ok;
      AppCompatButton btnConfirmOk = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirmOk == null) {
        break missingId;
      }

      id = R.id.tv_confirm_deletion_question;
      TextView tvConfirmDeletionQuestion = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirmDeletionQuestion == null) {
        break missingId;
      }

      id = R.id.tv_confirm_deletion_title;
      TextView tvConfirmDeletionTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirmDeletionTitle == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root, otherwise ClassCastException is thrown after all
      // three lookups have succeeded.
      return new DialogLogoutBinding((LinearLayout) rootView, btnConfirmOk,
          tvConfirmDeletionQuestion, tvConfirmDeletionTitle);
    }
    // id still holds the ID that failed, because every break leaves the block right after that ID
    // is assigned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
