/*
 * Binds the playback-speed dialog layout, a LinearLayout root with five TextViews, to a holder of
 * typed references. inflate creates the tree, attaches it only when asked, and then calls bind.
 * bind resolves every required id before constructing the holder, so a returned instance never has
 * a null field.
 */
package com.ub.smartresident.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ub.smartresident.R;

public final class FragmentChangeSpeedDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tv16x;

  @NonNull
  public final TextView tv1x;

  @NonNull
  public final TextView tv2x;

  @NonNull
  public final TextView tv4x;

  @NonNull
  public final TextView tv8x;

  private FragmentChangeSpeedDialogBinding(@NonNull LinearLayout rootView, @NonNull TextView tv16x,
      @NonNull TextView tv1x, @NonNull TextView tv2x, @NonNull TextView tv4x,
      @NonNull TextView tv8x) {
    this.rootView = rootView;
    this.tv16x = tv16x;
    this.tv1x = tv1x;
    this.tv2x = tv2x;
    this.tv4x = tv4x;
    this.tv8x = tv8x;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChangeSpeedDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChangeSpeedDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that attaching stays under the attachToParent flag. A true flag with
    // a null parent throws in addView.
    View root = inflater.inflate(R.layout.fragment_change_speed_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChangeSpeedDialogBinding bind(@NonNull View rootView) {
    // Lookups run in the order tv_16x, tv_1x, tv_2x, tv_4x, tv_8x, and the first failure ends the
    // search. If tv_2x and tv_8x are both missing, the exception names tv_2x.
    int id;
    missingId: {
      id = R.id.tv_16x;
      TextView tv16x = ViewBindings.findChildViewById(rootView, id);
      if (tv16x == null) {
        break missingId;
      }

      id = R.id.tv_1x;
      TextView tv1x = ViewBindings.findChildViewById(rootView, id);
      if (tv1x == null) {
        break missingId;
      }

      id = R.id.tv_2x;
      TextView tv2x = ViewBindings.findChildViewById(rootView, id);
      if (tv2x == null) {
        break missingId;
      }

      id = R.id.tv_4x;
      TextView tv4x = ViewBindings.findChildViewById(rootView, id);
      if (tv4x == null) {
        break missingId;
      }

      id = R.id.tv_8x;
      TextView tv8x = ViewBindings.findChildViewById(rootView, id);
      if (tv8x == null) {
        break missingId;
      }

      // The layout's root must be a LinearLayout, otherwise this cast throws ClassCastException.
      return new FragmentChangeSpeedDialogBinding((LinearLayout) rootView, tv16x, tv1x, tv2x, tv4x,
          tv8x);
    }
    // getResourceName gives the id's full package:type/entry name, so the message points to the
    // exact missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
