/*
 * Binds the alert layout: a ConstraintLayout root holding an action button, a description, an
 * image and a title. bind looks up each child by id under the root and builds the binding only
 * when all four are found. Otherwise it throws with the name of the first missing id. The root
 * also serves as cbSdkAlertContainer.
 */
package ru.telvolin.cashback_sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.telvolin.cashback_sdk.R;

public final class CashbackSdkLayoutAlertBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView cbSdkAlertActionButton;

  @NonNull
  public final ConstraintLayout cbSdkAlertContainer;

  @NonNull
  public final TextView cbSdkAlertDescription;

  @NonNull
  public final ImageView cbSdkAlertImage;

  @NonNull
  public final TextView cbSdkAlertTitle;

  private CashbackSdkLayoutAlertBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView cbSdkAlertActionButton, @NonNull ConstraintLayout cbSdkAlertContainer,
      @NonNull TextView cbSdkAlertDescription, @NonNull ImageView cbSdkAlertImage,
      @NonNull TextView cbSdkAlertTitle) {
    this.rootView = rootView;
    this.cbSdkAlertActionButton = cbSdkAlertActionButton;
    this.cbSdkAlertContainer = cbSdkAlertContainer;
    this.cbSdkAlertDescription = cbSdkAlertDescription;
    this.cbSdkAlertImage = cbSdkAlertImage;
    this.cbSdkAlertTitle = cbSdkAlertTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CashbackSdkLayoutAlertBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CashbackSdkLayoutAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind receives the layout root rather than the parent.
    View root = inflater.inflate(R.layout.cashback_sdk_layout_alert, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CashbackSdkLayoutAlertBinding bind(@NonNull View rootView) {
    // id holds the id of the child view that was not found when the block is left
    int id;
    // Each failed lookup breaks out of this block with id still set to the view it was seeking, so
    // after a break only the throw below runs.
    missingId: {
      id = R.id.cb_sdk_alert_action_button;
      // Lookups run in this order, so if both the button and the title are missing, the error
      // names the button.
      TextView cbSdkAlertActionButton = ViewBindings.findChildViewById(rootView, id);
      if (cbSdkAlertActionButton == null) {
        break missingId;
      }

      // The container is the root itself, cast rather than looked up, so it needs no null check.
      ConstraintLayout cbSdkAlertContainer = (ConstraintLayout) rootView;

      id = R.id.cb_sdk_alert_description;
      TextView cbSdkAlertDescription = ViewBindings.findChildViewById(rootView, id);
      if (cbSdkAlertDescription == null) {
        break missingId;
      }

      id = R.id.cb_sdk_alert_image;
      ImageView cbSdkAlertImage = ViewBindings.findChildViewById(rootView, id);
      if (cbSdkAlertImage == null) {
        break missingId;
      }

      id = R.id.cb_sdk_alert_title;
      TextView cbSdkAlertTitle = ViewBindings.findChildViewById(rootView, id);
      if (cbSdkAlertTitle == null) {
        break missingId;
      }

      return new CashbackSdkLayoutAlertBinding((ConstraintLayout) rootView,
          cbSdkAlertActionButton, cbSdkAlertContainer, cbSdkAlertDescription, cbSdkAlertImage,
          cbSdkAlertTitle);
    }
    // Turns the numeric id into its full resource name for the message, for example the
    // cb_sdk_alert_image entry when the image lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
