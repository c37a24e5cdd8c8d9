/*
 * Binds the include_no_flats_splash layout after inflating it directly into a required parent
 * container, which then serves as the root. The add-flat button is the design library's Button
 * class, not android.widget.Button, so the lookup's cast expects that type. bind checks three ids
 * in order and throws a NullPointerException naming the first one not found under the root.
 */
package com.ub.smartresident.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ub.smartresident.R;

import ru.telvolin.design.Button;

public final class IncludeNoFlatsSplashBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final Button includeNoFlatsAddFlatBtn;

  @NonNull
  public final ConstraintLayout includeNoFlatsSplash;

  @NonNull
  public final ImageView ivDashboardStubNoFlats;

  private IncludeNoFlatsSplashBinding(@NonNull View rootView,
      @NonNull Button includeNoFlatsAddFlatBtn,
      @NonNull ConstraintLayout includeNoFlatsSplash, @NonNull ImageView ivDashboardStubNoFlats) {
    this.rootView = rootView;
    this.includeNoFlatsAddFlatBtn = includeNoFlatsAddFlatBtn;
    this.includeNoFlatsSplash = includeNoFlatsSplash;
    this.ivDashboardStubNoFlats = ivDashboardStubNoFlats;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeNoFlatsSplashBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Rejects null up front with the message "parent", because the layout is only inflated into a
    // container.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaches the content to parent during inflation, so the returned view is unused and bind
    // runs on parent.
    inflater.inflate(R.layout.include_no_flats_splash, parent);
    return bind(parent);
  }

  @NonNull
  public static IncludeNoFlatsSplashBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.include_no_flats_add_flat_btn;
      Button includeNoFlatsAddFlatBtn = ViewBindings.findChildViewById(rootView, id);
      if (includeNoFlatsAddFlatBtn == null) {
        break missingId;
      }

      // The splash container is found by id among the parent's descendants, so getRoot and
      // includeNoFlatsSplash are different views.
      id = R.id.include_no_flats_splash;
      ConstraintLayout includeNoFlatsSplash = ViewBindings.findChildViewById(rootView, id);
      if (includeNoFlatsSplash == null) {
        break missingId;
      }

      id = R.id.iv_dashboard_stub_no_flats;
      ImageView ivDashboardStubNoFlats = ViewBindings.findChildViewById(rootView, id);
      if (ivDashboardStubNoFlats == null) {
        break missingId;
      }

      return new IncludeNoFlatsSplashBinding(rootView, includeNoFlatsAddFlatBtn,
          includeNoFlatsSplash, ivDashboardStubNoFlats);
    }
    // id still holds whichever lookup failed, which getResourceName resolves for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
