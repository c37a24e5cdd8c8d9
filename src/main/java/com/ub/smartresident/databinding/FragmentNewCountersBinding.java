/*
 * Holds typed references for the counters layout under a LinearLayout root. Its bound views are a
 * toolbar, a view pager, a nested scroll area, a recycler, a progress layout and two date text
 * views. inflate creates the tree from R.layout.fragment_new_counters and passes its root to bind.
 * bind requires all seven children and throws on the first one absent.
 */
package com.ub.smartresident.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.ub.smartresident.R;

import ru.telvolin.design.Toolbar;

public final class FragmentNewCountersBinding implements ViewBinding {
  /**
   * Private root, exposed only through getRoot as a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Looked up by its own id and stored separately from recycler; each is a distinct required view.
   */
  @NonNull
  public final NestedScrollView nsRecycler;

  @NonNull
  public final LinearLayout progressLayout;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvItemCountersMeterDate;

  @NonNull
  public final TextView tvItemCountersMeterDateInfo;

  @NonNull
  public final ViewPager2 vpCounters;

  private FragmentNewCountersBinding(@NonNull LinearLayout rootView,
      @NonNull NestedScrollView nsRecycler, @NonNull LinearLayout progressLayout,
      @NonNull RecyclerView recycler, @NonNull Toolbar toolbar,
      @NonNull TextView tvItemCountersMeterDate, @NonNull TextView tvItemCountersMeterDateInfo,
      @NonNull ViewPager2 vpCounters) {
    this.rootView = rootView;
    this.nsRecycler = nsRecycler;
    this.progressLayout = progressLayout;
    this.recycler = recycler;
    this.toolbar = toolbar;
    this.tvItemCountersMeterDate = tvItemCountersMeterDate;
    this.tvItemCountersMeterDateInfo = tvItemCountersMeterDateInfo;
    this.vpCounters = vpCounters;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNewCountersBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent, so the root is returned unattached and without layout params
    // from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewCountersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs layout params during inflation. Attachment happens here, and only
    // when attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_new_counters, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNewCountersBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup records its id first, so a break from this block leaves id pointing at the
    // missing view. If the toolbar were missing, the error would name toolbar even though the
    // three views before it were found.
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

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_item_counters_meter_date;
      TextView tvItemCountersMeterDate = ViewBindings.findChildViewById(rootView, id);
      if (tvItemCountersMeterDate == null) {
        break missingId;
      }

      id = R.id.tv_item_counters_meter_date_info;
      TextView tvItemCountersMeterDateInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvItemCountersMeterDateInfo == null) {
        break missingId;
      }

      id = R.id.vp_counters;
      ViewPager2 vpCounters = ViewBindings.findChildViewById(rootView, id);
      if (vpCounters == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeed; the cast requires the root to be a
      // LinearLayout.
      return new FragmentNewCountersBinding((LinearLayout) rootView, nsRecycler, progressLayout,
          recycler, toolbar, tvItemCountersMeterDate, tvItemCountersMeterDateInfo, vpCounters);
    }
    // Builds the exception text from the resource name of the id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
