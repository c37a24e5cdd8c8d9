/*
 * Binds the item_house_company_header layout, which is a single TextView. The only access is
 * through getRoot(), and binding checks nothing beyond the view being non-null and a TextView.
 */
package ru.telvolin.vdome.resident.intercom.contacts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ru.telvolin.vdome.resident.intercom.contacts.R;

public final class ItemHouseCompanyHeaderBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private ItemHouseCompanyHeaderBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHouseCompanyHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHouseCompanyHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is never attached while inflating. With attachToParent true, parent must be
    // non-null for addView.
    View root = inflater.inflate(R.layout.item_house_company_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHouseCompanyHeaderBinding bind(@NonNull View rootView) {
    // Casting null would succeed, so this check is the only thing that rejects a null view.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // If the view is not a TextView, the cast throws ClassCastException.
    return new ItemHouseCompanyHeaderBinding((TextView) rootView);
  }
}
