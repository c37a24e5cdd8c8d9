/*
 * Wraps the settings popup layout, which has a FrameLayout root holding a title, a description and
 * two button texts. inflate creates the root with the parent's layout params, attaches it on
 * request, and delegates to bind. bind searches the root's children for each id in turn and stops
 * at the first absent one, throwing a NullPointerException that names it. Only a fully resolved
 * popup yields a holder, and its fields are final.
 */
package ru.telvolin.cashback_sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.telvolin.cashback_sdk.R;

public final class CashbackSdkLayoutSettingsPopupBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView goToSettingsButton;

  @NonNull
  public final TextView laterButton;

  @NonNull
  public final TextView requestTitle;

  private CashbackSdkLayoutSettingsPopupBinding(@NonNull FrameLayout rootView,
      @NonNull TextView description, @NonNull TextView goToSettingsButton,
      @NonNull TextView laterButton, @NonNull TextView requestTitle) {
    this.rootView = rootView;
    this.description = description;
    this.goToSettingsButton = goToSettingsButton;
    this.laterButton = laterButton;
    this.requestTitle = requestTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CashbackSdkLayoutSettingsPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CashbackSdkLayoutSettingsPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets attachToParent as false so the view is added by hand below. Attaching with
    // a null parent would throw.
    View root = inflater.inflate(R.layout.cashback_sdk_layout_settings_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CashbackSdkLayoutSettingsPopupBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing child view and reports its id.
    int id;
    // The lookup order is description, goToSettingsButton, laterButton, request_title. That order
    // decides which id is reported when several are missing.
    missingId: {
      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.goToSettingsButton;
      TextView goToSettingsButton = ViewBindings.findChildViewById(rootView, id);
      if (goToSettingsButton == null) {
        break missingId;
      }

      id = R.id.laterButton;
      TextView laterButton = ViewBindings.findChildViewById(rootView, id);
      if (laterButton == null) {
        break missingId;
      }

      // The field and constructor use requestTitle, but the resource id is request_title.
      id = R.id.request_title;
      TextView requestTitle = ViewBindings.findChildViewById(rootView, id);
      if (requestTitle == null) {
        break missingId;
      }

      // All four children are non-null here. The root is cast to FrameLayout, so a layout whose
      // root is of another type fails with ClassCastException.
      return new CashbackSdkLayoutSettingsPopupBinding((FrameLayout) rootView, description,
          goToSettingsButton, laterButton, requestTitle);
    }
    // getResourceName turns the int id into its full resource name for the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
