/*
 * Binds the dialog_pick_object layout: an add button, a close ImageView and a RecyclerView under a
 * LinearLayout root. Both inflate overloads call bind. bind finds each child by ID in a fixed
 * order and returns only when all three are found, otherwise it throws naming the first absent
 * one. The fields are final and set once in the private constructor, so an instance always refers
 * to the views found at bind time.
 */
package com.ub.smartresident.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ub.smartresident.R;

public final class DialogPickObjectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnPickObjectAdd;

  @NonNull
  public final ImageView ivPickObjectClose;

  @NonNull
  public final RecyclerView rvPickObject;

  private DialogPickObjectBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnPickObjectAdd, @NonNull ImageView ivPickObjectClose,
      @NonNull RecyclerView rvPickObject) {
    this.rootView = rootView;
    this.btnPickObjectAdd = btnPickObjectAdd;
    this.ivPickObjectClose = ivPickObjectClose;
    this.rvPickObject = rvPickObject;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPickObjectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPickObjectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false returns the inflated root, and a non-null parent only provides layout params. If
    // attachToParent is true, parent must not be null or addView throws.
    View root = inflater.inflate(R.layout.dialog_pick_object, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPickObjectBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      // Lookup order is button, close icon, list. If both the close icon and the list are absent,
      // the error names iv_pick_object_close because it is checked first.
      id = R.id.btn_pick_object_add;
      AppCompatButton btnPickObjectAdd = ViewBindings.findChildViewById(rootView, id);
      if (btnPickObjectAdd == null) {
        break missingId;
      }

      id = R.id.iv_pick_object_close;
      ImageView ivPickObjectClose = ViewBindings.findChildViewById(rootView, id);
      if (ivPickObjectClose == null) {
        break missingId;
      }

      id = R.id.rv_pick_object;
      RecyclerView rvPickObject = ViewBindings.findChildViewById(rootView, id);
      if (rvPickObject == null) {
        break missingId;
      }

      // The root cast requires a LinearLayout, otherwise ClassCastException is thrown.
      return new DialogPickObjectBinding((LinearLayout) rootView, btnPickObjectAdd, ivPickObjectClose,
          rvPickObject);
    }
    // id is the ID assigned just before the failing lookup, so the message names the view that
    // stopped the chain.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
