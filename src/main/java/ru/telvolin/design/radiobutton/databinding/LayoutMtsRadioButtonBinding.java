/*
 * Binds the layout_mts_radio_button layout into a container supplied by the caller, exposing its
 * radio button and two text views as fields. The only inflate here adds the layout's contents
 * straight into parent and then binds parent itself. The binding's root is therefore the caller's
 * view group, not a view created from the layout.
 */
package ru.telvolin.design.radiobutton.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.telvolin.design.radiobutton.R;

public final class LayoutMtsRadioButtonBinding implements ViewBinding {
  /**
   * Typed as View because it is whatever container was passed in, not a view defined by the
   * layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final RadioButton radioButton;

  @NonNull
  public final TextView radioButtonCaption;

  @NonNull
  public final TextView radioButtonLabel;

  private LayoutMtsRadioButtonBinding(@NonNull View rootView, @NonNull RadioButton radioButton,
      @NonNull TextView radioButtonCaption, @NonNull TextView radioButtonLabel) {
    this.rootView = rootView;
    this.radioButton = radioButton;
    this.radioButtonCaption = radioButtonCaption;
    this.radioButtonLabel = radioButtonLabel;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMtsRadioButtonBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated content to parent and returns parent. Its
    // result is ignored because bind is given parent directly.
    inflater.inflate(R.layout.layout_mts_radio_button, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutMtsRadioButtonBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in the order radioButton, radioButtonCaption, radioButtonLabel, and the first
    // one not found decides the id named in the exception.
    missingId: {
      id = R.id.radioButton;
      RadioButton radioButton = ViewBindings.findChildViewById(rootView, id);
      if (radioButton == null) {
        break missingId;
      }

      id = R.id.radioButtonCaption;
      TextView radioButtonCaption = ViewBindings.findChildViewById(rootView, id);
      if (radioButtonCaption == null) {
        break missingId;
      }

      id = R.id.radioButtonLabel;
      TextView radioButtonLabel = ViewBindings.findChildViewById(rootView, id);
      if (radioButtonLabel == null) {
        break missingId;
      }

      // rootView is stored as given, with no cast, so any View whose tree holds the three children
      // can be bound.
      return new LayoutMtsRadioButtonBinding(rootView, radioButton, radioButtonCaption,
          radioButtonLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
