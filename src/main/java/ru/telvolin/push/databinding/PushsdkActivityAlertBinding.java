/*
 * Holds typed references to the views of the pushsdk_activity_alert layout: an action button, a
 * title, a text, and the root LinearLayout, which is also exposed as the container. inflate builds
 * the view tree and hands it to bind. bind looks up each child by id and fails at once, naming the
 * first required view that is absent. getRoot returns the top view for the caller to display.
 */
package ru.telvolin.push.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.telvolin.push.R;

public final class PushsdkActivityAlertBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final AppCompatButton pushsdkAlertAction;

  /**
   * This is the same object as the root view, not a child of it, so changes made through it apply
   * to the whole layout.
   */
  public final LinearLayout pushsdkAlertContainer;

  public final TextView pushsdkAlertText;

  public final TextView pushsdkAlertTitle;

  private PushsdkActivityAlertBinding(LinearLayout rootView,
      AppCompatButton pushsdkAlertAction, LinearLayout pushsdkAlertContainer,
      TextView pushsdkAlertText, TextView pushsdkAlertTitle) {
    this.rootView = rootView;
    this.pushsdkAlertAction = pushsdkAlertAction;
    this.pushsdkAlertContainer = pushsdkAlertContainer;
    this.pushsdkAlertText = pushsdkAlertText;
    this.pushsdkAlertTitle = pushsdkAlertTitle;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static PushsdkActivityAlertBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static PushsdkActivityAlertBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false and adds the view by hand afterwards, so the value passed on
    // is the inflated view itself and not the parent. With attachToParent true and a null parent,
    // addView throws NullPointerException.
    View root = inflater.inflate(R.layout.pushsdk_activity_alert, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static PushsdkActivityAlertBinding bind(View rootView) {
    int id;
    // Every failed lookup breaks out of this labelled block to a single error path, while id still
    // holds the id that failed. For example, if only the title is absent, id is
    // R.id.pushsdk_alert_title and the exception names that resource.
    missingId: {
      id = R.id.pushsdk_alert_action;
      AppCompatButton pushsdkAlertAction = ViewBindings.findChildViewById(rootView, id);
      if (pushsdkAlertAction == null) {
        break missingId;
      }

      // There is no lookup here because the container is the root itself. A root that is not a
      // LinearLayout throws ClassCastException at this point.
      LinearLayout pushsdkAlertContainer = (LinearLayout) rootView;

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

      return new PushsdkActivityAlertBinding((LinearLayout) rootView, pushsdkAlertAction,
          pushsdkAlertContainer, pushsdkAlertText, pushsdkAlertTitle);
    }
    // Turns the numeric id into its full resource name so that the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
