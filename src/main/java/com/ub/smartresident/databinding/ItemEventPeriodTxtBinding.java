/*
 * Wraps the item_event_period_txt layout, a LinearLayout root around one TextView exposed as
 * tvEventPeriod. inflate always hands its view to bind, which looks up tv_event_period and throws
 * when it is missing, so any instance holds a non-null text view.
 */
package com.ub.smartresident.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ub.smartresident.R;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/** A view binding implementation for {@code R.layout.item_event_period_txt}. */
@SuppressWarnings({"NullabilityAnnotation", "ResultOfMethodCallIgnored"})
public final class ItemEventPeriodTxtBinding implements ViewBinding {
  // Returned by getRoot. The cast in bind throws a ClassCastException if the root is not a
  // LinearLayout.
  @NotNull
  private final LinearLayout rootView;

  @NotNull
  public final TextView tvEventPeriod;

  private ItemEventPeriodTxtBinding(@NotNull LinearLayout rootView,
      @NotNull TextView tvEventPeriod) {
    this.rootView = rootView;
    this.tvEventPeriod = tvEventPeriod;
  }

  @Override
  @NotNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NotNull
  public static ItemEventPeriodTxtBinding inflate(@NotNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NotNull
  public static ItemEventPeriodTxtBinding inflate(@NotNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so bind receives the layout root. If attachToParent is true and
    // parent is null, the call fails at addView.
    View root = inflater.inflate(R.layout.item_event_period_txt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NotNull
  public static ItemEventPeriodTxtBinding bind(@NotNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    // Only one lookup can fail, so reaching the code after this block always means tv_event_period
    // was not found.
    missingId: {
      id = R.id.tv_event_period;
      TextView tvEventPeriod = ViewBindings.findChildViewById(rootView, id);
      if (tvEventPeriod == null) {
        break missingId;
      }

      return new ItemEventPeriodTxtBinding((LinearLayout) rootView, tvEventPeriod);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
