/*
 * Holds typed references to the views of the pushsdk_fragment_roaming_notify layout: a FrameLayout
 * root, two AppCompatButtons, a LinearLayout container and title and text TextViews. Both inflate
 * overloads inflate the layout and pass the resulting root to bind. bind looks up each child by id
 * and builds the instance. bind can also be called on a view inflated elsewhere. The fields are
 * final, so they point at the same views for the binding's whole life and callers read them
 * directly instead of repeating id lookups.
 */
package ru.telvolin.push.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.telvolin.push.R;

@SuppressWarnings("all")
public final class PushsdkFragmentRoamingNotifyBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatButton pushsdkAlertAction;

  @NonNull
  public final AppCompatButton pushsdkAlertCancel;

  @NonNull
  public final LinearLayout pushsdkAlertContainer;

  @NonNull
  public final TextView pushsdkAlertText;

  @NonNull
  public final TextView pushsdkAlertTitle;

  private PushsdkFragmentRoamingNotifyBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatButton pushsdkAlertAction, @NonNull AppCompatButton pushsdkAlertCancel,
      @NonNull LinearLayout pushsdkAlertContainer, @NonNull TextView pushsdkAlertText,
      @NonNull TextView pushsdkAlertTitle) {
    this.rootView = rootView;
    this.pushsdkAlertAction = pushsdkAlertAction;
    this.pushsdkAlertCancel = pushsdkAlertCancel;
    this.pushsdkAlertContainer = pushsdkAlertContainer;
    this.pushsdkAlertText = pushsdkAlertText;
    this.pushsdkAlertTitle = pushsdkAlertTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PushsdkFragmentRoamingNotifyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PushsdkFragmentRoamingNotifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root's layout params are resolved against it. Attaching is left
    // to the check below, so the inflater returns the layout root rather than the parent. With
    // attachToParent true and a null parent, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.pushsdk_fragment_roaming_notify, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PushsdkFragmentRoamingNotifyBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.pushsdk_alert_action;
      AppCompatButton pushsdkAlertAction = ViewBindings.findChildViewById(rootView, id);
      if (pushsdkAlertAction == null) {
        break missingId;
      }

      id = R.id.pushsdk_alert_cancel;
      AppCompatButton pushsdkAlertCancel = ViewBindings.findChildViewById(rootView, id);
      if (pushsdkAlertCancel == null) {
        break missingId;
      }

      id = R.id.pushsdk_alert_container;
      LinearLayout pushsdkAlertContainer = ViewBindings.findChildViewById(rootView, id);
      if (pushsdkAlertContainer == null) {
        break missingId;
      }

      id = R.id.pushsdk_alert_text;
      TextView pushsdkAlertText = ViewBindings.findChildViewById(rootView, id);
      if (pushsdkAlertText == null) {
        break missingId;
      }

      id = R.id.pushsdk_alert_title;
      TextView pushsdkAlertTitle = ViewBindings.findChildViewById(rootView, id);
      if (pushsdkAlertTitle == null) {
        break missingId;
      }

      return new PushsdkFragmentRoamingNotifyBinding((FrameLayout) rootView, pushsdkAlertAction,
          pushsdkAlertCancel, pushsdkAlertContainer, pushsdkAlertText, pushsdkAlertTitle);
    }
    // getResourceName turns the numeric id into its package:type/entry name. When only the title
    // is missing, for example, the message ends in id/pushsdk_alert_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
