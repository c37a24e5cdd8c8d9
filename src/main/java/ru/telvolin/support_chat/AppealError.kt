package ru.telvolin.support_chat

/**
 * Failure of a chat or appeal scenario.
 * @property exception the cause, if any
 * @property uploadedFileExtension extension of the file whose upload failed
 * @property errorKind kind of failure given by the scenario
 */
class AppealError(
    val exception: Throwable?,
    val uploadedFileExtension: String? = null,
    val errorKind: Int = 0
) : Exception(exception)
