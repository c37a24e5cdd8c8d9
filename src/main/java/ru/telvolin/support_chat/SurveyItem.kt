package ru.telvolin.support_chat

/**
 * A survey step in the message list (SurveyView): its kind ([source]), question, step number of
 * the total, the answers of an FCR step and the feedback link of an NPS step.
 */
internal data class SurveyItem(
    val id: String,
    private val sendAt: Long,
    val date: ChatDate,
    val isNew: Boolean,
    val source: MessageSource,
    val question: String,
    val current: Int?,
    val total: Int?,
    val answers: List<AnswerItem>?,
    val feedbackUrl: String?,
) : BaseItem() {
    override fun getContent(): ChatDate = date
    override fun getTitle(): String = id
    override fun getTimestamp(): Long = sendAt
    override fun isRead(): Boolean = isNew
}
