/*
 * Binds a check box item layout that is inflated straight into a caller-supplied parent, which
 * then acts as the binding's root. bind looks up the check box, caption and label by ID under that
 * root and stores them. The lookups run in a fixed order and stop at the first missing view, which
 * is reported by resource name.
 */
package ru.telvolin.design.checkbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.telvolin.design.IndeterminateCheckBox;
import ru.telvolin.design.checkbox.R;

public final class MtsCheckBoxItemLayoutBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final IndeterminateCheckBox checkBox;

  @NonNull
  public final TextView checkBoxCaption;

  @NonNull
  public final TextView checkBoxLabel;

  private MtsCheckBoxItemLayoutBinding(@NonNull View rootView, @NonNull IndeterminateCheckBox checkBox,
      @NonNull TextView checkBoxCaption, @NonNull TextView checkBoxLabel) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.checkBoxCaption = checkBoxCaption;
    this.checkBoxLabel = checkBoxLabel;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static MtsCheckBoxItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the layout's views to parent, so bind searches parent
    // rather than a separate root.
    inflater.inflate(R.layout.mts_check_box_item_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static MtsCheckBoxItemLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID before searching, so after a break id names the view that was not
    // found; a missing caption leaves id at R.id.checkBoxCaption, and the label is never checked.
    missingId: {
      id = R.id.checkBox;
      IndeterminateCheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.checkBoxCaption;
      TextView checkBoxCaption = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxCaption == null) {
        break missingId;
      }

      id = R.id.checkBoxLabel;
      TextView checkBoxLabel = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxLabel == null) {
        break missingId;
      }

      return new MtsCheckBoxItemLayoutBinding((View) rootView, checkBox, checkBoxCaption,
          checkBoxLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
