/*
 * Turns AppealPublic models into AppealItem view items. Creation, deadline and close timestamps
 * are formatted as relative dates, while the raw close timestamp, order index and unread count
 * pass through unchanged. The single-item and list paths fill the same fields and differ only in
 * the business-style flag.
 */
package ru.telvolin.support_chat

import ru.telvolin.support_chat.publicapi.AppealsStyleConfigProvider

@OptIn(ExperimentalStdlibApi::class)
@JvmExposeBoxed
internal class AppealUiMapper(
    private val styleConfigProvider: AppealsStyleConfigProvider?,
    private val dateTimeHelper: DateFormatter
) {
    /**
     * Always sets isBusinessStyleEnable to false and does not consult the style provider, unlike
     * mapAppeals.
     */
    fun mapAppeal(appeal: AppealPublic): AppealItem {
        return AppealItem(
            id = appeal.id,
            number = appeal.number,
            theme = appeal.theme,
            createdAt = dateTimeHelper.formatRelativeDate(appeal.createDate),
            deadlineAt = dateTimeHelper.formatRelativeDate(appeal.estimationDate),
            status = appeal.status,
            title = appeal.serviceName,
            updatedAt = appeal.closeDate?.let { dateTimeHelper.formatRelativeDate(it) },
            resolutionDate = appeal.closeDate,
            subtitle = appeal.terminationReasonCode,
            position = appeal.orderIndex,
            description = appeal.description,
            isOverdue = appeal.singleIncident,
            isAvailable = appeal.massIncident,
            isArchived = appeal.canBeReturnedToWork,
            count = appeal.unreadCount,
            isBusinessStyleEnable = false
        )
    }

    fun mapAppeals(appeals: List<AppealPublic>): ArrayList<AppealItem> {
        // Keeps input order; an empty list gives an empty ArrayList.
        return appeals.mapTo(ArrayList(appeals.size)) { appeal ->
            AppealItem(
                id = appeal.id,
                number = appeal.number,
                theme = appeal.theme,
                createdAt = dateTimeHelper.formatRelativeDate(appeal.createDate),
                deadlineAt = dateTimeHelper.formatRelativeDate(appeal.estimationDate),
                status = appeal.status,
                title = appeal.serviceName,
                updatedAt = appeal.closeDate?.let { dateTimeHelper.formatRelativeDate(it) },
                resolutionDate = appeal.closeDate,
                subtitle = appeal.terminationReasonCode,
                position = appeal.orderIndex,
                description = appeal.description,
                isOverdue = appeal.singleIncident,
                isAvailable = appeal.massIncident,
                isArchived = appeal.canBeReturnedToWork,
                count = appeal.unreadCount,
                isBusinessStyleEnable = styleConfigProvider?.allProductsStyleEnable ?: false
            )
        }
    }
}
