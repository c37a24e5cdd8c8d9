/*
 * Binds a player container and two player surfaces, IvVideoLayout and VlcVideoLayout from the
 * player library. Both inflate overloads build the layout and pass its root to bind. bind finds
 * all three by id, throws naming the first that is missing, and only then casts the root and calls
 * the private constructor. The ids it uses are also looked up by ItemVideoLiveBinding.
 */
package com.ub.smartresident.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentarix.sdk.player.iv.IvVideoLayout;
import com.zentarix.sdk.player.vlc.VlcVideoLayout;
import com.ub.smartresident.R;

/**
 * Holds the player views of layout_camera_detail_zentarix_player. The root is a FrameLayout here,
 * unlike the LinearLayout roots of the item bindings.
 */
public final class LayoutCameraDetailZentarixPlayerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Required like vlcPlayerLayout, so the layout must contain both surfaces or bind throws.
   */
  @NonNull
  public final IvVideoLayout ivPlayerLayout;

  /**
   * A FrameLayout child found by id; it is separate from the root FrameLayout, which getRoot
   * returns.
   */
  @NonNull
  public final FrameLayout playerLayout;

  @NonNull
  public final VlcVideoLayout vlcPlayerLayout;

  /**
   * Private, so instances come only from bind, after all three lookups have succeeded.
   */
  private LayoutCameraDetailZentarixPlayerBinding(@NonNull FrameLayout rootView,
      @NonNull IvVideoLayout ivPlayerLayout, @NonNull FrameLayout playerLayout,
      @NonNull VlcVideoLayout vlcPlayerLayout) {
    this.rootView = rootView;
    this.ivPlayerLayout = ivPlayerLayout;
    this.playerLayout = playerLayout;
    this.vlcPlayerLayout = vlcPlayerLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCameraDetailZentarixPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCameraDetailZentarixPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params but the view is not attached here. attachToParent true then
    // calls addView on parent, which therefore must not be null.
    View root = inflater.inflate(R.layout.layout_camera_detail_zentarix_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCameraDetailZentarixPlayerBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing one is reported.
    int id;
    // A failed lookup leaves this block and reaches the throw, with id still naming the missing
    // view.
    missingId: {
      id = R.id.ivPlayerLayout;
      IvVideoLayout ivPlayerLayout = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayerLayout == null) {
        break missingId;
      }

      id = R.id.playerLayout;
      FrameLayout playerLayout = ViewBindings.findChildViewById(rootView, id);
      if (playerLayout == null) {
        break missingId;
      }

      id = R.id.vlcPlayerLayout;
      VlcVideoLayout vlcPlayerLayout = ViewBindings.findChildViewById(rootView, id);
      if (vlcPlayerLayout == null) {
        break missingId;
      }

      // The cast to FrameLayout happens only after all three views are found, so a root of another
      // type throws ClassCastException at this point.
      return new LayoutCameraDetailZentarixPlayerBinding((FrameLayout) rootView, ivPlayerLayout,
          playerLayout, vlcPlayerLayout);
    }
    // For example, a missing vlcPlayerLayout gives a message ending in ":id/vlcPlayerLayout".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
