/*
 * Wraps delete_event_dialog: a LinearLayout root with a title TextView and two AppCompatButtons,
 * tvNo and tvYes. inflate inflates the layout and hands it to bind, which finds each view by id
 * and returns the binding, or throws naming the first missing id.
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

public final class DeleteEventDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Although the name starts with tv, the field's type is AppCompatButton, and the view in the
   * layout must match it.
   */
  @NonNull
  public final AppCompatButton tvNo;

  @NonNull
  public final TextView tvTitleDelete;

  @NonNull
  public final AppCompatButton tvYes;

  private DeleteEventDialogBinding(@NonNull LinearLayout rootView, @NonNull AppCompatButton tvNo,
      @NonNull TextView tvTitleDelete, @NonNull AppCompatButton tvYes) {
    this.rootView = rootView;
    this.tvNo = tvNo;
    this.tvTitleDelete = tvTitleDelete;
    this.tvYes = tvYes;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeleteEventDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeleteEventDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so parent only shapes the root's layout params; addView below attaches
    // it, and that requires parent to be non-null.
    View root = inflater.inflate(R.layout.delete_event_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeleteEventDialogBinding bind(@NonNull View rootView) {
    // id holds the view being searched for, so breaking out reports that one. The order is tv_no,
    // tv_title_delete, tv_yes.
    int id;
    missingId: {
      id = R.id.tv_no;
      AppCompatButton tvNo = ViewBindings.findChildViewById(rootView, id);
      if (tvNo == null) {
        break missingId;
      }

      id = R.id.tv_title_delete;
      TextView tvTitleDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleDelete == null) {
        break missingId;
      }

      id = R.id.tv_yes;
      AppCompatButton tvYes = ViewBindings.findChildViewById(rootView, id);
      if (tvYes == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new DeleteEventDialogBinding((LinearLayout) rootView, tvNo, tvTitleDelete, tvYes);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
