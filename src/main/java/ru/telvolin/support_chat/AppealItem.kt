package ru.telvolin.support_chat

/**
 * One appeal of the appeals list as [AppealUiMapper] makes it from an [AppealPublic]: dates
 * formatted for display, [resolutionDate] the raw close time, [isBusinessStyleEnable] the host's
 * all-products styling.
 */
internal data class AppealItem(
    val id: String,
    val number: String,
    val theme: String,
    val createdAt: String,
    val deadlineAt: String,
    val status: AppealStatus,
    val title: String,
    val updatedAt: String?,
    val resolutionDate: Long?,
    val subtitle: String?,
    val position: Int,
    val description: String?,
    val isOverdue: Boolean?,
    val isAvailable: Boolean?,
    val isArchived: Boolean,
    val count: Int?,
    val isBusinessStyleEnable: Boolean,
)
