/*
 * Wraps the modal_pay_offline layout in typed fields for its two buttons and two text views. The
 * inflate overloads build the view tree from that layout and pass its root to bind. Callers that
 * inflated the layout themselves can call bind directly. bind either returns an instance with
 * every field filled or throws, so a built binding never carries a null view. getRoot hands back
 * the same root that bind received.
 */
package com.ub.smartresident.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ub.smartresident.R;

public final class ModalPayOfflineBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton modalAuditClose;

  @NonNull
  public final AppCompatButton modalAuditPayOnline;

  @NonNull
  public final TextView textView22;

  @NonNull
  public final TextView textView33;

  private ModalPayOfflineBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton modalAuditClose, @NonNull AppCompatButton modalAuditPayOnline,
      @NonNull TextView textView22, @NonNull TextView textView33) {
    this.rootView = rootView;
    this.modalAuditClose = modalAuditClose;
    this.modalAuditPayOnline = modalAuditPayOnline;
    this.textView22 = textView22;
    this.textView33 = textView33;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModalPayOfflineBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a container and stays detached
    // until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModalPayOfflineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with false so it can supply the root's layout params without attaching
    // it; attaching happens only on request below. When attachToParent is true, parent must not be
    // null, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.modal_pay_offline, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModalPayOfflineBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block with its id for the error below.
    int id;
    // Lookups run in the listed order, and id always holds the one being tried. If
    // modal_audit_close is found but modal_audit_pay_online is not, the break leaves id at
    // R.id.modal_audit_pay_online, and the message names that view.
    missingId: {
      id = R.id.modal_audit_close;
      AppCompatButton modalAuditClose = ViewBindings.findChildViewById(rootView, id);
      if (modalAuditClose == null) {
        break missingId;
      }

      id = R.id.modal_audit_pay_online;
      AppCompatButton modalAuditPayOnline = ViewBindings.findChildViewById(rootView, id);
      if (modalAuditPayOnline == null) {
        break missingId;
      }

      id = R.id.textView22;
      TextView textView22 = ViewBindings.findChildViewById(rootView, id);
      if (textView22 == null) {
        break missingId;
      }

      id = R.id.textView33;
      TextView textView33 = ViewBindings.findChildViewById(rootView, id);
      if (textView33 == null) {
        break missingId;
      }

      // The layout's root must be a ConstraintLayout, or this cast throws a ClassCastException.
      return new ModalPayOfflineBinding((ConstraintLayout) rootView, modalAuditClose,
          modalAuditPayOnline, textView22, textView33);
    }
    // Turns the numeric id into its full resource name so the error is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
