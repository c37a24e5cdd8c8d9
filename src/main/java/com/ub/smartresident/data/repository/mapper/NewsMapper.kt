/*
 * Converts news payloads from the network into cached rows and UI models, and news detail payloads
 * into a detail model with attachments. List items go from NewsItemDto to per-flat NewsEntity rows
 * and then to NewsItem with a read flag, or go straight to NewsItem through toNewsDomainDirect
 * without a row. Image ids stay raw in rows and become URLs through UrlHelper only when a domain
 * model is built. Every timestamp passes through toNewsEpochMillis.
 */
package com.ub.smartresident.data.repository.mapper

import com.ub.smartresident.backend.models.answer.FileDto
import com.ub.smartresident.data.local.db.entity.NewsEntity
import com.ub.smartresident.data.model.NewsDetail
import com.ub.smartresident.data.model.NewsItem
import com.ub.smartresident.data.remote.dto.NewsDetailDto
import com.ub.smartresident.data.remote.dto.NewsItemDto
import com.ub.smartresident.utils.UrlHelper

import java.time.Instant
import java.time.OffsetDateTime
import java.util.Locale

/**
 * Takes the first non-blank of preview id, image id and first file id; only the first file id is
 * checked, so a blank first entry gives null.
 */
private fun NewsItemDto.resolveImageUrl(): String? =
    imagePreviewId?.takeIf { it.isNotBlank() }
        ?: imageId?.takeIf { it.isNotBlank() }
        ?: fileIds?.firstOrNull()?.takeIf { it.isNotBlank() }

/**
 * The type check ignores case, so "banner" also counts.
 */
private fun NewsItemDto.resolveIsBanner(): Boolean =
    isBanner || type?.equals("BANNER", ignoreCase = true) == true

/**
 * The row id joins flat and news id, so one news item saved for two flats gives two rows;
 * forceIsBanner can only turn the flag on, never off.
 */
fun NewsItemDto.toEntity(flatId: String, forceIsBanner: Boolean = false): NewsEntity =
    NewsEntity(
        id = "$flatId:$id",
        newsId = id,
        flatId = flatId,
        theme = theme,
        message = message,
        imageUrl = resolveImageUrl(),
        createdBy = createdBy,
        createdAt = toNewsEpochMillis(createdAt),
        updatedAt = updatedAt?.let { toNewsEpochMillis(it) },
        isBanner = forceIsBanner || resolveIsBanner(),
        deeplink = deeplink,
        deeplinkText = deeplinkText
    )

/**
 * Read state matches newsId, the server id, not the composite row id.
 */
fun NewsEntity.toDomain(readNewsIds: Set<String> = emptySet()): NewsItem =
    NewsItem(
        id = newsId,
        theme = theme,
        message = message,
        imageUrl = imageUrl?.takeIf { it.isNotBlank() }?.let(UrlHelper::getFileUrl),
        createdAt = createdAt,
        isRead = newsId in readNewsIds,
        isBanner = isBanner,
        deeplink = deeplink,
        deeplinkText = deeplinkText
    )

fun List<NewsItemDto>.toEntities(flatId: String, forceIsBanner: Boolean = false): List<NewsEntity> =
    map { it.toEntity(flatId, forceIsBanner) }

fun List<NewsEntity>.toNewsDomain(readNewsIds: Set<String> = emptySet()): List<NewsItem> =
    map { it.toDomain(readNewsIds) }

/** Преобразование DTO напрямую в доменную модель, без записи в БД. */
fun NewsItemDto.toNewsDomainDirect(readNewsIds: Set<String> = emptySet()): NewsItem =
    NewsItem(
        id = id,
        theme = theme,
        message = message,
        imageUrl = resolveImageUrl()?.let { UrlHelper.getFileUrl(it) },
        createdAt = toNewsEpochMillis(createdAt),
        isRead = id in readNewsIds,
        isBanner = resolveIsBanner(),
        deeplink = deeplink,
        deeplinkText = deeplinkText
    )

fun List<NewsItemDto>.toNewsDomainDirect(readNewsIds: Set<String> = emptySet()): List<NewsItem> =
    map { it.toNewsDomainDirect(readNewsIds) }

fun NewsDetailDto.toNewsDetailDomain(): NewsDetail {
    val title = theme
    val text = message
    // Only imageId is used here, unlike the fallback chain for list items.
    val imageUrl = imageId?.takeIf { it.isNotBlank() }?.let(UrlHelper::getFileUrl)
    val date = toNewsEpochMillis(createdAt)
    // Blank ids and the id already shown as the image are dropped from attachments.
    val filesList = (fileIds ?: emptyList())
        .filter { it.isNotBlank() && it != imageId }
        .map { id -> id.toNewsFileDto() }
    // A non-blank url wins over the deeplink's resolved URL.
    val urlDeep = url?.takeIf { it.isNotBlank() } ?: deeplink?.resolveUrl()
    // Only null falls through, so a blank buttonLinkLabel is still used.
    val urlText = buttonLinkLabel ?: deeplinkText ?: deeplink?.description
    return NewsDetail(
        id = id,
        theme = title,
        message = text,
        imageUrl = imageUrl,
        createdAt = date,
        attachments = filesList,
        deeplink = urlDeep,
        deeplinkText = urlText
    )
}

/**
 * No file name is available, so the id serves as the name.
 */
private fun String.toNewsFileDto(): FileDto =
    FileDto(
        id = this,
        name = this,
        contentType = inferContentTypeFromFileId()
    )

/**
 * Matches the suffix of the lowercased id; unknown or missing extensions give
 * application/octet-stream.
 */
private fun String.inferContentTypeFromFileId(): String {
    val lower = lowercase(Locale.getDefault())
    return when {
        lower.endsWith(".jpg") || lower.endsWith(".jpeg") -> "image/jpeg"
        lower.endsWith(".png") -> "image/png"
        lower.endsWith(".gif") -> "image/gif"
        lower.endsWith(".pdf") -> "application/pdf"
        lower.endsWith(".doc") -> "application/msword"
        lower.endsWith(".docx") -> "application/vnd.openxmlformats-officedocument.wordprocessingml.document"
        lower.endsWith(".xls") -> "application/vnd.ms-excel"
        lower.endsWith(".xlsx") -> "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet"
        lower.endsWith(".txt") -> "text/plain"
        else -> "application/octet-stream"
    }
}

private fun toNewsEpochMillis(value: String?): Long {
    if (value.isNullOrBlank()) return 0L
    // Numbers up to 9_999_999_999 are read as seconds: 1700000000 becomes 1700000000000; larger
    // values pass as milliseconds, and zero and negatives are unchanged.
    value.toLongOrNull()?.let { return if (it in 1..9_999_999_999L) it * 1000L else it }
    // Tries ISO-8601 with an offset, then the Instant form; any parse failure yields 0L, the same
    // as a blank value.
    return try {
        OffsetDateTime.parse(value).toInstant().toEpochMilli()
    } catch (e: Exception) {
        try {
            Instant.parse(value).toEpochMilli()
        } catch (e: Exception) {
            0L
        }
    }
}
