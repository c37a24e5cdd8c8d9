/*
 * Binds the company layout, a NestedScrollView root wrapping one RecyclerView, to a typed holder.
 * inflate builds and optionally attaches the tree, then calls bind. bind either returns a holder
 * with both views set or throws naming companyFieldsRecyclerView.
 */
package com.ub.smartresident.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ub.smartresident.R;

public final class FragmentCompanyBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final RecyclerView companyFieldsRecyclerView;

  private FragmentCompanyBinding(@NonNull NestedScrollView rootView,
      @NonNull RecyclerView companyFieldsRecyclerView) {
    this.rootView = rootView;
    this.companyFieldsRecyclerView = companyFieldsRecyclerView;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCompanyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCompanyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching. If attachToParent is true, parent must be non-null or addView
    // throws.
    View root = inflater.inflate(R.layout.fragment_company, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCompanyBinding bind(@NonNull View rootView) {
    // Holds the id under test so that the code after the block can report it.
    int id;
    missingId: {
      id = R.id.companyFieldsRecyclerView;
      RecyclerView companyFieldsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (companyFieldsRecyclerView == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a NestedScrollView.
      return new FragmentCompanyBinding((NestedScrollView) rootView, companyFieldsRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
