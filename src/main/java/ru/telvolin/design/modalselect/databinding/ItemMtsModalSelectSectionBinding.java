package ru.telvolin.design.modalselect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ru.telvolin.design.SecondaryTitle;
import ru.telvolin.design.modalselect.R;


/** Binding for item_mts_modal_select_section. */
public final class ItemMtsModalSelectSectionBinding implements ViewBinding {
  @NonNull
  private final SecondaryTitle rootView;

  @NonNull
  public final SecondaryTitle section;

  private ItemMtsModalSelectSectionBinding(@NonNull SecondaryTitle rootView, @NonNull SecondaryTitle section) {
    this.rootView = rootView;
    this.section = section;
  }

  @Override
  @NonNull
  public SecondaryTitle getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMtsModalSelectSectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMtsModalSelectSectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_mts_modal_select_section, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMtsModalSelectSectionBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    SecondaryTitle section = (SecondaryTitle) rootView;
    return new ItemMtsModalSelectSectionBinding(section, section);
  }
}
