/*
 * Binds the dialog_event_detail layout: a back ImageView, a progress LinearLayout and a
 * RecyclerView found by ID, plus the root itself. Both inflate overloads route through bind. bind
 * checks the three children in order and either returns a fully populated instance or throws
 * naming the first absent one.
 */
package com.ub.smartresident.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ub.smartresident.R;

public final class DialogEventDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout progressLayout;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final LinearLayout rlEvents;

  private DialogEventDetailBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
      @NonNull LinearLayout progressLayout, @NonNull RecyclerView recycler,
      @NonNull LinearLayout rlEvents) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.progressLayout = progressLayout;
    this.recycler = recycler;
    this.rlEvents = rlEvents;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEventDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEventDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the layout's own root rather than the parent, so bind receives
    // the view it expects. The parent, when given, only contributes layout params here.
    // attachToParent set to true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.dialog_event_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEventDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.progress_layout;
      LinearLayout progressLayout = ViewBindings.findChildViewById(rootView, id);
      if (progressLayout == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      // No lookup is done for rlEvents: it is the root view itself. rlEvents and rootView
      // therefore refer to the same LinearLayout, and changes made through one are visible through
      // the other.
      LinearLayout rlEvents = (LinearLayout) rootView;

      // The cast throws ClassCastException if the layout root is not a LinearLayout.
      return new DialogEventDetailBinding((LinearLayout) rootView, ivBack, progressLayout, recycler,
          rlEvents);
    }
    // Reached only through a break, so id holds the first ID whose lookup returned null. For
    // example, a missing recycler reports recycler even though iv_back and progress_layout were
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
