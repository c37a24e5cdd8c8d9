package ru.telvolin.design.modalselect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ru.telvolin.design.cells.MTSCellRightIcon;
import ru.telvolin.design.modalselect.R;


/** Binding for item_mts_modal_select. */
public final class ItemMtsModalSelectBinding implements ViewBinding {
  @NonNull
  private final MTSCellRightIcon rootView;

  @NonNull
  public final MTSCellRightIcon container;

  private ItemMtsModalSelectBinding(@NonNull MTSCellRightIcon rootView, @NonNull MTSCellRightIcon container) {
    this.rootView = rootView;
    this.container = container;
  }

  @Override
  @NonNull
  public MTSCellRightIcon getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMtsModalSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMtsModalSelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_mts_modal_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMtsModalSelectBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    MTSCellRightIcon container = (MTSCellRightIcon) rootView;
    return new ItemMtsModalSelectBinding(container, container);
  }
}
