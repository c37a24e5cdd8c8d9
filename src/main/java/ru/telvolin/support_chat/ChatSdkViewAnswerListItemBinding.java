package ru.telvolin.support_chat;

import android.view.View;
import android.widget.FrameLayout;
import androidx.viewbinding.ViewBinding;
import ru.telvolin.design.Chip;

/**
 * Built by AnswerListAdapter from chat_sdk_view_answer_list_item and its answer chip.
 */
public final class ChatSdkViewAnswerListItemBinding implements ViewBinding {
    public final FrameLayout rootView;
    public final Chip answerOption;

    public ChatSdkViewAnswerListItemBinding(FrameLayout rootView, Chip answerOption) {
        this.rootView = rootView;
        this.answerOption = answerOption;
    }

    @Override
    public final FrameLayout getRoot() {
        return rootView;
    }
}
