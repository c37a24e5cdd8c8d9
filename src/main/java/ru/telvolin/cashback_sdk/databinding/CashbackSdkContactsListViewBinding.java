/*
 * View binding for a layout whose root is a ListView; list and getRoot hold the same object, and
 * no child lookups are made.
 */
package ru.telvolin.cashback_sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ru.telvolin.cashback_sdk.R;

public final class CashbackSdkContactsListViewBinding implements ViewBinding {
  @NonNull
  private final ListView rootView;

  @NonNull
  public final ListView list;

  private CashbackSdkContactsListViewBinding(@NonNull ListView rootView, @NonNull ListView list) {
    this.rootView = rootView;
    this.list = list;
  }

  @Override
  @NonNull
  public ListView getRoot() {
    return rootView;
  }

  @NonNull
  public static CashbackSdkContactsListViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CashbackSdkContactsListViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while not attaching lets the inflater use the parent's layout params; the
    // view is attached only afterwards and only when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.cashback_sdk_contacts_list_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CashbackSdkContactsListViewBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the root is not a ListView; the null check above turns
    // a null root into a NullPointerException named rootView.
    ListView list = (ListView) rootView;
    return new CashbackSdkContactsListViewBinding((ListView) rootView, list);
  }
}
