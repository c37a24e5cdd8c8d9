/*
 * Wraps one MessageSource value as a question type.
 */
package ru.telvolin.support_chat

internal class QuestionTypeHolder(
    val questionType: MessageSource,
)
