package ru.telvolin.support_chat

import ru.telvolin.support_chat.publicapi.AppealsStyleConfigProvider

@OptIn(ExperimentalStdlibApi::class)
@JvmExposeBoxed
class AppealUiMapper(
    private val styleConfigProvider: AppealsStyleConfigProvider?,
    private val dateTimeHelper: DateFormatter2
) {
    /**
     * Unlike mapAppeals, a single item never gets business styling.
     */
    fun mapAppeal(appeal: AppealRecord): AppealItem {
        return AppealItem(
            id = appeal.id,
            number = appeal.number,
            theme = appeal.theme,
            createdAt = dateTimeHelper.formatRelativeDate(appeal.createdAt),
            deadlineAt = dateTimeHelper.formatRelativeDate(appeal.deadlineAt),
            status = appeal.status,
            title = appeal.title,
            updatedAt = appeal.updatedAt?.let { dateTimeHelper.formatRelativeDate(it) },
            resolutionDate = appeal.updatedAt,
            subtitle = appeal.subtitle,
            position = appeal.position,
            description = appeal.description,
            isOverdue = appeal.isOverdue,
            isAvailable = appeal.isAvailable,
            isArchived = appeal.isArchived,
            count = appeal.count,
            isBusinessStyleEnable = false
        )
    }

    fun mapAppeals(appeals: List<AppealRecord>): ArrayList<AppealItem> {
        return appeals.mapTo(ArrayList(appeals.size)) { appeal ->
            AppealItem(
                id = appeal.id,
                number = appeal.number,
                theme = appeal.theme,
                createdAt = dateTimeHelper.formatRelativeDate(appeal.createdAt),
                deadlineAt = dateTimeHelper.formatRelativeDate(appeal.deadlineAt),
                status = appeal.status,
                title = appeal.title,
                updatedAt = appeal.updatedAt?.let { dateTimeHelper.formatRelativeDate(it) },
                resolutionDate = appeal.updatedAt,
                subtitle = appeal.subtitle,
                position = appeal.position,
                description = appeal.description,
                isOverdue = appeal.isOverdue,
                isAvailable = appeal.isAvailable,
                isArchived = appeal.isArchived,
                count = appeal.count,
                isBusinessStyleEnable = styleConfigProvider?.allProductsStyleEnable ?: false
            )
        }
    }
}
