/*
 * Holds service and network error counts, which Gson maps to JSON fields "service" and "network".
 */
package ru.telvolin.push.unc.domain.repository

import com.google.gson.annotations.SerializedName

internal data class UncErrorCount(
    @SerializedName("service") val serviceCount: Long,
    @SerializedName("network") val networkCount: Long,
) {
    companion object {
        const val KEY = "unc_error_count"
    }
}
