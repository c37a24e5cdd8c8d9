/*
 * Wraps the fab_tnps layout, a RelativeLayout root containing a FloatingActionLayout and a close
 * ImageView. inflate creates the tree and hands it to bind. bind finds the two children among the
 * root's descendants and throws with the missing ID's resource name if either is absent. The root
 * is exposed twice, through getRoot and through customFabLl.
 */
package com.ub.smartresident.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.robertlevonyan.views.customfloatingactionbutton.FloatingActionLayout;
import com.ub.smartresident.R;

public final class FabTnpsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FloatingActionLayout customFABL;

  /**
   * Holds the same object as rootView, so both references change the one view.
   */
  @NonNull
  public final RelativeLayout customFabLl;

  @NonNull
  public final ImageView fabClose;

  private FabTnpsBinding(@NonNull RelativeLayout rootView,
      @NonNull FloatingActionLayout customFABL, @NonNull RelativeLayout customFabLl,
      @NonNull ImageView fabClose) {
    this.rootView = rootView;
    this.customFABL = customFABL;
    this.customFabLl = customFabLl;
    this.fabClose = fabClose;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FabTnpsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root is returned detached and the caller must add it to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FabTnpsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fab_tnps, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FabTnpsBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.customFABL;
      FloatingActionLayout customFABL = ViewBindings.findChildViewById(rootView, id);
      if (customFABL == null) {
        break missingId;
      }

      // Not looked up by ID: the root itself is reused, so a root that is not a RelativeLayout
      // fails here with ClassCastException before fab_close is checked.
      RelativeLayout customFabLl = (RelativeLayout) rootView;

      id = R.id.fab_close;
      ImageView fabClose = ViewBindings.findChildViewById(rootView, id);
      if (fabClose == null) {
        break missingId;
      }

      return new FabTnpsBinding((RelativeLayout) rootView, customFABL, customFabLl, fabClose);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
