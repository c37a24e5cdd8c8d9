/*
 * Binds an error panel made of an icon, a title text, a body text and a button, inflated straight
 * into a caller's container rather than under a root of its own. inflate adds the layout's views
 * to the given parent and then binds against that parent, so the parent becomes the binding's
 * root. bind looks each child up by id in a fixed order and either returns a binding holding all
 * four views or throws, naming the first id it could not find.
 */
package com.ub.smartresident.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ub.smartresident.R;

import ru.telvolin.design.Button;

public final class LayoutErrorInfoControlBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatImageView errorIcon;

  @NonNull
  public final Button errorInfoButton;

  @NonNull
  public final TextView errorInfoText;

  @NonNull
  public final TextView errorInfoTitle;

  private LayoutErrorInfoControlBinding(@NonNull View rootView,
      @NonNull AppCompatImageView errorIcon, @NonNull Button errorInfoButton,
      @NonNull TextView errorInfoText, @NonNull TextView errorInfoTitle) {
    this.rootView = rootView;
    this.errorIcon = errorIcon;
    this.errorInfoButton = errorInfoButton;
    this.errorInfoText = errorInfoText;
    this.errorInfoTitle = errorInfoTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Returns the container passed to inflate or bind, not a view created by this layout.
    return rootView;
  }

  @NonNull
  public static LayoutErrorInfoControlBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null parent and no attach flag, this inflate overload attaches the new views to
    // parent. That is why a parent is required and there is no one-argument inflate.
    inflater.inflate(R.layout.layout_error_info_control, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutErrorInfoControlBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup, so a break leaves it holding the view not found. For example,
    // if error_info_button is absent, the icon is found, the button lookup breaks, and the text
    // and title are never searched.
    missingId: {
      id = R.id.error_icon;
      AppCompatImageView errorIcon = ViewBindings.findChildViewById(rootView, id);
      if (errorIcon == null) {
        break missingId;
      }

      id = R.id.error_info_button;
      Button errorInfoButton = ViewBindings.findChildViewById(rootView, id);
      if (errorInfoButton == null) {
        break missingId;
      }

      id = R.id.error_info_text;
      TextView errorInfoText = ViewBindings.findChildViewById(rootView, id);
      if (errorInfoText == null) {
        break missingId;
      }

      id = R.id.error_info_title;
      TextView errorInfoTitle = ViewBindings.findChildViewById(rootView, id);
      if (errorInfoTitle == null) {
        break missingId;
      }

      return new LayoutErrorInfoControlBinding(rootView, errorIcon, errorInfoButton, errorInfoText,
          errorInfoTitle);
    }
    // Turns the numeric id into its resource name so the exception message says which view is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
