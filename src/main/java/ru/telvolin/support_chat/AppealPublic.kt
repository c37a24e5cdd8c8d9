package ru.telvolin.support_chat

/**
 * An appeal as the appeal sources hand it out: the fields of [AppealDto] with dates as timestamps,
 * its place in the list and its unread count; [Appeal] stores it per user and slave chat.
 */
internal data class AppealPublic(
    val id: String,
    val number: String,
    val theme: String,
    val createDate: Long,
    val estimationDate: Long,
    val status: AppealStatus,
    val serviceName: String,
    val closeDate: Long?,
    val terminationReasonCode: String?,
    val orderIndex: Int,
    val description: String?,
    val singleIncident: Boolean?,
    val massIncident: Boolean?,
    val canBeReturnedToWork: Boolean,
    val unreadCount: Int?,
)
