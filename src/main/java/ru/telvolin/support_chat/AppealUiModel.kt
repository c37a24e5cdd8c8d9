package ru.telvolin.support_chat

/**
 * One appeal as the details screen shows it; dates are already formatted for display.
 */
internal data class AppealUiModel(
    val id: String,
    val title: String,
    val number: String,
    val status: AppealStatus,
    val creationDate: String,
    val unreadCount: Int?,
    val terminationReason: String?,
    val closeDate: String?,
    val plannedSolveDate: String?,
) {
    companion object {
        /** The argument key of the appeal id (ScreenFactory.appealDetailsFragment). */
        const val ID_KEY = "details"
    }
}
