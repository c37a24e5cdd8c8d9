/*
 * Holds typed references to the views of the call_notification_full layout. inflate builds the
 * view tree without attaching it, optionally adds it to a parent afterwards, and hands the root to
 * bind. bind looks up the title text and the pickup and decline buttons by id. The root itself
 * must be a LinearLayout and serves as both the binding root and notificationContainer. bind fails
 * fast with a NullPointerException naming the first missing id, so a layout that drops or renames
 * a view fails at binding time rather than on first use.
 */
package com.ub.smartresident.call.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ub.smartresident.call.R;

public final class CallNotificationFullBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView callTitle;

  @NonNull
  public final Button declineCall;

  @NonNull
  public final LinearLayout notificationContainer;

  @NonNull
  public final Button pickupCall;

  private CallNotificationFullBinding(@NonNull LinearLayout rootView, @NonNull TextView callTitle,
      @NonNull Button declineCall, @NonNull LinearLayout notificationContainer,
      @NonNull Button pickupCall) {
    this.rootView = rootView;
    this.callTitle = callTitle;
    this.declineCall = declineCall;
    this.notificationContainer = notificationContainer;
    this.pickupCall = pickupCall;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CallNotificationFullBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the view stays detached and its XML layout params are not
    // resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CallNotificationFullBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false and attaches by hand below, so the returned view is the inflated root
    // itself rather than the parent that inflate returns when it attaches.
    View root = inflater.inflate(R.layout.call_notification_full, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CallNotificationFullBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // id is set before each lookup, so on break it still holds the id that failed; lookups run in
    // the order title, decline, pickup.
    missingId: {
      id = R.id.call_title;
      TextView callTitle = ViewBindings.findChildViewById(rootView, id);
      if (callTitle == null) {
        break missingId;
      }

      id = R.id.decline_call;
      Button declineCall = ViewBindings.findChildViewById(rootView, id);
      if (declineCall == null) {
        break missingId;
      }

      // The container is the root cast rather than a child lookup, so it can never be missing; a
      // root of another type makes the cast throw ClassCastException.
      LinearLayout notificationContainer = (LinearLayout) rootView;

      id = R.id.pickup_call;
      Button pickupCall = ViewBindings.findChildViewById(rootView, id);
      if (pickupCall == null) {
        break missingId;
      }

      return new CallNotificationFullBinding((LinearLayout) rootView, callTitle, declineCall,
          notificationContainer, pickupCall);
    }
    // getResourceName turns the numeric id into its resource name so the message names the view
    // that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
