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
import ru_telvolin.chat_domain.R;

/**
 * Binding for chat_sdk_message_context_menu: the reaction row and the reply and copy items.
 */
public final class MessageContextMenuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView angry;

  @NonNull
  public final TextView copyMenu;

  @NonNull
  public final TextView dislike;

  @NonNull
  public final TextView like;

  @NonNull
  public final TextView ok;

  @NonNull
  public final LinearLayout reactionMenu;

  @NonNull
  public final TextView replyMenu;

  @NonNull
  public final TextView smile;

  public MessageContextMenuBinding(@NonNull LinearLayout rootView, @NonNull TextView angry, @NonNull TextView copyMenu, @NonNull TextView dislike, @NonNull TextView like, @NonNull TextView ok, @NonNull LinearLayout reactionMenu, @NonNull TextView replyMenu, @NonNull TextView smile) {
    this.rootView = rootView;
    this.angry = angry;
    this.copyMenu = copyMenu;
    this.dislike = dislike;
    this.like = like;
    this.ok = ok;
    this.reactionMenu = reactionMenu;
    this.replyMenu = replyMenu;
    this.smile = smile;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MessageContextMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessageContextMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.chat_sdk_message_context_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessageContextMenuBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.angry;
      TextView angry = ViewBindings.findChildViewById(rootView, id);
      if (angry == null) {
        break missingId;
      }

      id = R.id.copyMenu;
      TextView copyMenu = ViewBindings.findChildViewById(rootView, id);
      if (copyMenu == null) {
        break missingId;
      }

      id = R.id.dislike;
      TextView dislike = ViewBindings.findChildViewById(rootView, id);
      if (dislike == null) {
        break missingId;
      }

      id = R.id.like;
      TextView like = ViewBindings.findChildViewById(rootView, id);
      if (like == null) {
        break missingId;
      }

      id = R.id.ok;
      TextView ok = ViewBindings.findChildViewById(rootView, id);
      if (ok == null) {
        break missingId;
      }

      id = R.id.reactionMenu;
      LinearLayout reactionMenu = ViewBindings.findChildViewById(rootView, id);
      if (reactionMenu == null) {
        break missingId;
      }

      id = R.id.replyMenu;
      TextView replyMenu = ViewBindings.findChildViewById(rootView, id);
      if (replyMenu == null) {
        break missingId;
      }

      id = R.id.smile;
      TextView smile = ViewBindings.findChildViewById(rootView, id);
      if (smile == null) {
        break missingId;
      }

      return new MessageContextMenuBinding((LinearLayout) rootView, angry, copyMenu, dislike, like, ok, reactionMenu, replyMenu, smile);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
