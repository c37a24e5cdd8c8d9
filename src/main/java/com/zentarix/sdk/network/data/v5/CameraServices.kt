@file:JvmName("CameraServices")

package com.zentarix.sdk.network.data.v5

import java.util.concurrent.TimeUnit

private const val KEY_SERVICE = "enabled"
private const val KEY_SERVICE_ARCHIVE_EXPORT = "archive_export"
private const val KEY_SERVICE_ARCHIVE_LOCAL = "archive_local"
private const val KEY_SERVICE_ARCHIVE = "archive"
private const val KEY_FIELD_RIGHTS = "rights"

private const val KEY_FIELD_DAYS = "days"
private const val KEY_FIELD_HAS_LIMIT = "has_limit"
private const val KEY_FIELD_MINS = "mins"
private const val KEY_FIELD_ACTIVE = "active"
private const val KEY_FIELD_LIMIT = "limit"
private const val KEY_FIELD_UNIT = "unit"
private const val UNIT_DAYS = "days"
private const val UNIT_HOURS = "hours"

/**
 * Returns whether the service is active
 */
fun V4ServiceInfo.isActive(): Boolean {
    // A null services or status counts as inactive, never as an error.
    return services?.status?.isActive() == true
}

/**
 * Returns whether the service is active
 */
fun ServiceInfo.isActive(): Boolean {
    // Reads the active flag of the enabled entry; a missing or non-boolean value counts as false.
    return serviceStateOrNull(KEY_SERVICE) == true
}

/**
 * Returns whether the archive export service is active
 * Note: null is returned when the service state is missing or not a boolean
 */
fun ServiceInfo.isArchiveExportActive(): Boolean? {
    return serviceStateOrNull(KEY_SERVICE_ARCHIVE_EXPORT)
}

/**
 * Returns whether the local archive service is active
 * Note: null is returned when the service state is missing or not a boolean
 */
fun ServiceInfo.isLocalArchiveActive(): Boolean? {
    return serviceStateOrNull(KEY_SERVICE_ARCHIVE_LOCAL)
}

/**
 * Returns whether the cloud recording service is active
 * Note: null is returned when the service state is missing or not a boolean
 */
fun ServiceInfo.isCloudArchiveActive(): Boolean? {
    return serviceStateOrNull(KEY_SERVICE_ARCHIVE)
}

/**
 * Null when services is absent, the named entry is not a map, or its active field is not a
 * Boolean.
 */
private fun ServiceInfo.serviceStateOrNull(service: String): Boolean? {
    return (this.services?.get(service) as? Map<String, Any?>)?.get(KEY_FIELD_ACTIVE) as? Boolean
}

private val ServiceInfo.archiveLocalConfigMap: Map<String, Any?>?
    get() = this.services?.get(KEY_SERVICE_ARCHIVE_LOCAL) as? Map<String, Any?>

private val ServiceInfo.archiveRecordingConfigMap: Map<String, Any?>?
    get() = this.services?.get(KEY_SERVICE_ARCHIVE) as? Map<String, Any?>

private val ServiceInfo.archiveExportConfigMap: Map<String, Any?>?
    get() = this.services?.get(KEY_SERVICE_ARCHIVE_EXPORT) as? Map<String, Any?>

/**
 * Returns whether the cloud archive service is available
 */
fun ServiceInfo.isCloudArchiveAvailable(): Boolean {
    // True whenever the archive entry is a map, even if its active flag is false.
    return archiveRecordingConfigMap != null
}

/**
 * Returns the archive storage limit in days if present
 */
val ServiceInfo.archiveLimitDays: Int?
    get() {
        // toInt truncates fractional day counts, so 7.9 becomes 7.
        return (archiveRecordingConfigMap?.get(KEY_FIELD_DAYS) as? Number)?.toInt()
    }

/**
 * Returns whether the local archive limit is enabled
 */
val ServiceInfo.hasLocalArchiveLimit: Boolean?
    get() {
        return archiveLocalConfigMap?.get(KEY_FIELD_HAS_LIMIT) as? Boolean
    }

/**
 * Returns the local archive storage duration in milliseconds if present
 */
val ServiceInfo.localArchiveDuration: Long?
    get() {
        // Null unless both limit and unit are present. An unrecognized unit yields 0, not null.
        // Example: limit 3 with unit days gives 259200000 ms.
        val limit = (archiveLocalConfigMap?.get(KEY_FIELD_LIMIT) as? Number)?.toLong() ?: return null
        val unit = archiveLocalConfigMap?.get(KEY_FIELD_UNIT) ?: return null

        return when (unit) {
            UNIT_HOURS -> TimeUnit.HOURS.toMillis(limit)
            UNIT_DAYS -> TimeUnit.DAYS.toMillis(limit)
            else -> 0L
        }
    }

/**
 * Returns the archive export duration in milliseconds if present
 */
val ServiceInfo.archiveExportDuration: Long?
    get() {
        // Example: mins 90 gives 5400000 ms; null when the entry or field is missing.
        return (archiveExportConfigMap?.get(KEY_FIELD_MINS) as? Number)
            ?.toLong()
            ?.let { TimeUnit.MINUTES.toMillis(it) }
    }

/**
 * Returns whether the sharing service is active
 * Note: null is returned when the service state is missing or not a boolean
 */
fun ServiceInfo.isSharingActive(): Boolean? {
    // Sharing state comes from the rights entry, the same entry sharingLimit reads.
    return serviceStateOrNull(KEY_FIELD_RIGHTS)
}

/**
 * Returns the sharing limit if present
 */
val ServiceInfo.sharingLimit: Int?
    get() {
        return ((this.services?.get(KEY_FIELD_RIGHTS) as? Map<String, Any?>?)
            ?.get(KEY_FIELD_LIMIT) as? Number)?.toInt()
    }

/**
 * Returns the current service status
 */
val ServiceInfo.serviceStatus: ServiceStatus?
    get() {
        // Null when the enabled entry is missing or not a map.
        val status = this.services?.get(KEY_SERVICE) as? Map<String, Any?> ?: return null
        return ServiceStatus.fromConfigMap(status)
    }

/**
 * Returns whether the service status is Active or not
 */
val ServiceInfo.isPaid: Boolean
    get() {
        return serviceStatus is ServiceStatus.Active
    }

/**
 * False when the status is missing, active, or inactive for any reason other than billing.
 */
val ServiceInfo.isServiceInactiveByBillingReason: Boolean
    get() {
        return (serviceStatus as? ServiceStatus.Inactive)?.reason == InactivityReason.Billing
    }

/**
 * Checks whether the named service is active in this service object
 */
fun ServiceInfo.hasActiveService(name: String): Boolean {
    // name is a key of the services map; a missing or non-boolean state gives false.
    return serviceStateOrNull(name) == true
}
