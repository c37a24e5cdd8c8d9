/*
 * Binds a bill-offline modal: a FrameLayout root holding approve and close buttons, a content
 * ConstraintLayout, a progress bar and two numbered texts. inflate creates the layout detached,
 * adds it to a parent when asked, and binds the root. bind looks up the six children by id, in the
 * same order the constructor takes them, and either returns a binding with all of them or throws,
 * naming the first id it did not find.
 */
package com.ub.smartresident.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ub.smartresident.R;

public final class ModalBillOfflineBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatButton billOfflineApprove;

  @NonNull
  public final AppCompatButton billOfflineClose;

  @NonNull
  public final ConstraintLayout billOfflineContent;

  /**
   * The progress bar and billOfflineContent are separate required lookups; bind returns nothing
   * unless both exist, regardless of which one a caller later shows.
   */
  @NonNull
  public final ProgressBar billOfflineProgress;

  @NonNull
  public final TextView textView29;

  @NonNull
  public final TextView textView30;

  /**
   * The constructor is private, so every instance passes through bind's checks. The two
   * AppCompatButton and two TextView parameters sit side by side, so reordering arguments would
   * still compile but swap the views.
   */
  private ModalBillOfflineBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatButton billOfflineApprove, @NonNull AppCompatButton billOfflineClose,
      @NonNull ConstraintLayout billOfflineContent, @NonNull ProgressBar billOfflineProgress,
      @NonNull TextView textView29, @NonNull TextView textView30) {
    this.rootView = rootView;
    this.billOfflineApprove = billOfflineApprove;
    this.billOfflineClose = billOfflineClose;
    this.billOfflineContent = billOfflineContent;
    this.billOfflineProgress = billOfflineProgress;
    this.textView29 = textView29;
    this.textView30 = textView30;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the FrameLayout cast in bind, the same view that inflate created or that the caller
    // passed to bind.
    return rootView;
  }

  @NonNull
  public static ModalBillOfflineBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root's layout attributes have no
    // container to resolve against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModalBillOfflineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the parent only supplies layout parameters. The addView below
    // does the attaching and requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.modal_bill_offline, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModalBillOfflineBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is assigned before each search, so a break keeps the failing id. For example, if
    // textView30 is missing, five lookups succeed, the sixth breaks with id still set to
    // R.id.textView30, and the message names it.
    missingId: {
      id = R.id.bill_offline_approve;
      AppCompatButton billOfflineApprove = ViewBindings.findChildViewById(rootView, id);
      if (billOfflineApprove == null) {
        break missingId;
      }

      id = R.id.bill_offline_close;
      AppCompatButton billOfflineClose = ViewBindings.findChildViewById(rootView, id);
      if (billOfflineClose == null) {
        break missingId;
      }

      id = R.id.bill_offline_content;
      ConstraintLayout billOfflineContent = ViewBindings.findChildViewById(rootView, id);
      if (billOfflineContent == null) {
        break missingId;
      }

      id = R.id.bill_offline_progress;
      ProgressBar billOfflineProgress = ViewBindings.findChildViewById(rootView, id);
      if (billOfflineProgress == null) {
        break missingId;
      }

      id = R.id.textView29;
      TextView textView29 = ViewBindings.findChildViewById(rootView, id);
      if (textView29 == null) {
        break missingId;
      }

      id = R.id.textView30;
      TextView textView30 = ViewBindings.findChildViewById(rootView, id);
      if (textView30 == null) {
        break missingId;
      }

      // This is reached only after all six lookups succeed. The root cast comes last, so a
      // non-FrameLayout root throws ClassCastException rather than a missing-view error.
      return new ModalBillOfflineBinding((FrameLayout) rootView, billOfflineApprove, billOfflineClose,
          billOfflineContent, billOfflineProgress, textView29, textView30);
    }
    // Turns the numeric id into its resource name so the exception identifies the missing view
    // rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
