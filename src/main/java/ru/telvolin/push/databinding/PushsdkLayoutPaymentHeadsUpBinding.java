/*
 * Binds the heads-up payment layout: a LinearLayout root holding one ImageView and two TextViews.
 * The inflate overloads create the view and pass it to bind, and bind can also wrap a view
 * inflated elsewhere. bind checks the children in the order image_logo, notification_info,
 * notification_title and throws on the first that is absent. The two TextView IDs are also looked
 * up by the collapsed payment binding, but each binding searches only under its own root, so the
 * two layouts do not interfere.
 */
package ru.telvolin.push.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.telvolin.push.R;

public final class PushsdkLayoutPaymentHeadsUpBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageLogo;

  @NonNull
  public final TextView notificationInfo;

  @NonNull
  public final TextView notificationTitle;

  /**
   * Reached only from bind once all three children are found.
   */
  private PushsdkLayoutPaymentHeadsUpBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageLogo, @NonNull TextView notificationInfo,
      @NonNull TextView notificationTitle) {
    this.rootView = rootView;
    this.imageLogo = imageLogo;
    this.notificationInfo = notificationInfo;
    this.notificationTitle = notificationTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PushsdkLayoutPaymentHeadsUpBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PushsdkLayoutPaymentHeadsUpBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToRoot) {
    // Attachment is left to the code below so bind always receives the inflated layout root rather
    // than the parent.
    View root = inflater.inflate(R.layout.pushsdk_layout_payment_heads_up, parent, false);
    if (attachToRoot) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PushsdkLayoutPaymentHeadsUpBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block turns each failed lookup into a jump to the shared error path, with id
    // still holding the ID that was not found.
    missingId: {
      id = R.id.image_logo;
      ImageView imageLogo = ViewBindings.findChildViewById(rootView, id);
      if (imageLogo == null) {
        break missingId;
      }

      id = R.id.notification_info;
      TextView notificationInfo = ViewBindings.findChildViewById(rootView, id);
      if (notificationInfo == null) {
        break missingId;
      }

      id = R.id.notification_title;
      TextView notificationTitle = ViewBindings.findChildViewById(rootView, id);
      if (notificationTitle == null) {
        break missingId;
      }

      return new PushsdkLayoutPaymentHeadsUpBinding((LinearLayout) rootView, imageLogo,
          notificationInfo, notificationTitle);
    }
    // getResourceName turns the numeric ID into its package-qualified name, so the message shows a
    // readable ID such as one ending in id/image_logo.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
