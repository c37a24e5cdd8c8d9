/*
 * Gives typed access to the views of the dialog_bid_edit_description layout. Either inflate
 * overload builds the tree and passes its root to bind, which finds one AppCompatEditText and one
 * TextView by id. It keeps them, with the root, in final fields that callers and getRoot read.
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

public final class DialogBidEditDescriptionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatEditText etDescription;

  @NonNull
  public final TextView tvSymbolCounter;

  private DialogBidEditDescriptionBinding(@NonNull LinearLayout rootView,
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
  public static DialogBidEditDescriptionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout parameters from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBidEditDescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here; attaching is left to the check below, so
    // attachToParent true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.dialog_bid_edit_description, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBidEditDescriptionBinding bind(@NonNull View rootView) {
    // A missing view breaks out with the id of the view that was not found.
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

      return new DialogBidEditDescriptionBinding((LinearLayout) rootView, etDescription,
          tvSymbolCounter);
    }
    // Example: with et_description present and tv_symbol_counter absent, id still holds
    // R.id.tv_symbol_counter at the break, so getResourceName puts that name in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
