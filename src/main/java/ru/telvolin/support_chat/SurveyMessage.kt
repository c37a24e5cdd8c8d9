package ru.telvolin.support_chat

/**
 * A survey that the chat puts to the user (FCR, CSI or NPS, by [source]): its question and the
 * answers to choose from.
 */
internal data class SurveyMessage(
    val id: String,
    private val sendAt: Long,
    val isNew: Boolean,
    val status: DeliveryStatus,
    val source: MessageSource,
    private val text: String,
    val answers: List<AnswerItem>?,
) : ChatEntry() {

    override fun getText(): String = text

    override fun getTimestamp(): Long = sendAt
}
