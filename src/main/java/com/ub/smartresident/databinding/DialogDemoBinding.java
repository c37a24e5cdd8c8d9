/*
 * Wraps the dialog_demo layout so callers get its LinearLayout root, a close ImageView and a text
 * view as typed fields. Both inflate overloads end in bind, which looks up each child once by ID.
 * bind either returns an instance whose views are all non-null or throws, so callers never need
 * null checks on the fields.
 */
package com.ub.smartresident.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ub.smartresident.R;

public final class DialogDemoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCloseDemo;

  @NonNull
  public final TextView tvDemoText;

  private DialogDemoBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivCloseDemo,
      @NonNull TextView tvDemoText) {
    this.rootView = rootView;
    this.ivCloseDemo = ivCloseDemo;
    this.tvDemoText = tvDemoText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDemoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDemoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflated layout as the returned view, while a non-null parent still
    // supplies its layout params. Attaching happens on the next lines instead, and a true
    // attachToParent with a null parent throws at addView.
    View root = inflater.inflate(R.layout.dialog_demo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDemoBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.iv_close_demo;
      ImageView ivCloseDemo = ViewBindings.findChildViewById(rootView, id);
      if (ivCloseDemo == null) {
        break missingId;
      }

      id = R.id.tv_demo_text;
      TextView tvDemoText = ViewBindings.findChildViewById(rootView, id);
      if (tvDemoText == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a LinearLayout.
      return new DialogDemoBinding((LinearLayout) rootView, ivCloseDemo, tvDemoText);
    }
    // Turns the number left by the break into a resource name. For example, with iv_close_demo
    // present but tv_demo_text absent, the message names tv_demo_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
