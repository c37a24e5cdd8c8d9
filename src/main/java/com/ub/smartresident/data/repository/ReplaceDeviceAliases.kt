/*
 * Rewrites a flat's stored aliases in the given order. It deletes the old rows, then inserts one
 * row per alias with its position.
 */
package com.ub.smartresident.data.repository

import com.ub.smartresident.data.local.db.entity.AvailableDeviceAliasEntity

internal fun replaceDeviceAliases(
    repository: DashboardRepository,
    flatId: String,
    normalized: List<String>,
) {
    repository.availableDeviceAliasDao.deleteByFlat(flatId)
    // The index in the id keeps duplicate aliases distinct, e.g. flat "7" gives "7:0:hall" and
    // "7:1:hall".
    repository.availableDeviceAliasDao.insertAll(
        normalized.mapIndexed { index, alias ->
            AvailableDeviceAliasEntity(
                id = "$flatId:$index:$alias",
                flatId = flatId,
                alias = alias,
                sortOrder = index,
            )
        }
    )
}
