/*
 * Binds the item_counters_not_connected_input layout, whose root is itself the EditText, so no
 * child lookups are needed. bind checks and casts the root, then stores it twice: once as the root
 * and once as the named field.
 */
package com.ub.smartresident.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ub.smartresident.R;

import ru.telvolin.design.EditText;

public final class ItemCountersNotConnectedInputBinding implements ViewBinding {
  @NonNull
  private final EditText rootView;

  /**
   * Refers to the same EditText object as rootView, so getRoot and this field are interchangeable.
   */
  @NonNull
  public final EditText etItemCountersNotConnectedInput;

  private ItemCountersNotConnectedInputBinding(@NonNull EditText rootView,
      @NonNull EditText etItemCountersNotConnectedInput) {
    this.rootView = rootView;
    this.etItemCountersNotConnectedInput = etItemCountersNotConnectedInput;
  }

  @Override
  @NonNull
  public EditText getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCountersNotConnectedInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCountersNotConnectedInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_counters_not_connected_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCountersNotConnectedInputBinding bind(@NonNull View rootView) {
    // The @NonNull annotation does not check anything at run time, so this explicit test gives a
    // named exception for a null root before the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other view type fails here with ClassCastException; there is no missing-id
    // path because nothing is searched.
    EditText etItemCountersNotConnectedInput = (EditText) rootView;

    return new ItemCountersNotConnectedInputBinding((EditText) rootView,
        etItemCountersNotConnectedInput);
  }
}
