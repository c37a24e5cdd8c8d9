/*
 * Binds the collapsed_text and collapsed_title TextViews of the pushsdk_layout_nspk_collapsed
 * layout, whose root is a LinearLayout. The inflate overloads inflate the root detached, attach it
 * only when attachToParent is true, and pass it to bind. bind resolves text before title, throws
 * naming the first missing id, and otherwise returns a binding whose fields stay fixed.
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
public final class PushsdkLayoutNspkCollapsedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView collapsedText;

  @NonNull
  public final TextView collapsedTitle;

  private PushsdkLayoutNspkCollapsedBinding(@NonNull LinearLayout rootView,
      @NonNull TextView collapsedText, @NonNull TextView collapsedTitle) {
    this.rootView = rootView;
    this.collapsedText = collapsedText;
    this.collapsedTitle = collapsedTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PushsdkLayoutNspkCollapsedBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no container layout params. The caller must attach it before it
    // is shown in a view tree.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PushsdkLayoutNspkCollapsedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachment off so the LinearLayout root, not the parent, is returned and
    // bound. Passing true for attachToParent with a null parent makes addView throw.
    View root = inflater.inflate(R.layout.pushsdk_layout_nspk_collapsed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PushsdkLayoutNspkCollapsedBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.collapsed_text;
      TextView collapsedText = ViewBindings.findChildViewById(rootView, id);
      if (collapsedText == null) {
        break missingId;
      }

      id = R.id.collapsed_title;
      TextView collapsedTitle = ViewBindings.findChildViewById(rootView, id);
      if (collapsedTitle == null) {
        break missingId;
      }

      // The root must be a LinearLayout. Any other type throws ClassCastException after both
      // children were found.
      return new PushsdkLayoutNspkCollapsedBinding((LinearLayout) rootView, collapsedText,
          collapsedTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
