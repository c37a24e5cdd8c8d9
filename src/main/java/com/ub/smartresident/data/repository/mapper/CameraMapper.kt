/*
 * Converts camera data between the network DTOs, the stored CameraEntity rows and the CameraItem
 * domain model. On the way into the database, addresses, streams, zentarix and intercoms are
 * turned into JSON columns with the shared mapperGson, and the stream URL is chosen once and
 * stored. On the way out, those columns are parsed back, and anything malformed is logged and
 * dropped instead of thrown. The direct DTO path skips storage but uses the same helpers for the
 * stream URL and for intercom filtering.
 */
package com.ub.smartresident.data.repository.mapper

import com.google.gson.reflect.TypeToken
import com.ub.smartresident.data.local.db.entity.CameraEntity
import com.ub.smartresident.data.model.CameraIntercomInfo
import com.ub.smartresident.data.model.CameraItem
import com.ub.smartresident.data.model.CameraZentarixInfo
import com.ub.smartresident.data.model.CameraLockInfo
import com.ub.smartresident.data.remote.dto.CameraIntercomDto
import com.ub.smartresident.data.remote.dto.CameraItemDto
import com.ub.smartresident.data.remote.dto.CameraZentarixDto
import timber.log.Timber

/**
 * The row id joins the flat id and the camera id, so the same camera listed under two flats gives
 * two distinct rows. A null address list is stored as an empty JSON array, while null streams,
 * zentarix or intercoms stay null columns.
 */
fun CameraItemDto.toEntity(flatId: String, displayOrder: Long): CameraEntity =
    CameraEntity(
        id = "$flatId:${id}",
        cameraId = id,
        flatId = flatId,
        name = name,
        addressesJson = mapperGson.toJson(addresses ?: emptyList<String>()),
        streamsJson = streams?.let { mapperGson.toJson(it) },
        zentarixJson = zentarix?.let { mapperGson.toJson(it) },
        streamMode = streamMode,
        streamToWatch = resolveStreamToWatchUrl(streamsToWatch = streamsToWatch, streams = streams),
        intercomsJson = intercoms?.let { mapperGson.toJson(it) },
        displayOrder = displayOrder,
    )

/**
 * Order runs on across pages: with size 20, the third item of page 2 gets 2 * 20 + 2 = 42.
 * Converting page to Long first keeps the product from overflowing Int.
 */
fun List<CameraItemDto>.toCameraEntities(
    flatId: String,
    page: Int,
    size: Int,
): List<CameraEntity> = mapIndexed { i, dto ->
    dto.toEntity(flatId, displayOrder = page.toLong() * size + i)
}

/**
 * The stream URL is read as it was chosen at write time. The JSON columns are parsed defensively,
 * so a bad column yields an empty list or null instead of an exception.
 */
fun CameraEntity.toDomain(): CameraItem =
    CameraItem(
        id = cameraId,
        name = name,
        addresses = parseAddresses(addressesJson),
        streamMode = streamMode,
        streamToWatch = streamToWatch,
        previewUrl = buildSnapshotUrl(cameraId),
        zentarix = parseZentarix(zentarixJson),
        intercoms = parseIntercoms(intercomsJson),
    )

fun List<CameraEntity>.toCameraDomain(): List<CameraItem> = map { it.toDomain() }

/**
 * Maps a network item straight to the domain model without a stored row. It applies the same URL
 * choice and zentarix and intercom filtering as the entity path.
 */
fun CameraItemDto.toCameraDomain(): CameraItem =
    CameraItem(
        id = id,
        name = name,
        addresses = addresses ?: emptyList(),
        streamMode = streamMode,
        streamToWatch = resolveStreamToWatchUrl(streamsToWatch = streamsToWatch, streams = streams),
        previewUrl = buildSnapshotUrl(id),
        zentarix = zentarix?.toDomain(),
        intercoms = intercoms.orEmpty().mapNotNull { it.toDomain() },
    )

fun List<CameraItemDto>.toCameraDomainDirect(): List<CameraItem> = map { it.toCameraDomain() }

// Prefers the "rtsp" entry, then the first value, of streamsToWatch, then the same from streams.
fun resolveStreamToWatchUrl(
    streamsToWatch: Map<String, String>?,
    streams: Map<String, String>?,
): String? = streamsToWatch?.get("rtsp")?.takeIf { it.isNotBlank() }
    ?: streamsToWatch?.values?.firstOrNull()?.takeIf { it.isNotBlank() }
    ?: streams?.get("rtsp")?.takeIf { it.isNotBlank() }
    ?: streams?.values?.firstOrNull()?.takeIf { it.isNotBlank() }

/**
 * Callers get null both for a missing block and for one whose camera id fails this check, so the
 * domain model cannot tell the two apart.
 */
private fun CameraZentarixDto.toDomain(): CameraZentarixInfo? {
    // A null or blank camera id drops the whole zentarix block. Blank token or server become null.
    val validCameraId = cameraId?.takeIf { it.isNotBlank() } ?: return null
    return CameraZentarixInfo(
        cameraId = validCameraId,
        token = token?.takeIf { it.isNotBlank() },
        server = server?.takeIf { it.isNotBlank() },
    )
}

/**
 * Intercoms without a usable id come back as null, and the callers' mapNotNull removes them.
 */
private fun CameraIntercomDto.toDomain(): CameraIntercomInfo? {
    val validId = id?.takeIf { it.isNotBlank() } ?: return null
    val locks = locks.orEmpty().mapNotNull { lock ->
        val number = lock.number ?: return@mapNotNull null
        val fallbackName = "Дверь $number"
        // A null or whitespace-only name falls back to the numbered default, and a missing open
        // flag defaults to false.
        CameraLockInfo(
            number = number,
            name = lock.name?.trim().orEmpty().ifBlank { fallbackName },
            isPermanentlyOpen = lock.isPermanentlyOpen ?: false,
        )
    }
    return CameraIntercomInfo(
        id = validId,
        locks = locks,
    )
}

/**
 * A null column makes fromJson return null, which gives an empty list. Any parse error is logged
 * and also gives an empty list.
 */
private fun parseAddresses(json: String?): List<String> = runCatching {
    mapperGson.fromJson(json, Array<String>::class.java)?.toList().orEmpty()
}.onFailure { Timber.w(it, "Failed to parse camera addresses JSON") }.getOrDefault(emptyList())

/**
 * Returns null for a missing or blank column, for malformed JSON, or when the stored block has a
 * blank camera id.
 */
private fun parseZentarix(json: String?): CameraZentarixInfo? = json
    ?.takeIf { it.isNotBlank() }
    ?.let { raw ->
        runCatching { mapperGson.fromJson(raw, CameraZentarixDto::class.java)?.toDomain() }
            .onFailure { Timber.w(it, "Failed to parse camera zentarix JSON") }
            .getOrNull()
    }

private fun parseIntercoms(json: String?): List<CameraIntercomInfo> = json
    ?.takeIf { it.isNotBlank() }
    ?.let { raw ->
        runCatching {
            // The TypeToken keeps the element type at runtime. Without it, Gson would build
            // generic maps instead of CameraIntercomDto objects.
            val listType = object : TypeToken<List<CameraIntercomDto>>() {}.type
            // Invalid intercoms are filtered one by one, so a single bad entry does not discard
            // the rest.
            mapperGson.fromJson<List<CameraIntercomDto>>(raw, listType).orEmpty().mapNotNull { it.toDomain() }
        }.onFailure { Timber.w(it, "Failed to parse camera intercoms JSON") }
            .getOrElse { emptyList() }
    }
    .orEmpty()
