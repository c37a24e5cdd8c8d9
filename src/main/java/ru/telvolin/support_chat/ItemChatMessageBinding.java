package ru.telvolin.support_chat;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ru.telvolin.design.Avatar;
import ru.telvolin.support_chat.ui.ChatSdkShadowFrameLayout;
import ru.telvolin.support_chat.ui.IncomingChatMessageView;
import ru_telvolin.chat_domain.R;

/**
 * Binding for chat_sdk_bot_text_message_item: the bot's text bubble with avatar and reaction.
 */
public final class ItemChatMessageBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final IncomingChatMessageView bubble;

  @NonNull
  public final FrameLayout chatSdkMsgInputContainer;

  @NonNull
  public final View highlightOverlay;

  @NonNull
  public final Avatar ivUserImage;

  @NonNull
  public final AppCompatTextView reaction;

  @NonNull
  public final ChatSdkShadowFrameLayout reactionShadowContainer;

  public ItemChatMessageBinding(@NonNull FrameLayout rootView, @NonNull IncomingChatMessageView bubble, @NonNull FrameLayout chatSdkMsgInputContainer, @NonNull View highlightOverlay, @NonNull Avatar ivUserImage, @NonNull AppCompatTextView reaction, @NonNull ChatSdkShadowFrameLayout reactionShadowContainer) {
    this.rootView = rootView;
    this.bubble = bubble;
    this.chatSdkMsgInputContainer = chatSdkMsgInputContainer;
    this.highlightOverlay = highlightOverlay;
    this.ivUserImage = ivUserImage;
    this.reaction = reaction;
    this.reactionShadowContainer = reactionShadowContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.chat_sdk_bot_text_message_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatMessageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bubble;
      IncomingChatMessageView bubble = ViewBindings.findChildViewById(rootView, id);
      if (bubble == null) {
        break missingId;
      }

      id = R.id.chatSdkMsgInputContainer;
      FrameLayout chatSdkMsgInputContainer = ViewBindings.findChildViewById(rootView, id);
      if (chatSdkMsgInputContainer == null) {
        break missingId;
      }

      id = R.id.highlightOverlay;
      View highlightOverlay = ViewBindings.findChildViewById(rootView, id);
      if (highlightOverlay == null) {
        break missingId;
      }

      id = R.id.ivUserImage;
      Avatar ivUserImage = ViewBindings.findChildViewById(rootView, id);
      if (ivUserImage == null) {
        break missingId;
      }

      id = R.id.reaction;
      AppCompatTextView reaction = ViewBindings.findChildViewById(rootView, id);
      if (reaction == null) {
        break missingId;
      }

      id = R.id.reactionShadowContainer;
      ChatSdkShadowFrameLayout reactionShadowContainer = ViewBindings.findChildViewById(rootView, id);
      if (reactionShadowContainer == null) {
        break missingId;
      }

      return new ItemChatMessageBinding((FrameLayout) rootView, bubble, chatSdkMsgInputContainer, highlightOverlay, ivUserImage, reaction, reactionShadowContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
