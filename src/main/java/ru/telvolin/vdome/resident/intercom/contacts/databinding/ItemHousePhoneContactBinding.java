/*
 * Binds the item_house_phone_contact layout: a ConstraintLayout root with a RoundButton and two
 * TextViews found by id, and the root itself exposed again as phoneView. bind() checks the
 * children in the order call button, label, value. It stops at the first one that is missing and
 * throws a NullPointerException naming that id. Only when all three are found does it cast the
 * root and build the binding.
 */
package ru.telvolin.vdome.resident.intercom.contacts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.telvolin.design.RoundButton;
import ru.telvolin.vdome.resident.intercom.contacts.R;

public final class ItemHousePhoneContactBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundButton phoneCallButton;

  @NonNull
  public final TextView phoneLabelTextView;

  @NonNull
  public final TextView phoneValueTextView;

  /**
   * This is the root view itself, not a child, and is the same object as rootView.
   */
  @NonNull
  public final ConstraintLayout phoneView;

  private ItemHousePhoneContactBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundButton phoneCallButton, @NonNull TextView phoneLabelTextView,
      @NonNull TextView phoneValueTextView, @NonNull ConstraintLayout phoneView) {
    this.rootView = rootView;
    this.phoneCallButton = phoneCallButton;
    this.phoneLabelTextView = phoneLabelTextView;
    this.phoneValueTextView = phoneValueTextView;
    this.phoneView = phoneView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHousePhoneContactBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHousePhoneContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the view. With attachToParent true, parent must be non-null for
    // addView.
    View root = inflater.inflate(R.layout.item_house_phone_contact, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHousePhoneContactBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required child view that is missing.
    int id;
    missingId: {
      id = R.id.phoneCallButton;
      // Because the button is looked up first, a layout missing all three children reports
      // phoneCallButton.
      RoundButton phoneCallButton = ViewBindings.findChildViewById(rootView, id);
      if (phoneCallButton == null) {
        break missingId;
      }

      id = R.id.phoneLabelTextView;
      TextView phoneLabelTextView = ViewBindings.findChildViewById(rootView, id);
      if (phoneLabelTextView == null) {
        break missingId;
      }

      // If the value view is the only child missing, id is R.id.phoneValueTextView when the block
      // is left, and that id is named in the error.
      id = R.id.phoneValueTextView;
      TextView phoneValueTextView = ViewBindings.findChildViewById(rootView, id);
      if (phoneValueTextView == null) {
        break missingId;
      }

      // Both this cast and the one passed as rootView below throw ClassCastException if the root
      // is not a ConstraintLayout. Since they cast the same view, phoneView and rootView refer to
      // one object.
      ConstraintLayout phoneView = (ConstraintLayout) rootView;

      return new ItemHousePhoneContactBinding((ConstraintLayout) rootView, phoneCallButton,
          phoneLabelTextView, phoneValueTextView, phoneView);
    }
    // id holds the first missing id, and getResourceName turns it into the full resource name used
    // in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
