/*
 * Wraps the phone-contact item layout so callers get the call button and the two text views as
 * typed fields instead of looking them up by ID. Both inflate overloads build the layout and pass
 * its root to bind. bind finds each required child in a fixed order and builds the binding only
 * when all three are present; otherwise it fails with the resource name of the first ID it could
 * not find.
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

public final class ItemIntercomPhoneContactBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundButton phoneCallButton;

  @NonNull
  public final TextView phoneLabelTextView;

  @NonNull
  public final TextView phoneValueTextView;

  /**
   * Holds the same object as rootView, because bind passes the root, cast to ConstraintLayout, as
   * both constructor arguments.
   */
  @NonNull
  public final ConstraintLayout phoneView;

  private ItemIntercomPhoneContactBinding(@NonNull ConstraintLayout rootView,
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
  public static ItemIntercomPhoneContactBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemIntercomPhoneContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself; parent only supplies layout params, and the
    // view is added below. Because of that, attachToParent true with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.item_intercom_phone_contact, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemIntercomPhoneContactBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this block while id still holds the ID that was not found, and
    // the code after the block reports it; if several views are missing, the call button's ID is
    // reported first.
    missingId: {
      id = R.id.phoneCallButton;
      RoundButton phoneCallButton = ViewBindings.findChildViewById(rootView, id);
      if (phoneCallButton == null) {
        break missingId;
      }

      id = R.id.phoneLabelTextView;
      TextView phoneLabelTextView = ViewBindings.findChildViewById(rootView, id);
      if (phoneLabelTextView == null) {
        break missingId;
      }

      id = R.id.phoneValueTextView;
      TextView phoneValueTextView = ViewBindings.findChildViewById(rootView, id);
      if (phoneValueTextView == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a ConstraintLayout.
      ConstraintLayout phoneView = (ConstraintLayout) rootView;

      return new ItemIntercomPhoneContactBinding((ConstraintLayout) rootView, phoneCallButton,
          phoneLabelTextView, phoneValueTextView, phoneView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
