/*
 * Shared string keys for the push SDK: a preferences file name and its entry keys, a keystore
 * alias and provider name, and the unique names under which background work is scheduled.
 */
package ru.telvolin.push.mps

internal const val MPS_PREFERENCES = "mps.messaging"
internal const val MPS_UID_KEY = "mps_uid"
internal const val MPS_UID_STATUS_KEY = "mps_uid_status"
internal const val MPS_TOKEN_KEY = "mps_token"
internal const val MPS_KEYSTORE_ALIAS = "MPS_KEYSTORE_ALIAS"
/**
 * Matches the provider name Android registers for its system key store.
 */
internal const val KEYSTORE_PROVIDER = "AndroidKeyStore"

/**
 * WorkManager keeps one chain per unique work name, so each distinct name below identifies a
 * separate scheduled job.
 */
internal const val WORK_NAME_CHARGING = "ru.telvolin.push.WORK_NAME_CHARGING"
internal const val WORK_NAME_WIFI = "ru.telvolin.push.WORK_NAME_UNMETERED"
internal const val WORK_NAME_SCREEN_ON = "ru.telvolin.push.WORK_NAME_SCREEN_ON"
internal const val WORK_NAME_MPS_INIT = "ru.telvolin.push.WORK_NAME_MPS_INIT"
internal const val WORK_NAME_MPS_PERIODIC_LOAD = "ru.telvolin.push.WORK_NAME_MPS_PERIODIC_LOAD"
internal const val WORK_NAME_UNC_PERIODIC_LOAD = "ru.telvolin.push.WORK_NAME_UNC_PERIODIC_LOAD"
