/*
 * Binds the layout_edit_code views, which are a container for code characters and an
 * AppCompatEditText. Unlike the other bindings, it has a single inflate method that requires a
 * parent: it inflates the layout into that parent and then binds the parent itself. bind finds
 * both children by id below whatever view it is given, throws naming the first that is missing,
 * and keeps that view as the root without casting it.
 */
package com.ub.smartresident.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ub.smartresident.R;

public final class LayoutEditCodeBinding implements ViewBinding {
  /**
   * Holds the view passed to bind. When the binding is created through inflate, this is the
   * caller's parent container, not a view created from this layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final LinearLayout editCodeCharsContainer;

  @NonNull
  public final AppCompatEditText editCodeText;

  private LayoutEditCodeBinding(@NonNull View rootView,
      @NonNull LinearLayout editCodeCharsContainer, @NonNull AppCompatEditText editCodeText) {
    this.rootView = rootView;
    this.editCodeCharsContainer = editCodeCharsContainer;
    this.editCodeText = editCodeText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEditCodeBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent fails here with the message "parent", before any inflation.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated views to parent, so no separate addView step
    // is needed.
    inflater.inflate(R.layout.layout_edit_code, parent);
    // Binding parent means the lookups search everything under parent, and getRoot returns parent.
    return bind(parent);
  }

  @NonNull
  public static LayoutEditCodeBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing one is reported.
    int id;
    missingId: {
      id = R.id.edit_code_chars_container;
      LinearLayout editCodeCharsContainer = ViewBindings.findChildViewById(rootView, id);
      if (editCodeCharsContainer == null) {
        break missingId;
      }

      id = R.id.edit_code_text;
      AppCompatEditText editCodeText = ViewBindings.findChildViewById(rootView, id);
      if (editCodeText == null) {
        break missingId;
      }

      // rootView is stored as given, with no cast, so any View type is accepted as the root.
      return new LayoutEditCodeBinding(rootView, editCodeCharsContainer, editCodeText);
    }
    // For example, a missing text field gives a message ending in ":id/edit_code_text".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
