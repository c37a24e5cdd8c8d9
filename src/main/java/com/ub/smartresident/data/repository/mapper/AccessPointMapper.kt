package com.ub.smartresident.data.repository.mapper

import com.ub.smartresident.data.local.db.entity.AccessPointEntity
import com.ub.smartresident.data.model.AccessPointItem
import com.ub.smartresident.data.remote.dto.AccessPointLockDto
import com.ub.smartresident.data.remote.dto.AccessPointPanelDto
import timber.log.Timber

internal fun List<AccessPointPanelDto>.toAccessPointEntities(
    flatId: String,
    category: String,
    page: Int,
    size: Int,
): List<AccessPointEntity> = sequence {
    // orderInPage counts locks across all panels of the page, not panels; with page 2 and size 20,
    // the third lock gets displayOrder 40 + 2 = 42.
    var orderInPage = 0L
    val pageOffset = page.toLong() * size.toLong()
    for (panel in this@toAccessPointEntities) {
        for (lock in (panel.locks ?: emptyList())) {
            // The id joins flat, category, panel id and lock number, e.g. "f1:main:p7:2", so the
            // same lock stored under another flat or category gets a separate row.
            yield(
                AccessPointEntity(
                    id = "$flatId:$category:${panel.id}:${lock.number}",
                    panelId = panel.id,
                    flatId = flatId,
                    category = category,
                    lockNumber = lock.number,
                    name = lock.name?.trim().orEmpty(),
                    isPermanentlyOpen = lock.isPermanentlyOpen
                        ?: false,
                    panelName = panel.name,
                    addressesJson = mapperGson.toJson(
                        panel.addresses
                            ?: emptyList<String>()
                    ),
                    cameraId = panel.camera?.trim()?.takeIf { it.isNotBlank() },
                    displayOrder = pageOffset + orderInPage
                )
            )
            orderInPage++
        }
    }
}.toList()

internal fun AccessPointEntity.toDomain(): AccessPointItem {
    // A null parse result and malformed JSON both yield an empty address list; failures are
    // logged, not thrown.
    val addresses = runCatching {
        mapperGson.fromJson<Array<String>>(
            addressesJson,
            Array<String>::class.java
        )?.toList()
            ?: emptyList()
    }.onFailure { Timber.w(it, "Failed to parse access point addresses JSON") }
        .getOrDefault(emptyList())

    return AccessPointItem(
        id = id,
        panelId = panelId,
        flatId = flatId,
        category = category,
        lockNumber = lockNumber,
        name = name,
        isPermanentlyOpen = isPermanentlyOpen,
        panelName = panelName,
        addresses = addresses,
        cameraId = cameraId,
        previewUrl = cameraId?.let { buildSnapshotUrl(it) }
    )
}

internal fun List<AccessPointEntity>.toAccessPointDomain(): List<AccessPointItem> =
    map { it.toDomain() }

/**
 * Skips storage: flatId and category stay empty, so ids here are only panel id and lock number and
 * differ from entity ids.
 */
internal fun List<AccessPointPanelDto>.toAccessPointDomainDirect(): List<AccessPointItem> {
    return this.flatMap { panel ->
        (panel.locks ?: emptyList()).map { lock ->
            val cameraId = panel.camera?.trim()?.takeIf { it.isNotBlank() }
            AccessPointItem(
                id = "${panel.id}:${lock.number}",
                panelId = panel.id,
                flatId = "",
                category = "",
                lockNumber = lock.number,
                name = lock.name?.trim().orEmpty(),
                isPermanentlyOpen = lock.isPermanentlyOpen ?: false,
                panelName = panel.name,
                addresses = panel.addresses ?: emptyList(),
                cameraId = cameraId,
                previewUrl = cameraId?.let { buildSnapshotUrl(it) }
            )
        }
    }
}
