package ru.telvolin.support_chat;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import ru.telvolin.design.Button;
import ru.telvolin.design.IconButton;
import ru.telvolin.support_chat.ui.survey.AnswerListView;
import ru.telvolin.support_chat.ui.survey.SurveyView;
import ru.telvolin.support_chat.ui.survey.TenScoresView;

/**
 * Built by SurveyView from the views of chat_sdk_view_survey.
 */
public final class SurveyViewBinding implements ViewBinding {
    public final SurveyView rootView;
    public final AnswerListView answerListView;
    public final IconButton closeSurvey;
    public final Group fcrGroup;
    public final Group gratitudeGroup;
    public final LinearLayout gratitudeLeaveFeedback;
    public final Button leaveFeedback;
    public final Group npsGroup;
    public final TenScoresView tenScoresView;
    public final TextView tvQuestion;
    public final TextView tvStepNumber;

    public SurveyViewBinding(SurveyView rootView, AnswerListView answerListView, IconButton closeSurvey, Group fcrGroup, Group gratitudeGroup, LinearLayout gratitudeLeaveFeedback, Button leaveFeedback, Group npsGroup, TenScoresView tenScoresView, TextView tvQuestion, TextView tvStepNumber) {
        this.rootView = rootView;
        this.answerListView = answerListView;
        this.closeSurvey = closeSurvey;
        this.fcrGroup = fcrGroup;
        this.gratitudeGroup = gratitudeGroup;
        this.gratitudeLeaveFeedback = gratitudeLeaveFeedback;
        this.leaveFeedback = leaveFeedback;
        this.npsGroup = npsGroup;
        this.tenScoresView = tenScoresView;
        this.tvQuestion = tvQuestion;
        this.tvStepNumber = tvStepNumber;
    }

    @Override
    public final SurveyView getRoot() {
        return rootView;
    }
}
