package ru.telvolin.support_chat;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ru.telvolin.design.Button;
import ru.telvolin.design.Input;
import ru_telvolin.chat_domain.R;

/**
 * Binding for chat_sdk_reopen_appeal_fragment: the reason field with its title and counter, and the two buttons.
 */
public final class FragmentReopenAppealBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button cancelButton;

  @NonNull
  public final TextView counterText;

  @NonNull
  public final Input reasonInput;

  @NonNull
  public final TextView reasonTitle;

  @NonNull
  public final Button reopenButton;

  public FragmentReopenAppealBinding(@NonNull LinearLayout rootView, @NonNull Button cancelButton, @NonNull TextView counterText, @NonNull Input reasonInput, @NonNull TextView reasonTitle, @NonNull Button reopenButton) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.counterText = counterText;
    this.reasonInput = reasonInput;
    this.reasonTitle = reasonTitle;
    this.reopenButton = reopenButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReopenAppealBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReopenAppealBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.chat_sdk_reopen_appeal_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReopenAppealBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cancelButton;
      Button cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.counterText;
      TextView counterText = ViewBindings.findChildViewById(rootView, id);
      if (counterText == null) {
        break missingId;
      }

      id = R.id.reasonInput;
      Input reasonInput = ViewBindings.findChildViewById(rootView, id);
      if (reasonInput == null) {
        break missingId;
      }

      id = R.id.reasonTitle;
      TextView reasonTitle = ViewBindings.findChildViewById(rootView, id);
      if (reasonTitle == null) {
        break missingId;
      }

      id = R.id.reopenButton;
      Button reopenButton = ViewBindings.findChildViewById(rootView, id);
      if (reopenButton == null) {
        break missingId;
      }

      return new FragmentReopenAppealBinding((LinearLayout) rootView, cancelButton, counterText, reasonInput, reasonTitle, reopenButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
