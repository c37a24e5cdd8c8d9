/*
 * Binds the views of the item_video_full_new layout so that callers reach each child through a
 * typed public field instead of looking it up again. Both inflate overloads build the layout and
 * pass its root to bind. bind finds each required child by id and throws at the first one it
 * cannot find; when every child is found, it hands them all to the private constructor. The
 * resulting object holds view references and no other state, and getRoot returns the same
 * LinearLayout that bind received.
 */
package com.ub.smartresident.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.slider.Slider;
import com.ub.smartresident.R;

public final class ItemVideoFullNewBinding implements ViewBinding {
  /**
   * Set from the root that bind cast; archiveContainer is set from the same cast, so both fields
   * refer to one object.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout archiveContainer;

  @NonNull
  public final FrameLayout fullPlayer;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivForward;

  @NonNull
  public final ImageView ivFreezeFrameFull;

  @NonNull
  public final ImageView ivIntercomErrorStub;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final ImageView ivResize;

  @NonNull
  public final ImageView ivSound;

  @NonNull
  public final LinearLayout llIntercomErrorStub;

  /**
   * Declared as a Material Slider, so bind throws ClassCastException if the view with id seekBar
   * in this layout is of another type.
   */
  @NonNull
  public final Slider seekBar;

  @NonNull
  public final TextView tv2x;

  @NonNull
  public final TextView tvIntercomErrorStub;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null.
   */
  private ItemVideoFullNewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout archiveContainer, @NonNull FrameLayout fullPlayer,
      @NonNull ImageView ivBack, @NonNull ImageView ivForward, @NonNull ImageView ivFreezeFrameFull,
      @NonNull ImageView ivIntercomErrorStub, @NonNull ImageView ivPlay, @NonNull ImageView ivResize,
      @NonNull ImageView ivSound, @NonNull LinearLayout llIntercomErrorStub,
      @NonNull Slider seekBar, @NonNull TextView tv2x, @NonNull TextView tvIntercomErrorStub) {
    this.rootView = rootView;
    this.archiveContainer = archiveContainer;
    this.fullPlayer = fullPlayer;
    this.ivBack = ivBack;
    this.ivForward = ivForward;
    this.ivFreezeFrameFull = ivFreezeFrameFull;
    this.ivIntercomErrorStub = ivIntercomErrorStub;
    this.ivPlay = ivPlay;
    this.ivResize = ivResize;
    this.ivSound = ivSound;
    this.llIntercomErrorStub = llIntercomErrorStub;
    this.seekBar = seekBar;
    this.tv2x = tv2x;
    this.tvIntercomErrorStub = tvIntercomErrorStub;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVideoFullNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVideoFullNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from parent
    // while leaving attachment to the next step. Because addView is then called on parent,
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_video_full_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so the binding wraps the same root whether or not it was
    // attached.
    return bind(root);
  }

  @NonNull
  public static ItemVideoFullNewBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing one is reported.
    int id;
    // A failed lookup breaks out of this labelled block, skipping the return and landing on the
    // throw. At that point id still holds the id that was not found.
    missingId: {
      // The root layout itself serves as the archive container.
      LinearLayout archiveContainer = (LinearLayout) rootView;

      id = R.id.full_player;
      FrameLayout fullPlayer = ViewBindings.findChildViewById(rootView, id);
      if (fullPlayer == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_forward;
      ImageView ivForward = ViewBindings.findChildViewById(rootView, id);
      if (ivForward == null) {
        break missingId;
      }

      id = R.id.iv_freeze_frame_full;
      ImageView ivFreezeFrameFull = ViewBindings.findChildViewById(rootView, id);
      if (ivFreezeFrameFull == null) {
        break missingId;
      }

      id = R.id.iv_intercom_error_stub;
      ImageView ivIntercomErrorStub = ViewBindings.findChildViewById(rootView, id);
      if (ivIntercomErrorStub == null) {
        break missingId;
      }

      id = R.id.iv_play;
      ImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.iv_resize;
      ImageView ivResize = ViewBindings.findChildViewById(rootView, id);
      if (ivResize == null) {
        break missingId;
      }

      id = R.id.iv_sound;
      ImageView ivSound = ViewBindings.findChildViewById(rootView, id);
      if (ivSound == null) {
        break missingId;
      }

      id = R.id.ll_intercom_error_stub;
      LinearLayout llIntercomErrorStub = ViewBindings.findChildViewById(rootView, id);
      if (llIntercomErrorStub == null) {
        break missingId;
      }

      id = R.id.seekBar;
      Slider seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.tv_2x;
      TextView tv2x = ViewBindings.findChildViewById(rootView, id);
      if (tv2x == null) {
        break missingId;
      }

      id = R.id.tv_intercom_error_stub;
      TextView tvIntercomErrorStub = ViewBindings.findChildViewById(rootView, id);
      if (tvIntercomErrorStub == null) {
        break missingId;
      }

      // The same root object goes in twice, once as the root and once as archiveContainer.
      return new ItemVideoFullNewBinding((LinearLayout) rootView, archiveContainer, fullPlayer,
          ivBack, ivForward, ivFreezeFrameFull, ivIntercomErrorStub, ivPlay, ivResize, ivSound,
          llIntercomErrorStub, seekBar, tv2x, tvIntercomErrorStub);
    }
    // getResourceName returns the full name, so a missing iv_back gives "Missing required view
    // with ID: " followed by the package, ":id/iv_back".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
