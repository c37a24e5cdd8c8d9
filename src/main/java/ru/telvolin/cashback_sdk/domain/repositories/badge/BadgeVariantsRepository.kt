/*
 * Declares a single suspend query for a nullable list of badge variant models.
 */
package ru.telvolin.cashback_sdk.domain.repositories.badge

import ru.telvolin.cashback_sdk.domain.model.badge.BadgeVariantsModel

internal interface BadgeVariantsRepository {
    suspend fun getBadgeVariantsState(): List<BadgeVariantsModel>?
}
