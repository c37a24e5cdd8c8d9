/*
 * Binds the views of the include_bids_disabled_placeholder layout by inflating it straight into a
 * caller-supplied parent and then treating that parent as the root. Because the layout's views
 * become children of parent, bind runs on parent and getRoot returns the parent, not a view of the
 * layout itself. bind requires three ids and throws a NullPointerException naming the first one
 * missing.
 */
package com.ub.smartresident.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ub.smartresident.R;

public final class IncludeBidsDisabledPlaceholderBinding implements ViewBinding {
  /**
   * A plain View rather than a layout class, since it holds whatever container the views were
   * inflated into or bind was given.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ConstraintLayout bidsDisabledPlaceholder;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final TextView textView20;

  private IncludeBidsDisabledPlaceholderBinding(@NonNull View rootView,
      @NonNull ConstraintLayout bidsDisabledPlaceholder, @NonNull ImageView imageView2,
      @NonNull TextView textView20) {
    this.rootView = rootView;
    this.bidsDisabledPlaceholder = bidsDisabledPlaceholder;
    this.imageView2 = imageView2;
    this.textView20 = textView20;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeBidsDisabledPlaceholderBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Gives a clear "parent" message up front, since this layout can only be inflated into an
    // existing container.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the content to parent; its return value is ignored because
    // the lookup below runs on parent.
    inflater.inflate(R.layout.include_bids_disabled_placeholder, parent);
    return bind(parent);
  }

  @NonNull
  public static IncludeBidsDisabledPlaceholderBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The placeholder container is found among parent's descendants, so it and getRoot are
      // different views.
      id = R.id.bids_disabled_placeholder;
      ConstraintLayout bidsDisabledPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (bidsDisabledPlaceholder == null) {
        break missingId;
      }

      id = R.id.imageView2;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.textView20;
      TextView textView20 = ViewBindings.findChildViewById(rootView, id);
      if (textView20 == null) {
        break missingId;
      }

      return new IncludeBidsDisabledPlaceholderBinding(rootView, bidsDisabledPlaceholder,
          imageView2, textView20);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
