/*
 * Maps each network appeal status onto the same-named domain AppealStatus; the when has no else
 * branch.
 */
package ru.telvolin.support_chat.data.network.dto

import ru.telvolin.support_chat.AppealStatus

internal fun AppealStatusDto.toAppealStatus(): AppealStatus = when (this) {
    AppealStatusDto.IN_PROGRESS -> AppealStatus.IN_PROGRESS
    AppealStatusDto.RESOLVED -> AppealStatus.RESOLVED
    AppealStatusDto.NEED_CHECK -> AppealStatus.NEED_CHECK
}
