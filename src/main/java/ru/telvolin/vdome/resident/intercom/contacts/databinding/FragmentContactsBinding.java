/*
 * Binds the fragment_contacts layout: a LinearLayout root holding a ViewPager2 and a TabLayout,
 * both found by id under the root. bind() checks the children in a fixed order and throws a
 * NullPointerException naming the first id it cannot find. That means a layout change that renames
 * or removes either view fails at bind time, not when the view is later used.
 */
package ru.telvolin.vdome.resident.intercom.contacts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import ru.telvolin.design.TabLayout;
import ru.telvolin.vdome.resident.intercom.contacts.R;

public final class FragmentContactsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ViewPager2 contactGroupsViewPager;

  @NonNull
  public final TabLayout tabLayout;

  private FragmentContactsBinding(@NonNull LinearLayout rootView,
      @NonNull ViewPager2 contactGroupsViewPager, @NonNull TabLayout tabLayout) {
    this.rootView = rootView;
    this.contactGroupsViewPager = contactGroupsViewPager;
    this.tabLayout = tabLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentContactsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentContactsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the view itself. When attachToParent is true, parent must be
    // non-null for the addView call.
    View root = inflater.inflate(R.layout.fragment_contacts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentContactsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required child view that is missing.
    int id;
    missingId: {
      id = R.id.contactGroupsViewPager;
      // The view pager is looked up first. If both children are missing, the error therefore names
      // contactGroupsViewPager and not tabLayout.
      ViewPager2 contactGroupsViewPager = ViewBindings.findChildViewById(rootView, id);
      if (contactGroupsViewPager == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      // If the root is not a LinearLayout, the cast throws ClassCastException even when both
      // children were found.
      return new FragmentContactsBinding((LinearLayout) rootView, contactGroupsViewPager,
          tabLayout);
    }
    // id still holds the id that failed. For example, if only the tab layout is missing, id is
    // R.id.tabLayout and getResourceName returns its full package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
