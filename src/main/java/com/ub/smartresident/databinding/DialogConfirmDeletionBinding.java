/*
 * Binds the dialog_confirm_deletion layout, giving typed fields for one AppCompatButton and three
 * TextViews under a LinearLayout root. Inflation and binding are split so the same lookup runs
 * whether the tree was just inflated or already existed. inflate parses the layout, optionally
 * attaches it, then calls bind, which resolves each id in turn and builds the instance only if
 * every view is present.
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

public final class DialogConfirmDeletionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnConfirmDeletionDelete;

  @NonNull
  public final TextView tvConfirmDeletionCancel;

  @NonNull
  public final TextView tvConfirmDeletionQuestion;

  @NonNull
  public final TextView tvConfirmDeletionTitle;

  /**
   * Stores the references as given; null checks happen in bind before this runs.
   */
  private DialogConfirmDeletionBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnConfirmDeletionDelete,
      @NonNull TextView tvConfirmDeletionCancel, @NonNull TextView tvConfirmDeletionQuestion,
      @NonNull TextView tvConfirmDeletionTitle) {
    this.rootView = rootView;
    this.btnConfirmDeletionDelete = btnConfirmDeletionDelete;
    this.tvConfirmDeletionCancel = tvConfirmDeletionCancel;
    this.tvConfirmDeletionQuestion = tvConfirmDeletionQuestion;
    this.tvConfirmDeletionTitle = tvConfirmDeletionTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogConfirmDeletionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogConfirmDeletionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent gives the root layout parameters matching that container even when
    // attachToParent is false and the root is never added.
    View root = inflater.inflate(R.layout.dialog_confirm_deletion, parent, false);
    // attachToParent true needs a non-null parent; with null, addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogConfirmDeletionBinding bind(@NonNull View rootView) {
    // A missing view breaks out with the id of the view that was not found.
    int id;
    missingId: {
      // Each lookup overwrites id before searching, so id always names the lookup in progress when
      // a break fires.
      id = R.id.btn_confirm_deletion_delete;
      AppCompatButton btnConfirmDeletionDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirmDeletionDelete == null) {
        break missingId;
      }

      id = R.id.tv_confirm_deletion_cancel;
      TextView tvConfirmDeletionCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirmDeletionCancel == null) {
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

      return new DialogConfirmDeletionBinding((LinearLayout) rootView, btnConfirmDeletionDelete,
          tvConfirmDeletionCancel, tvConfirmDeletionQuestion, tvConfirmDeletionTitle);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message, e.g. a
    // name ending in id/tv_confirm_deletion_title if that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
