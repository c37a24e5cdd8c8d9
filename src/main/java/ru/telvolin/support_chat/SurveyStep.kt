package ru.telvolin.support_chat

/** The step SurveyView shows: the ten scores, the answer list, or the thanks (with or without a feedback link). */
internal enum class SurveyStep { TEN_SCORES, ANSWER_LIST, GRATITUDE, GRATITUDE_WITH_FEEDBACK }
