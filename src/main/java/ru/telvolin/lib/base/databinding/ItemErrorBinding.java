/*
 * Binds the item_error layout: a LinearLayout root holding an action text, an info icon, and
 * message and title texts. inflate() inflates without attaching, may add the root to the given
 * parent, then calls bind(). bind() looks up each of the four children by id. It either wraps the
 * root and children in a new binding or throws, naming the first id it could not find.
 */
package ru.telvolin.lib.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.telvolin.lib.base.R;

public final class ItemErrorBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final TextView errorAction;

  public final ImageView errorInfoIcon;

  public final TextView errorInfoMessage;

  public final TextView errorInfoTitle;

  private ItemErrorBinding(LinearLayout rootView, TextView errorAction,
      ImageView errorInfoIcon, TextView errorInfoMessage,
      TextView errorInfoTitle) {
    this.rootView = rootView;
    this.errorAction = errorAction;
    this.errorInfoIcon = errorInfoIcon;
    this.errorInfoMessage = errorInfoMessage;
    this.errorInfoTitle = errorInfoTitle;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ItemErrorBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemErrorBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater. The root is added by hand after inflation,
    // so a null parent with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.item_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Children are checked in a fixed order: action, icon, message, title. For example, if only the
   * message view is absent, the first two lookups succeed and id holds R.id.error_info_message
   * when the block is left.
   */
  public static ItemErrorBinding bind(View rootView) {
    // On the first missing child view, leaves the block with its id for the error below.
    int id;
    missingId: {
      id = R.id.error_action;
      // Each lookup searches under rootView and returns null instead of throwing when nothing
      // matches, which the check below turns into a break.
      TextView errorAction = ViewBindings.findChildViewById(rootView, id);
      if (errorAction == null) {
        break missingId;
      }

      id = R.id.error_info_icon;
      ImageView errorInfoIcon = ViewBindings.findChildViewById(rootView, id);
      if (errorInfoIcon == null) {
        break missingId;
      }

      id = R.id.error_info_message;
      TextView errorInfoMessage = ViewBindings.findChildViewById(rootView, id);
      if (errorInfoMessage == null) {
        break missingId;
      }

      id = R.id.error_info_title;
      TextView errorInfoTitle = ViewBindings.findChildViewById(rootView, id);
      if (errorInfoTitle == null) {
        break missingId;
      }

      // Reached only when all four lookups succeed. The root is cast to LinearLayout, so a root of
      // another type throws ClassCastException rather than the missing-view error.
      return new ItemErrorBinding((LinearLayout) rootView, errorAction, errorInfoIcon,
          errorInfoMessage, errorInfoTitle);
    }
    // Turns the numeric id into its full resource name so the message reads as a name, not a bare
    // number. This lookup runs only on failure.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
