/*
 * Converts badge-variant query data into domain models, turning null entries or null fields into
 * empty strings.
 */
package ru.telvolin.cashback_sdk.data.mappers

import evlaZa.ordinary.GetBadgeVariantsQuery
import ru.telvolin.cashback_sdk.domain.model.badge.BadgeVariantsModel

fun badgeVariantsMapToDomain(responseData: GetBadgeVariantsQuery.Data?): List<BadgeVariantsModel>? = responseData?.variants?.map {
    BadgeVariantsModel(
        name = it?.name ?: "",
        value = it?.value ?: ""
    )
}
