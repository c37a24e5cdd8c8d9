/*
 * Binds the expanded_text and expanded_title TextViews of the pushsdk_layout_nspk_expanded layout
 * under a LinearLayout root. Inflation creates the root detached and adds it to the parent only
 * when attachToParent is true. Both overloads then hand the root to bind, which looks up text and
 * then title by id. A missing view ends the lookup with a NullPointerException carrying the
 * resource name of its id.
 */
package ru.telvolin.push.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.telvolin.push.R;

@SuppressWarnings("all")
public final class PushsdkLayoutNspkExpandedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView expandedText;

  @NonNull
  public final TextView expandedTitle;

  private PushsdkLayoutNspkExpandedBinding(@NonNull LinearLayout rootView,
      @NonNull TextView expandedText, @NonNull TextView expandedTitle) {
    this.rootView = rootView;
    this.expandedText = expandedText;
    this.expandedTitle = expandedTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PushsdkLayoutNspkExpandedBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation with no parent, so layout params from a container are not applied.
    // Attaching is left to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PushsdkLayoutNspkExpandedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; the view is added by hand below so that the
    // layout root is what gets bound. Asking to attach with a null parent throws in addView.
    View root = inflater.inflate(R.layout.pushsdk_layout_nspk_expanded, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PushsdkLayoutNspkExpandedBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.expanded_text;
      TextView expandedText = ViewBindings.findChildViewById(rootView, id);
      if (expandedText == null) {
        break missingId;
      }

      id = R.id.expanded_title;
      TextView expandedTitle = ViewBindings.findChildViewById(rootView, id);
      if (expandedTitle == null) {
        break missingId;
      }

      // Casting the root to LinearLayout throws ClassCastException for any other root type, even
      // after both lookups succeed.
      return new PushsdkLayoutNspkExpandedBinding((LinearLayout) rootView, expandedText,
          expandedTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
