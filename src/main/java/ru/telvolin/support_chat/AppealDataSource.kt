package ru.telvolin.support_chat

/**
 * Where the appeals screens read appeals and their dialogs from: the appeals server
 * (AppealRepository) or, for the TEST product, canned data (MockAppealRepository).
 */
internal interface AppealDataSource {
    fun getAppeals(): SendResult

    fun getAppeal(appealId: String): SendResult

    fun getDialogMessages(appealId: String, dialogId: String): SendResult

    suspend fun sendMessageDelayed(appealId: String, text: String): SendResult

    /** Reopens appeal [number] with the user's [reason]; the value of a success is a [ReopenedAppeal]. */
    fun reopenAppeal(number: String, reason: String?): SendResult

    /** Closes (recalls) appeal [number]. */
    fun closeAppeal(number: String): SendResult
}
