package ru.telvolin.support_chat;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import ru.telvolin.support_chat.ui.ChatSdkShadowFrameLayout;
import ru.telvolin.support_chat.ui.OutgoingChatMessageView;

/**
 * Built by its view holder; chatSdkMsgSentContainer is the root itself.
 */
public final class MessageSentBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final OutgoingChatMessageView bubble;
    public final ConstraintLayout chatSdkMsgSentContainer;
    public final View highlightOverlay;
    public final FrameLayout iconContainer;
    public final AppCompatImageView ivErrorIcon;
    public final ProgressBar loader;
    public final AppCompatTextView reaction;
    public final ChatSdkShadowFrameLayout reactionShadowContainer;

    public MessageSentBinding(ConstraintLayout rootView, OutgoingChatMessageView bubble, ConstraintLayout chatSdkMsgSentContainer, View highlightOverlay, FrameLayout iconContainer, AppCompatImageView ivErrorIcon, ProgressBar loader, AppCompatTextView reaction, ChatSdkShadowFrameLayout reactionShadowContainer) {
        this.rootView = rootView;
        this.bubble = bubble;
        this.chatSdkMsgSentContainer = chatSdkMsgSentContainer;
        this.highlightOverlay = highlightOverlay;
        this.iconContainer = iconContainer;
        this.ivErrorIcon = ivErrorIcon;
        this.loader = loader;
        this.reaction = reaction;
        this.reactionShadowContainer = reactionShadowContainer;
    }

    @Override
    public final ConstraintLayout getRoot() {
        return rootView;
    }
}
