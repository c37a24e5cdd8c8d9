/*
 * Turns the dialog_write_dev layout into a typed holder of its root LinearLayout and four required
 * children. Either inflate overload builds the view tree and passes it to bind. bind resolves the
 * children by ID and returns a binding only when all four exist, so the public fields are never
 * null on a returned instance; otherwise it throws.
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

public final class DialogWriteDevBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnSendEmail;

  @NonNull
  public final AppCompatButton btnWriteDev;

  @NonNull
  public final TextView tvConfirmDeletionQuestion;

  @NonNull
  public final TextView tvConfirmDeletionTitle;

  /**
   * Private, so instances come only from bind, which passes in views it has already checked for
   * null.
   */
  private DialogWriteDevBinding(@NonNull LinearLayout rootView, @NonNull TextView btnSendEmail,
      @NonNull AppCompatButton btnWriteDev, @NonNull TextView tvConfirmDeletionQuestion,
      @NonNull TextView tvConfirmDeletionTitle) {
    this.rootView = rootView;
    this.btnSendEmail = btnSendEmail;
    this.btnWriteDev = btnWriteDev;
    this.tvConfirmDeletionQuestion = tvConfirmDeletionQuestion;
    this.tvConfirmDeletionTitle = tvConfirmDeletionTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWriteDevBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so layout_ attributes on the root have no container to resolve
    // against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWriteDevBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout root rather than the
    // parent; attaching is done by hand below.
    View root = inflater.inflate(R.layout.dialog_write_dev, parent, false);
    if (attachToParent) {
      // A non-null parent is required whenever attachToParent is true; a null parent here throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWriteDevBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // A break leaves id holding the lookup that failed; if btn_write_dev is absent, id is still
    // R.id.btn_write_dev when the message is built below.
    missingId: {
      id = R.id.btn_send_email;
      TextView btnSendEmail = ViewBindings.findChildViewById(rootView, id);
      if (btnSendEmail == null) {
        break missingId;
      }

      id = R.id.btn_write_dev;
      AppCompatButton btnWriteDev = ViewBindings.findChildViewById(rootView, id);
      if (btnWriteDev == null) {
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

      // The cast assumes the layout root is a LinearLayout; any other root type throws
      // ClassCastException.
      return new DialogWriteDevBinding((LinearLayout) rootView, btnSendEmail, btnWriteDev,
          tvConfirmDeletionQuestion, tvConfirmDeletionTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
