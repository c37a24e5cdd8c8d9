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

/**
 * Binds the pushsdk_activity_nspk layout: a dialog button, a message, a title, and the root
 * LinearLayout, which doubles as the dialog container. inflate creates the tree and passes it to
 * bind. bind casts the root first and then checks each of the three children in turn. A missing
 * child stops binding with a NullPointerException that names its resource.
 */
public final class PushsdkActivityNspkBinding implements ViewBinding {
  private final LinearLayout rootView;

  /**
   * This refers to the root view itself, so nspkContainerDialog and getRoot() return the same
   * LinearLayout.
   */
  public final LinearLayout nspkContainerDialog;

  public final AppCompatButton nspkDialogButton;

  public final TextView nspkDialogMessage;

  public final TextView nspkDialogTitle;

  private PushsdkActivityNspkBinding(LinearLayout rootView,
      LinearLayout nspkContainerDialog, AppCompatButton nspkDialogButton,
      TextView nspkDialogMessage, TextView nspkDialogTitle) {
    this.rootView = rootView;
    this.nspkContainerDialog = nspkContainerDialog;
    this.nspkDialogButton = nspkDialogButton;
    this.nspkDialogMessage = nspkDialogMessage;
    this.nspkDialogTitle = nspkDialogTitle;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static PushsdkActivityNspkBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static PushsdkActivityNspkBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters during inflation and is attached separately
    // afterwards, so bind always receives the inflated root. Passing true with a null parent fails
    // in addView.
    View root = inflater.inflate(R.layout.pushsdk_activity_nspk, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static PushsdkActivityNspkBinding bind(View rootView) {
    int id;
    missingId: {
      // The cast comes before any lookup, so a root of the wrong type fails with
      // ClassCastException even if every child is present.
      LinearLayout nspkContainerDialog = (LinearLayout) rootView;

      id = R.id.nspk_dialog_button;
      AppCompatButton nspkDialogButton = ViewBindings.findChildViewById(rootView, id);
      if (nspkDialogButton == null) {
        break missingId;
      }

      id = R.id.nspk_dialog_message;
      TextView nspkDialogMessage = ViewBindings.findChildViewById(rootView, id);
      if (nspkDialogMessage == null) {
        break missingId;
      }

      // Lookups stop at the first miss, so if both the message and the title are missing, only the
      // message id is reported.
      id = R.id.nspk_dialog_title;
      TextView nspkDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (nspkDialogTitle == null) {
        break missingId;
      }

      return new PushsdkActivityNspkBinding((LinearLayout) rootView, nspkContainerDialog,
          nspkDialogButton, nspkDialogMessage, nspkDialogTitle);
    }
    // Converts the id that failed into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
