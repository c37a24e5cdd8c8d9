/*
 * Binds the UNC error layout by inflating it straight into a caller-supplied parent, which becomes
 * the binding's root. The layout exposes a reload button, a ConstraintLayout Flow helper and two
 * text views. inflate rejects a null parent, attaches the content, then runs bind on parent. bind
 * resolves button_reload, flow, unc_error_hint and unc_error_title in that order. The first one
 * that is absent causes an exception naming its ID.
 */
package ru.telvolin.push.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.telvolin.push.R;

public final class PushsdkLayoutUncErrorBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatButton buttonReload;

  @NonNull
  public final Flow flow;

  @NonNull
  public final TextView uncErrorHint;

  @NonNull
  public final TextView uncErrorTitle;

  /**
   * rootView is the container given to bind, stored without a cast.
   */
  private PushsdkLayoutUncErrorBinding(@NonNull View rootView,
      @NonNull AppCompatButton buttonReload, @NonNull Flow flow, @NonNull TextView uncErrorHint,
      @NonNull TextView uncErrorTitle) {
    this.rootView = rootView;
    this.buttonReload = buttonReload;
    this.flow = flow;
    this.uncErrorHint = uncErrorHint;
    this.uncErrorTitle = uncErrorTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static PushsdkLayoutUncErrorBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The null check runs even though parent is annotated @NonNull, so a null parent fails with
    // "parent" before inflation.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate adds the layout's views into parent, so parent is what bind
    // searches and returns as root.
    inflater.inflate(R.layout.pushsdk_layout_unc_error, parent);
    return bind(parent);
  }

  @NonNull
  public static PushsdkLayoutUncErrorBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.button_reload;
      AppCompatButton buttonReload = ViewBindings.findChildViewById(rootView, id);
      if (buttonReload == null) {
        break missingId;
      }

      // Flow is a helper view, yet it is found by ID like the other children, so it must be
      // present under the root.
      id = R.id.flow;
      Flow flow = ViewBindings.findChildViewById(rootView, id);
      if (flow == null) {
        break missingId;
      }

      id = R.id.unc_error_hint;
      TextView uncErrorHint = ViewBindings.findChildViewById(rootView, id);
      if (uncErrorHint == null) {
        break missingId;
      }

      id = R.id.unc_error_title;
      TextView uncErrorTitle = ViewBindings.findChildViewById(rootView, id);
      if (uncErrorTitle == null) {
        break missingId;
      }

      // An instance exists only once all four lookups succeed.
      return new PushsdkLayoutUncErrorBinding(rootView, buttonReload, flow, uncErrorHint,
          uncErrorTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
