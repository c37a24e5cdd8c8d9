/*
 * Gives layout code one ViewBinding object for reaching both an AnswerListView and a RecyclerView,
 * each supplied by the caller.
 */
package ru.telvolin.support_chat;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import ru.telvolin.support_chat.ui.survey.AnswerListView;

public final class AnswerListBinding implements ViewBinding {
    public final AnswerListView answerList;
    public final RecyclerView recyclerView;
    public AnswerListBinding(AnswerListView answerList, RecyclerView recyclerView) {
        this.answerList = answerList;
        this.recyclerView = recyclerView;
    }

    @Override
    public final View getRoot() {
        // The answer list is reported as the root view, and recyclerView is reachable only through
        // its field.
        return answerList;
    }
}
