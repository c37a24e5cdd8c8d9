/*
 * Wraps the roaming warning layout, which has a cancel text and a call-to-action text under a
 * LinearLayoutCompat root. inflate inflates the layout with the parent's layout params, optionally
 * attaches it, and then calls bind. bind resolves both children in a fixed order and throws if
 * either is missing, so a holder that is returned always has both fields set.
 */
package ru.telvolin.cashback_sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.telvolin.cashback_sdk.R;

public final class CashbackSdkLayoutRoamingWarningBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final TextView cancelButton;

  @NonNull
  public final TextView ctaButton;

  private CashbackSdkLayoutRoamingWarningBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull TextView cancelButton, @NonNull TextView ctaButton) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.ctaButton = ctaButton;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static CashbackSdkLayoutRoamingWarningBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CashbackSdkLayoutRoamingWarningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent set to true adds the view to parent, which then must not be null. With false,
    // the caller adds the root to a parent later.
    View root = inflater.inflate(R.layout.cashback_sdk_layout_roaming_warning, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CashbackSdkLayoutRoamingWarningBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing child view and reports its id.
    int id;
    // cancelButton is checked before cta_button. When both are absent, the message names
    // cancelButton.
    missingId: {
      id = R.id.cancelButton;
      TextView cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      // The id cta_button is also looked up by the story layouts' bindings, so renaming it affects
      // them as well.
      id = R.id.cta_button;
      TextView ctaButton = ViewBindings.findChildViewById(rootView, id);
      if (ctaButton == null) {
        break missingId;
      }

      // The root is cast only after both children are found, so a root of the wrong type causes a
      // ClassCastException rather than the missing-view error.
      return new CashbackSdkLayoutRoamingWarningBinding((LinearLayoutCompat) rootView, cancelButton,
          ctaButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
