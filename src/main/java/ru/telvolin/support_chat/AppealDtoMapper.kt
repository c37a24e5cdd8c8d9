/*
 * Converts network appeal records into AppealPublic models. Date strings become epoch-millisecond
 * timestamps through the DateFormatter, and the deadline is set 24 hours after creation. Each
 * appeal gets a running order index from a counter shared by every call on the same mapper
 * instance.
 */
package ru.telvolin.support_chat

import java.util.Calendar
import java.util.GregorianCalendar
import ru.telvolin.support_chat.data.network.dto.AppealDto
import ru.telvolin.support_chat.data.network.dto.toAppealStatus

internal class AppealDtoMapper(private val dateTimeHelper: DateFormatter) {
    /**
     * Never reset, so numbering continues across calls: mapping three appeals and then two gives
     * indexes 0, 1, 2 and then 3, 4.
     */
    private var counter = 0

    fun mapAppeals(appealsDto: List<AppealDto>): ArrayList<AppealPublic> {
        return appealsDto.mapTo(ArrayList(appealsDto.size), ::mapAppeal)
    }

    /**
     * Maps the [AppealDto] object to [AppealPublic], parsing date in text to timestamps.
     */
    private fun mapAppeal(appealDto: AppealDto): AppealPublic {
        val createdAt = dateTimeHelper.parseTimestamp(appealDto.createDate)
        return AppealPublic(
            id = appealDto.id,
            number = appealDto.number,
            theme = appealDto.theme,
            createDate = createdAt,
            estimationDate = GregorianCalendar().apply {
                timeInMillis = createdAt
                add(Calendar.HOUR_OF_DAY, 24)
            }.timeInMillis,
            status = appealDto.status.toAppealStatus(),
            serviceName = appealDto.serviceName,
            closeDate = appealDto.closeDate?.let(dateTimeHelper::parseTimestamp),
            terminationReasonCode = appealDto.terminationReasonCode,
            orderIndex = counter++,
            description = appealDto.description,
            singleIncident = appealDto.singleIncident,
            massIncident = appealDto.massIncident,
            canBeReturnedToWork = appealDto.canBeReturnedToWork,
            unreadCount = null,
        )
    }
}
