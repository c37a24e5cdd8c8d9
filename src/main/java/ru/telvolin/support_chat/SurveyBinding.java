/*
 * View binding that holds two SurveyView references, and getRoot reports rootSurvey as the root.
 */
package ru.telvolin.support_chat;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import ru.telvolin.support_chat.ui.survey.SurveyView;

public final class SurveyBinding implements ViewBinding {
    public final SurveyView rootSurvey;
    public final SurveyView secondSurvey;
    public SurveyBinding(SurveyView rootSurvey, SurveyView secondSurvey) {
        this.rootSurvey = rootSurvey;
        this.secondSurvey = secondSurvey;
    }

    @Override
    public final View getRoot() {
        // secondSurvey is reachable only through its field, and getRoot always returns rootSurvey.
        return rootSurvey;
    }
}
