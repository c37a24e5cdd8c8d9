package ru.telvolin.support_chat

/** The user's answer to the survey [message]. */
internal data class AnswerRequest(val message: SurveyMessage)
