/*
 * Wraps the item_event_period layout: a LinearLayout root containing a TextView, a RecyclerView
 * and a ConstraintLayout, each exposed as a public field. Both inflate overloads end in bind,
 * which finds clNoEvents, rvDates and tvPeriodText in that order. It constructs the binding only
 * when all three exist, so the fields are never null. The class only holds references; it sets no
 * adapter, text or visibility.
 */
package com.ub.smartresident.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ub.smartresident.R;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/** A view binding implementation for {@code R.layout.item_event_period}. */
@SuppressWarnings({"NullabilityAnnotation", "ResultOfMethodCallIgnored"})
public final class ItemEventPeriodBinding implements ViewBinding {
  // Returned by getRoot. bind casts the given root to LinearLayout, so another root type throws a
  // ClassCastException.
  @NotNull
  private final LinearLayout rootView;

  @NotNull
  public final ConstraintLayout clNoEvents;

  @NotNull
  public final RecyclerView rvDates;

  @NotNull
  public final TextView tvPeriodText;

  private ItemEventPeriodBinding(@NotNull LinearLayout rootView,
      @NotNull ConstraintLayout clNoEvents, @NotNull RecyclerView rvDates,
      @NotNull TextView tvPeriodText) {
    this.rootView = rootView;
    this.clNoEvents = clNoEvents;
    this.rvDates = rvDates;
    this.tvPeriodText = tvPeriodText;
  }

  @Override
  @NotNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NotNull
  public static ItemEventPeriodBinding inflate(@NotNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NotNull
  public static ItemEventPeriodBinding inflate(@NotNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the layout root that bind expects. When attachToParent
    // is true the root is added below, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.item_event_period, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NotNull
  public static ItemEventPeriodBinding bind(@NotNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    // Lookups run in field order, and the first null breaks here with id left at that view's ID.
    // For example, a missing rvDates gives a message naming rvDates after clNoEvents was already
    // found.
    missingId: {
      id = R.id.clNoEvents;
      // findChildViewById searches the root's children only, so the root itself never matches.
      ConstraintLayout clNoEvents = ViewBindings.findChildViewById(rootView, id);
      if (clNoEvents == null) {
        break missingId;
      }

      id = R.id.rvDates;
      RecyclerView rvDates = ViewBindings.findChildViewById(rootView, id);
      if (rvDates == null) {
        break missingId;
      }

      id = R.id.tvPeriodText;
      TextView tvPeriodText = ViewBindings.findChildViewById(rootView, id);
      if (tvPeriodText == null) {
        break missingId;
      }

      return new ItemEventPeriodBinding((LinearLayout) rootView, clNoEvents, rvDates, tvPeriodText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
