package ru.telvolin.support_chat

/** One answer option of a survey question: its id and the text shown on its chip. */
internal data class AnswerItem(val id: String, val text: String)
