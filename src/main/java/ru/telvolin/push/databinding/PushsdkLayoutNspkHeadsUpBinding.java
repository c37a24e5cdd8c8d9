/*
 * Binds the head_up_text and head_up_title TextViews of the pushsdk_layout_nspk_heads_up layout,
 * whose root is a LinearLayout. Each inflate overload inflates the root without attaching, adds it
 * to the parent when requested, and calls bind. bind finds the text and then the title by id and
 * stores them in final fields. If either is missing it throws, naming the id it could not find.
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
public final class PushsdkLayoutNspkHeadsUpBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView headUpText;

  @NonNull
  public final TextView headUpTitle;

  private PushsdkLayoutNspkHeadsUpBinding(@NonNull LinearLayout rootView,
      @NonNull TextView headUpText, @NonNull TextView headUpTitle) {
    this.rootView = rootView;
    this.headUpText = headUpText;
    this.headUpTitle = headUpTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PushsdkLayoutNspkHeadsUpBinding inflate(@NonNull LayoutInflater inflater) {
    // Yields a root with no parent or container layout params. The caller is expected to attach
    // it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PushsdkLayoutNspkHeadsUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment stays off in the inflater so the layout root is returned for bind. A true
    // attachToParent with a null parent fails in addView.
    View root = inflater.inflate(R.layout.pushsdk_layout_nspk_heads_up, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PushsdkLayoutNspkHeadsUpBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.head_up_text;
      TextView headUpText = ViewBindings.findChildViewById(rootView, id);
      if (headUpText == null) {
        break missingId;
      }

      id = R.id.head_up_title;
      TextView headUpTitle = ViewBindings.findChildViewById(rootView, id);
      if (headUpTitle == null) {
        break missingId;
      }

      // Succeeds only when the root is a LinearLayout; any other root throws ClassCastException
      // here.
      return new PushsdkLayoutNspkHeadsUpBinding((LinearLayout) rootView, headUpText, headUpTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
