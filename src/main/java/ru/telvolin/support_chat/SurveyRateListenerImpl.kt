package ru.telvolin.support_chat

/** SurveyView's rate listener: it hands the survey's choices to the row's [stateHolder]. */
internal class SurveyRateListenerImpl(val stateHolder: SurveyStateHolder) : ChatStateListener
