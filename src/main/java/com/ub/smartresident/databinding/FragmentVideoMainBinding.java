/*
 * Binds the fragment_video_main layout: a RelativeLayout root holding a Button, a LinearLayout, a
 * RecyclerView, an ImageButton and a TextView. inflate creates the tree and delegates to bind.
 * bind finds the five children by id in a fixed order and builds the binding through the private
 * constructor. If any child is absent, it throws a NullPointerException naming the first missing
 * id.
 */
package com.ub.smartresident.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ub.smartresident.R;

public final class FragmentVideoMainBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button bottomButton;

  @NonNull
  public final LinearLayout progressLayout;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final ImageButton sbDownload;

  @NonNull
  public final TextView txtDownload;

  /**
   * Only bind calls this constructor. It assigns each found view once to a final field, so the
   * references stay fixed for the binding's life.
   */
  private FragmentVideoMainBinding(@NonNull RelativeLayout rootView, @NonNull Button bottomButton,
      @NonNull LinearLayout progressLayout, @NonNull RecyclerView recycler,
      @NonNull ImageButton sbDownload, @NonNull TextView txtDownload) {
    this.rootView = rootView;
    this.bottomButton = bottomButton;
    this.progressLayout = progressLayout;
    this.recycler = recycler;
    this.sbDownload = sbDownload;
    this.txtDownload = txtDownload;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVideoMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVideoMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached so that bind receives the layout root. When a parent is
    // given, it still sets the root's layout params.
    View root = inflater.inflate(R.layout.fragment_video_main, parent, false);
    // When attachToParent is true, the parent must not be null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVideoMainBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so the failure message can name the missing view.
    int id;
    missingId: {
      // Children are checked in this order. For example, if bottom_button and txt_download are
      // both absent, the message names only bottom_button.
      id = R.id.bottom_button;
      Button bottomButton = ViewBindings.findChildViewById(rootView, id);
      if (bottomButton == null) {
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

      id = R.id.sb_download;
      ImageButton sbDownload = ViewBindings.findChildViewById(rootView, id);
      if (sbDownload == null) {
        break missingId;
      }

      id = R.id.txt_download;
      TextView txtDownload = ViewBindings.findChildViewById(rootView, id);
      if (txtDownload == null) {
        break missingId;
      }

      // All five children are non-null by this point. The root cast throws a ClassCastException if
      // the layout's top view is not a RelativeLayout.
      return new FragmentVideoMainBinding((RelativeLayout) rootView, bottomButton, progressLayout,
          recycler, sbDownload, txtDownload);
    }
    // Only reached by a break, so id always holds the id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
