/*
 * Wraps dialog_bid_create_description: a LinearLayout root with an AppCompatEditText for the
 * description and a TextView for a symbol counter. inflate inflates the layout and passes it to
 * bind, which finds both views by id or throws naming the first missing one.
 */
package com.ub.smartresident.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ub.smartresident.R;

public final class DialogBidCreateDescriptionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatEditText etDescription;

  @NonNull
  public final TextView tvSymbolCounter;

  /**
   * Only bind calls this, after both children have been found.
   */
  private DialogBidCreateDescriptionBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatEditText etDescription, @NonNull TextView tvSymbolCounter) {
    this.rootView = rootView;
    this.etDescription = etDescription;
    this.tvSymbolCounter = tvSymbolCounter;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBidCreateDescriptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBidCreateDescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies layout params because attachToRoot is false; attaching
    // happens below and needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_bid_create_description, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBidCreateDescriptionBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so after a break it names the absent view. The edit text is
    // checked before the counter.
    int id;
    missingId: {
      id = R.id.et_description;
      AppCompatEditText etDescription = ViewBindings.findChildViewById(rootView, id);
      if (etDescription == null) {
        break missingId;
      }

      id = R.id.tv_symbol_counter;
      TextView tvSymbolCounter = ViewBindings.findChildViewById(rootView, id);
      if (tvSymbolCounter == null) {
        break missingId;
      }

      // A root of any type other than LinearLayout throws ClassCastException here.
      return new DialogBidCreateDescriptionBinding((LinearLayout) rootView, etDescription,
          tvSymbolCounter);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
