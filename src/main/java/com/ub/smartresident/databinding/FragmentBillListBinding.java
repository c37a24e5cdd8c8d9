/*
 * Wraps the views of the fragment_bill_list layout, whose root is a SwipeRefreshLayout, in one
 * object with a field per view. The inflate overloads create the tree and call bind, which
 * searches for eight children by ID, raises a NullPointerException naming the first not found, and
 * otherwise constructs the binding. The root fills billListSwipeRefresh directly, so that field
 * and getRoot return the same view.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ub.smartresident.R;

import ru.telvolin.vdome.core.ui.custom.ProgressLayout;

public final class FragmentBillListBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final LinearLayout billListArchive;

  @NonNull
  public final LinearLayout billListPlaceholder;

  @NonNull
  public final RecyclerView billListRecycler;

  /**
   * Holds the root itself rather than a child; bind assigns it by cast, not by search.
   */
  @NonNull
  public final SwipeRefreshLayout billListSwipeRefresh;

  @NonNull
  public final ProgressLayout componentProgressControl;

  @NonNull
  public final ImageView imageView18;

  @NonNull
  public final ImageView imageView8;

  @NonNull
  public final TextView textView31;

  @NonNull
  public final TextView textView7;

  /**
   * Receives the root twice, as rootView and as billListSwipeRefresh, and several arguments share
   * a type, so the order bind passes them in must match this list exactly.
   */
  private FragmentBillListBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull LinearLayout billListArchive, @NonNull LinearLayout billListPlaceholder,
      @NonNull RecyclerView billListRecycler, @NonNull SwipeRefreshLayout billListSwipeRefresh,
      @NonNull ProgressLayout componentProgressControl, @NonNull ImageView imageView18,
      @NonNull ImageView imageView8, @NonNull TextView textView31, @NonNull TextView textView7) {
    this.rootView = rootView;
    this.billListArchive = billListArchive;
    this.billListPlaceholder = billListPlaceholder;
    this.billListRecycler = billListRecycler;
    this.billListSwipeRefresh = billListSwipeRefresh;
    this.componentProgressControl = componentProgressControl;
    this.imageView18 = imageView18;
    this.imageView8 = imageView8;
    this.textView31 = textView31;
    this.textView7 = textView7;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBillListBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBillListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeping attachToRoot false makes the call return the layout root rather than the parent,
    // which bind needs for its casts.
    View root = inflater.inflate(R.layout.fragment_bill_list, parent, false);
    if (attachToParent) {
      // parent must not be null here; a true flag with a null parent throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBillListBinding bind(@NonNull View rootView) {
    // The first missing view breaks out to the error below.
    int id;
    missingId: {
      id = R.id.bill_list_archive;
      LinearLayout billListArchive = ViewBindings.findChildViewById(rootView, id);
      if (billListArchive == null) {
        break missingId;
      }

      id = R.id.bill_list_placeholder;
      LinearLayout billListPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (billListPlaceholder == null) {
        break missingId;
      }

      id = R.id.bill_list_recycler;
      RecyclerView billListRecycler = ViewBindings.findChildViewById(rootView, id);
      if (billListRecycler == null) {
        break missingId;
      }

      // Needs no ID check because the root is the view; a root that is not a SwipeRefreshLayout
      // throws ClassCastException here, before the remaining lookups.
      SwipeRefreshLayout billListSwipeRefresh = (SwipeRefreshLayout) rootView;

      id = R.id.component_progress_control;
      ProgressLayout componentProgressControl = ViewBindings.findChildViewById(rootView, id);
      if (componentProgressControl == null) {
        break missingId;
      }

      // imageView18 is checked before imageView8 and textView31 before textView7, so with both
      // images missing the message names imageView18.
      id = R.id.imageView18;
      ImageView imageView18 = ViewBindings.findChildViewById(rootView, id);
      if (imageView18 == null) {
        break missingId;
      }

      id = R.id.imageView8;
      ImageView imageView8 = ViewBindings.findChildViewById(rootView, id);
      if (imageView8 == null) {
        break missingId;
      }

      id = R.id.textView31;
      TextView textView31 = ViewBindings.findChildViewById(rootView, id);
      if (textView31 == null) {
        break missingId;
      }

      id = R.id.textView7;
      TextView textView7 = ViewBindings.findChildViewById(rootView, id);
      if (textView7 == null) {
        break missingId;
      }

      return new FragmentBillListBinding((SwipeRefreshLayout) rootView, billListArchive,
          billListPlaceholder, billListRecycler, billListSwipeRefresh, componentProgressControl,
          imageView18, imageView8, textView31, textView7);
    }
    // For example, if only textView7 is absent, id is R.id.textView7 when the break happens and
    // the message ends with its package:type/name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
