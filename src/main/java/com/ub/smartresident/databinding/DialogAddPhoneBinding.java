/*
 * Holds the views of dialog_add_phone so callers can reach the confirm button and the two texts
 * without searching the tree again. inflate inflates the layout, optionally adds it to a parent,
 * and passes the root to bind. bind looks up the button first and then the cancel and question
 * texts, stopping at the first missing id and throwing NullPointerException with that id's
 * resource name.
 */
package com.ub.smartresident.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ub.smartresident.R;

import ru.telvolin.design.Button;

/**
 * Binding for dialog_add_phone: a LinearLayout root with a Button from ru.telvolin.design and two
 * TextViews, all required.
 */
public final class DialogAddPhoneBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is ru.telvolin.design.Button, not android.widget.Button; the layout view must be that type, or
   * bind throws ClassCastException.
   */
  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final TextView tvConfirmDeletionCancel;

  @NonNull
  public final TextView tvConfirmDeletionQuestion;

  /**
   * Private, so bind is the only way to obtain an instance.
   */
  private DialogAddPhoneBinding(@NonNull LinearLayout rootView, @NonNull Button btnConfirm,
      @NonNull TextView tvConfirmDeletionCancel, @NonNull TextView tvConfirmDeletionQuestion) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.tvConfirmDeletionCancel = tvConfirmDeletionCancel;
    this.tvConfirmDeletionQuestion = tvConfirmDeletionQuestion;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAddPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root carries no parent layout params until it is added to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAddPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false; when attachToParent is set, the root is added by addView
    // below, which requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_add_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAddPhoneBinding bind(@NonNull View rootView) {
    // id is assigned before each lookup, so the code after the labeled block can name whichever
    // view was absent.
    int id;
    missingId: {
      id = R.id.btn_confirm;
      Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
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

      // A root that is not a LinearLayout throws ClassCastException.
      return new DialogAddPhoneBinding((LinearLayout) rootView, btnConfirm, tvConfirmDeletionCancel,
          tvConfirmDeletionQuestion);
    }
    // The message uses the full resource name of the missing id rather than its int value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
