/*
 * Binds the fragment_create_bid layout so a caller gets its toolbar, title, message and cancel
 * texts, scroll container, recycler, progress container and bottom button as typed fields. Callers
 * either inflate the layout through one of the two inflate methods or hand an existing tree to
 * bind. Both routes end in bind, which runs eight lookups in a fixed order and throws
 * NullPointerException naming the first ID it cannot find. The instance is built only after all
 * eight succeed, so none of its fields is null.
 */
package com.ub.smartresident.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ub.smartresident.R;

import ru.telvolin.design.Button;

/**
 * Holds the eight required views of fragment_create_bid under a RelativeLayout root. bottomButton
 * is a ru.telvolin.design.Button and toolbar is an androidx.appcompat Toolbar.
 */
public final class FragmentCreateBidBinding implements ViewBinding {
  /**
   * Private and returned through getRoot. It is not found by lookup, since the search covers only
   * the root's descendants.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button bottomButton;

  @NonNull
  public final NestedScrollView nsScroll;

  @NonNull
  public final LinearLayout progressLayout;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView toolbarCancel;

  @NonNull
  public final TextView toolbarMessage;

  @NonNull
  public final TextView toolbarTitle;

  /**
   * Only bind calls this, and only after every argument has been found.
   */
  private FragmentCreateBidBinding(@NonNull RelativeLayout rootView,
      @NonNull Button bottomButton, @NonNull NestedScrollView nsScroll,
      @NonNull LinearLayout progressLayout, @NonNull RecyclerView recycler,
      @NonNull Toolbar toolbar, @NonNull TextView toolbarCancel,
      @NonNull TextView toolbarMessage, @NonNull TextView toolbarTitle) {
    this.rootView = rootView;
    this.bottomButton = bottomButton;
    this.nsScroll = nsScroll;
    this.progressLayout = progressLayout;
    this.recycler = recycler;
    this.toolbar = toolbar;
    this.toolbarCancel = toolbarCancel;
    this.toolbarMessage = toolbarMessage;
    this.toolbarTitle = toolbarTitle;
  }

  /**
   * Narrowed to RelativeLayout, so callers need no cast to reach RelativeLayout methods.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCreateBidBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCreateBidBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value the inflated root rather than the parent. The parent,
    // if given, only shapes the root's layout parameters.
    View root = inflater.inflate(R.layout.fragment_create_bid, parent, false);
    // Requires parent to be non-null here. The root is attached before bind runs, so a missing
    // view leaves it added to the parent when the exception propagates.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCreateBidBinding bind(@NonNull View rootView) {
    int id;
    // Each null lookup breaks here to the error path with id still set to that lookup's ID.
    // Lookups start with bottom_button and end with toolbar_title, so if both nsScroll and
    // toolbar_title were absent, only nsScroll would be named.
    missingId: {
      id = R.id.bottom_button;
      // The lookup result is cast to ru.telvolin.design.Button on assignment. A different view class
      // under bottom_button throws ClassCastException, not the missing-view error.
      Button bottomButton = ViewBindings.findChildViewById(rootView, id);
      if (bottomButton == null) {
        break missingId;
      }

      id = R.id.nsScroll;
      NestedScrollView nsScroll = ViewBindings.findChildViewById(rootView, id);
      if (nsScroll == null) {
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

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_cancel;
      // The three toolbar text views are searched across the whole subtree, so they are found at
      // any depth under the root.
      TextView toolbarCancel = ViewBindings.findChildViewById(rootView, id);
      if (toolbarCancel == null) {
        break missingId;
      }

      id = R.id.toolbar_message;
      TextView toolbarMessage = ViewBindings.findChildViewById(rootView, id);
      if (toolbarMessage == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      // The root cast happens only after all lookups succeed. A root that is not a RelativeLayout
      // throws ClassCastException at this point.
      return new FragmentCreateBidBinding((RelativeLayout) rootView, bottomButton, nsScroll,
          progressLayout, recycler, toolbar, toolbarCancel, toolbarMessage, toolbarTitle);
    }
    // getResourceName converts the failing id into a readable package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
