/*
 * Converts between SettingsRecord and SettingsEntity. A null entity maps to a record with id 0 and
 * no cookieMatchingId.
 */
package ru.telvolin.analytics.sdk2

internal fun SettingsRecord.toEntity() =
    SettingsEntity(
        rowId = this.id,
        cookieMatchingId = this.cookieMatchingId,
    )

internal fun SettingsEntity?.toModel() =
    SettingsRecord(
        id = this?.rowId ?: 0L,
        cookieMatchingId = this?.cookieMatchingId,
    )
