/*
 * Binds the item_no_internet layout, a LinearLayout root with an android.widget.Button and a
 * TextView for the error state. inflate builds the tree and calls bind. bind finds the button and
 * then the text by id and returns the binding only if both exist. Otherwise it throws a
 * NullPointerException naming the first missing id.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ub.smartresident.R;

public final class ItemNoInternetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Plain android.widget.Button, unlike the ru.telvolin.design Button that ItemNoFlatsBinding
   * uses.
   */
  @NonNull
  public final Button errorInfoButton;

  @NonNull
  public final TextView errorInfoText;

  private ItemNoInternetBinding(@NonNull LinearLayout rootView, @NonNull Button errorInfoButton,
      @NonNull TextView errorInfoText) {
    this.rootView = rootView;
    this.errorInfoButton = errorInfoButton;
    this.errorInfoText = errorInfoText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNoInternetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNoInternetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so that inflate returns the layout root; the next step attaches it only when
    // asked.
    View root = inflater.inflate(R.layout.item_no_internet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNoInternetBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block; the last id tried is reported.
    int id;
    missingId: {
      // The button is checked first; if both views are missing, the message names
      // error_info_button.
      id = R.id.error_info_button;
      Button errorInfoButton = ViewBindings.findChildViewById(rootView, id);
      if (errorInfoButton == null) {
        break missingId;
      }

      id = R.id.error_info_text;
      TextView errorInfoText = ViewBindings.findChildViewById(rootView, id);
      if (errorInfoText == null) {
        break missingId;
      }

      return new ItemNoInternetBinding((LinearLayout) rootView, errorInfoButton, errorInfoText);
    }
    // Converts the failing id to its package:id/name string.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
