package ru.telvolin.support_chat;

import android.view.View;
import android.widget.FrameLayout;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import ru.telvolin.design.Avatar;
import ru.telvolin.support_chat.ui.ChatSdkShadowFrameLayout;
import ru.telvolin.support_chat.ui.IncomingChatMessageView;

/**
 * Built by its view holder; chatSdkMsgInputContainer is the root itself.
 */
public final class MessageItemBinding implements ViewBinding {
    public final FrameLayout rootView;
    public final IncomingChatMessageView bubble;
    public final FrameLayout chatSdkMsgInputContainer;
    public final View highlightOverlay;
    public final Avatar ivUserImage;
    public final AppCompatTextView reaction;
    public final ChatSdkShadowFrameLayout reactionShadowContainer;

    public MessageItemBinding(FrameLayout rootView, IncomingChatMessageView bubble, FrameLayout chatSdkMsgInputContainer, View highlightOverlay, Avatar ivUserImage, AppCompatTextView reaction, ChatSdkShadowFrameLayout reactionShadowContainer) {
        this.rootView = rootView;
        this.bubble = bubble;
        this.chatSdkMsgInputContainer = chatSdkMsgInputContainer;
        this.highlightOverlay = highlightOverlay;
        this.ivUserImage = ivUserImage;
        this.reaction = reaction;
        this.reactionShadowContainer = reactionShadowContainer;
    }

    @Override
    public final FrameLayout getRoot() {
        return rootView;
    }
}
