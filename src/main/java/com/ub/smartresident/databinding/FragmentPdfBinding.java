/*
 * Binds the PDF screen layout, a ConstraintLayout root with six required child views. The inflate
 * overloads create the tree and delegate to bind, which looks up all six children in a fixed order
 * and stops at the first one that is absent. Either every public field is set to a non-null view
 * or no holder is created at all.
 */
package com.ub.smartresident.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ub.smartresident.R;

import ru.telvolin.vdome.core.ui.custom.ProgressLayout;

@SuppressWarnings("all")
public final class FragmentPdfBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buttonRetryPdf;

  @NonNull
  public final ProgressLayout componentProgressControl;

  @NonNull
  public final ConstraintLayout errorPdf;

  @NonNull
  public final LinearLayout pdfView;

  @NonNull
  public final TextView textViewErrorText;

  @NonNull
  public final Toolbar toolbarTermOfUse;

  private FragmentPdfBinding(@NonNull ConstraintLayout rootView, @NonNull Button buttonRetryPdf,
      @NonNull ProgressLayout componentProgressControl, @NonNull ConstraintLayout errorPdf,
      @NonNull LinearLayout pdfView, @NonNull TextView textViewErrorText,
      @NonNull Toolbar toolbarTermOfUse) {
    this.rootView = rootView;
    this.buttonRetryPdf = buttonRetryPdf;
    this.componentProgressControl = componentProgressControl;
    this.errorPdf = errorPdf;
    this.pdfView = pdfView;
    this.textViewErrorText = textViewErrorText;
    this.toolbarTermOfUse = toolbarTermOfUse;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPdfBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPdfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent but attaching by hand keeps the parent's layout parameters
    // while letting the caller choose whether to add the root; attachToParent true requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_pdf, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPdfBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in field order and each overwrites id before searching, so a break leaves id
      // naming exactly the missing view; if both buttonRetryPdf and toolbarTermOfUse were absent,
      // only buttonRetryPdf is reported because the later lookups never run.
      id = R.id.buttonRetryPdf;
      Button buttonRetryPdf = ViewBindings.findChildViewById(rootView, id);
      if (buttonRetryPdf == null) {
        break missingId;
      }

      id = R.id.component_progress_control;
      ProgressLayout componentProgressControl = ViewBindings.findChildViewById(rootView, id);
      if (componentProgressControl == null) {
        break missingId;
      }

      id = R.id.errorPdf;
      // errorPdf and textViewErrorText are each searched from the root, so the text view is found
      // whether or not it sits inside the error container.
      ConstraintLayout errorPdf = ViewBindings.findChildViewById(rootView, id);
      if (errorPdf == null) {
        break missingId;
      }

      id = R.id.pdfView;
      LinearLayout pdfView = ViewBindings.findChildViewById(rootView, id);
      if (pdfView == null) {
        break missingId;
      }

      id = R.id.textViewErrorText;
      TextView textViewErrorText = ViewBindings.findChildViewById(rootView, id);
      if (textViewErrorText == null) {
        break missingId;
      }

      id = R.id.toolbarTermOfUse;
      Toolbar toolbarTermOfUse = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTermOfUse == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded; the cast needs the layout's root element to
      // be a ConstraintLayout.
      return new FragmentPdfBinding((ConstraintLayout) rootView, buttonRetryPdf,
          componentProgressControl, errorPdf, pdfView, textViewErrorText, toolbarTermOfUse);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
