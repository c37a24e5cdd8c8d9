package ru.telvolin.support_chat

/**
 * A choice in the chat's survey (SurveyView): ChatMessageAdapter.surveyFlow carries it to the
 * screen, which hands it to the view model.
 */
sealed interface ChatClickEvent

/** An answer of the FCR step was picked. */
internal data class AnswerSelectedEvent(val answer: AnswerItem) : ChatClickEvent

/** The survey's thank-you was tapped: the survey closes. */
internal object CloseSurveyEvent : ChatClickEvent

/** The FCR step was tapped. */
internal object FcrFeedbackEvent : ChatClickEvent

/** The survey of [source] was closed without an answer. */
internal data class LeaveFeedbackEvent(val source: MessageSource) : ChatClickEvent

/** "Leave feedback" was tapped: [url] opens. */
internal data class OpenFeedbackUrlEvent(val url: String) : ChatClickEvent

/** A score of the ten-score step was picked, as text ("7"). */
internal data class ScoreSelectedEvent(val score: String) : ChatClickEvent
