/*
 * Collects the views of the fragment_bill_archive layout, whose root is a SwipeRefreshLayout, into
 * one object. Inflation always goes through bind, which finds four required children by ID in a
 * fixed order, throws naming the first one not found, and builds the instance; the root itself
 * fills billArchiveSwipeRefresh without a lookup.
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

public final class FragmentBillArchiveBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final LinearLayout billArchivePlaceholder;

  @NonNull
  public final RecyclerView billArchiveRecycler;

  /**
   * Holds the root view itself, the same object getRoot returns.
   */
  @NonNull
  public final SwipeRefreshLayout billArchiveSwipeRefresh;

  @NonNull
  public final ImageView imageView8;

  @NonNull
  public final TextView textView7;

  /**
   * Takes the root twice, once as rootView and once as billArchiveSwipeRefresh, matching the call
   * in bind.
   */
  private FragmentBillArchiveBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull LinearLayout billArchivePlaceholder, @NonNull RecyclerView billArchiveRecycler,
      @NonNull SwipeRefreshLayout billArchiveSwipeRefresh, @NonNull ImageView imageView8,
      @NonNull TextView textView7) {
    this.rootView = rootView;
    this.billArchivePlaceholder = billArchivePlaceholder;
    this.billArchiveRecycler = billArchiveRecycler;
    this.billArchiveSwipeRefresh = billArchiveSwipeRefresh;
    this.imageView8 = imageView8;
    this.textView7 = textView7;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBillArchiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBillArchiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only shapes the root's LayoutParams here; adding it to the parent is
    // left to the branch below so the returned view stays the layout root.
    View root = inflater.inflate(R.layout.fragment_bill_archive, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBillArchiveBinding bind(@NonNull View rootView) {
    // The first missing view breaks out to the error below.
    int id;
    missingId: {
      id = R.id.bill_archive_placeholder;
      LinearLayout billArchivePlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (billArchivePlaceholder == null) {
        break missingId;
      }

      id = R.id.bill_archive_recycler;
      RecyclerView billArchiveRecycler = ViewBindings.findChildViewById(rootView, id);
      if (billArchiveRecycler == null) {
        break missingId;
      }

      // No ID check here: the root is the view, and a root of another class throws
      // ClassCastException.
      SwipeRefreshLayout billArchiveSwipeRefresh = (SwipeRefreshLayout) rootView;

      id = R.id.imageView8;
      ImageView imageView8 = ViewBindings.findChildViewById(rootView, id);
      if (imageView8 == null) {
        break missingId;
      }

      id = R.id.textView7;
      TextView textView7 = ViewBindings.findChildViewById(rootView, id);
      if (textView7 == null) {
        break missingId;
      }

      return new FragmentBillArchiveBinding((SwipeRefreshLayout) rootView, billArchivePlaceholder,
          billArchiveRecycler, billArchiveSwipeRefresh, imageView8, textView7);
    }
    // Reached only through a break; id still holds the failed lookup, for example R.id.imageView8
    // when that child is absent, and getResourceName gives its full package:type/name string.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
