/*
 * Binds the fragment_counters_new layout, whose LinearLayout root holds a scrollable recycler, a
 * progress container, a tab strip, a toolbar and a ViewPager2. Unlike the counter layouts above
 * it, this layout has no swipe-to-refresh root, so every public field comes from a lookup. Both
 * inflate methods pass through bind, which checks the six IDs in order and throws
 * NullPointerException naming the first absent one. The instance is built only when all are
 * present.
 */
package com.ub.smartresident.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.ub.smartresident.R;

import ru.telvolin.design.TabLayout;
import ru.telvolin.design.Toolbar;

public final class FragmentCountersNewBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is not one of the six looked-up fields, because the lookup searches
   * only below the root.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NestedScrollView nsRecycler;

  @NonNull
  public final LinearLayout progressLayout;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final TabLayout tlCounters;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ViewPager2 vpCounters;

  /**
   * Reachable only from bind, after every lookup has returned non-null.
   */
  private FragmentCountersNewBinding(@NonNull LinearLayout rootView,
      @NonNull NestedScrollView nsRecycler, @NonNull LinearLayout progressLayout,
      @NonNull RecyclerView recycler, @NonNull TabLayout tlCounters, @NonNull Toolbar toolbar,
      @NonNull ViewPager2 vpCounters) {
    this.rootView = rootView;
    this.nsRecycler = nsRecycler;
    this.progressLayout = progressLayout;
    this.recycler = recycler;
    this.tlCounters = tlCounters;
    this.toolbar = toolbar;
    this.vpCounters = vpCounters;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCountersNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCountersNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the call returns the inflated root instead of the parent.
    // The parent only supplies layout parameters.
    View root = inflater.inflate(R.layout.fragment_counters_new, parent, false);
    // Dereferences parent, so attachToParent true with a null parent throws NullPointerException
    // before any binding happens.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCountersNewBinding bind(@NonNull View rootView) {
    int id;
    // A break leaves id holding the ID that failed. The error path below reads it, so reordering
    // lookups changes which view is reported when several are missing.
    missingId: {
      id = R.id.ns_recycler;
      NestedScrollView nsRecycler = ViewBindings.findChildViewById(rootView, id);
      if (nsRecycler == null) {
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

      id = R.id.tl_counters;
      // TabLayout and Toolbar here are the ru.telvolin.design classes. A view of another class under
      // tl_counters or toolbar fails with ClassCastException on assignment.
      TabLayout tlCounters = ViewBindings.findChildViewById(rootView, id);
      if (tlCounters == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.vp_counters;
      ViewPager2 vpCounters = ViewBindings.findChildViewById(rootView, id);
      if (vpCounters == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here, after all lookups succeed. A root of another
      // class throws ClassCastException instead of the missing-view error.
      return new FragmentCountersNewBinding((LinearLayout) rootView, nsRecycler, progressLayout,
          recycler, tlCounters, toolbar, vpCounters);
    }
    // Resolves the failing id to its resource name for the exception message; no instance is
    // returned on this path.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
