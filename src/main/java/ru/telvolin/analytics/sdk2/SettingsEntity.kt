/*
 * Holds settings row data. hashCode mixes rowId and cookieMatchingId, and a null id counts as 0.
 */
package ru.telvolin.analytics.sdk2

internal data class SettingsEntity(
    val cookieMatchingId: String? = null,
    val rowId: Long = 0,
) {
    override fun hashCode() = rowId.hashCode() * 31 + (cookieMatchingId?.hashCode() ?: 0)

    override fun toString() = "DbSettingsEntity(id=$rowId, cookieMatchingId=$cookieMatchingId)"
}
