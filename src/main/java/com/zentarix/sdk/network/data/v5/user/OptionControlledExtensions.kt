/*
 * Reads feature flags and settings from an OptionControlled's options map by fixed string keys.
 * Each Boolean helper returns true only when the stored value equals true, so a missing key, a
 * null or any non-Boolean value reads as false.
 */
@file:JvmName("OptionControlledKt")

package com.zentarix.sdk.network.data.v5.user

private const val FACES_ENABLED_KEY = "mobile_faces>enabled"

fun OptionControlled.isFacesEnabled(): Boolean = options[FACES_ENABLED_KEY] == true

private const val ACCOUNT_DELETION_ENABLED_KEY = "account_delete>enabled"

fun OptionControlled.isAccountDeletionEnabled(): Boolean =
    options[ACCOUNT_DELETION_ENABLED_KEY] == true

private const val ADD_CAMERA_KEY = "add_camera"

fun OptionControlled.isAddCameraEnabled(): Boolean = options[ADD_CAMERA_KEY] == true

private const val SHOW_EMAIL_VERIFICATION_BANNER_KEY = "show_email_verification_banner"

val OptionControlled.showEmailVerificationBanner: Boolean
    get() = options[SHOW_EMAIL_VERIFICATION_BANNER_KEY] == true

private const val USER_BILLING_KEY = "user_billing"

fun OptionControlled.isDefaultTariffsUser(): Boolean {
    return options[USER_BILLING_KEY] == true
}

private const val EVENT_CLIPS_AVAILABLE_KEY = "event_clips_available"

fun OptionControlled.isEventClipsAvailable(): Boolean {
    return options[EVENT_CLIPS_AVAILABLE_KEY] == true
}

private const val ARCHIVE_EXPORT_STORAGE_DAYS_KEY = "archive>export>storage_days"

/**
 * Any Number is accepted and truncated by toInt, so 7.9 gives 7. A missing or non-numeric value
 * gives 0.
 */
val OptionControlled.archiveExportStorageDays: Int
    get() = (options[ARCHIVE_EXPORT_STORAGE_DAYS_KEY] as? Number)?.toInt() ?: 0
