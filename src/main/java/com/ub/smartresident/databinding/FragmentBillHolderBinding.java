/*
 * Binds the fragment_bill_holder layout, a LinearLayout root with a RecyclerView, a TabLayout and
 * a CustomViewPager, into one object. The inflate overloads build the tree and bind looks up the
 * three children by ID in a fixed order, building the binding only if all are found.
 */
package com.ub.smartresident.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;
import com.ub.smartresident.R;
import com.ub.smartresident.views.CustomViewPager;

public final class FragmentBillHolderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final CustomViewPager viewPager;

  /**
   * Private; instances come only from bind, so all three child fields are non-null.
   */
  private FragmentBillHolderBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView recycler,
      @NonNull TabLayout tabs, @NonNull CustomViewPager viewPager) {
    this.rootView = rootView;
    this.recycler = recycler;
    this.tabs = tabs;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBillHolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBillHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the method gets the inflated root, not the parent, and can pass
    // it to bind.
    View root = inflater.inflate(R.layout.fragment_bill_holder, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBillHolderBinding bind(@NonNull View rootView) {
    // The first missing view breaks out to the error below.
    int id;
    missingId: {
      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.tabs;
      TabLayout tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      // The generic lookup result is assigned to CustomViewPager; a view of an unrelated class
      // under this ID throws ClassCastException.
      id = R.id.view_pager;
      CustomViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new FragmentBillHolderBinding((LinearLayout) rootView, recycler, tabs, viewPager);
    }
    // For example, a layout without R.id.tabs yields a message ending in the full resource name of
    // tabs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
