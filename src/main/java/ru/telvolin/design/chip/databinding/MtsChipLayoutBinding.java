/*
 * Binds a chip layout inflated directly into a caller-supplied parent, which becomes the binding's
 * root. bind resolves the counter, both icons and the title by ID under that root; all four must
 * exist, and the first absent one makes bind throw with its resource name.
 */
package ru.telvolin.design.chip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.telvolin.design.chip.R;

public final class MtsChipLayoutBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView counter;

  @NonNull
  public final ImageView leftIcon;

  @NonNull
  public final ImageView rightIcon;

  @NonNull
  public final TextView titleView;

  private MtsChipLayoutBinding(@NonNull View rootView, @NonNull TextView counter,
      @NonNull ImageView leftIcon, @NonNull ImageView rightIcon, @NonNull TextView titleView) {
    this.rootView = rootView;
    this.counter = counter;
    this.leftIcon = leftIcon;
    this.rightIcon = rightIcon;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static MtsChipLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaches the inflated views to parent instead of returning a new root, which is why bind
    // receives parent.
    inflater.inflate(R.layout.mts_chip_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static MtsChipLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block is left early at the first missing view, with id still set to that view's
    // ID: if rightIcon is absent, id is R.id.rightIcon and titleView is never looked up.
    missingId: {
      id = R.id.counter;
      TextView counter = ViewBindings.findChildViewById(rootView, id);
      if (counter == null) {
        break missingId;
      }

      id = R.id.leftIcon;
      ImageView leftIcon = ViewBindings.findChildViewById(rootView, id);
      if (leftIcon == null) {
        break missingId;
      }

      id = R.id.rightIcon;
      ImageView rightIcon = ViewBindings.findChildViewById(rootView, id);
      if (rightIcon == null) {
        break missingId;
      }

      id = R.id.titleView;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      return new MtsChipLayoutBinding((View) rootView, counter, leftIcon, rightIcon, titleView);
    }
    // Turns the numeric ID into its resource name so the exception message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
