/*
 * Binds the fragment_house_management_contacts layout, whose root is a RecyclerView exposed as
 * contactsView. Because the layout has no child views to look up, binding only needs a non-null
 * view of that class.
 */
package ru.telvolin.vdome.resident.intercom.contacts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import ru.telvolin.vdome.resident.intercom.contacts.R;

public final class FragmentHouseManagementContactsBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  /**
   * This is the same object as rootView, since bind() sets both fields from one cast.
   */
  @NonNull
  public final RecyclerView contactsView;

  private FragmentHouseManagementContactsBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView contactsView) {
    this.rootView = rootView;
    this.contactsView = contactsView;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHouseManagementContactsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHouseManagementContactsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the view itself. When attachToParent is true, parent must be
    // non-null for the addView call.
    View root = inflater.inflate(R.layout.fragment_house_management_contacts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHouseManagementContactsBinding bind(@NonNull View rootView) {
    // Casting null would succeed, so this check is what rejects a null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // If the view is not a RecyclerView, the cast throws ClassCastException.
    RecyclerView contactsView = (RecyclerView) rootView;

    return new FragmentHouseManagementContactsBinding((RecyclerView) rootView, contactsView);
  }
}
