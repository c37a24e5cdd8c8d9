package com.zentarix.sdk.logger

/**
 * Errors of the logger itself can't go through the logger: they are printed to stderr.
 */
internal fun logInternalError(t: Throwable) {
    t.printStackTrace()
}

/**
 * Android's runtime names itself "Android Runtime"; anything else is the desktop JVM Robolectric runs on.
 */
internal fun getCurrentPlatform(): SupportedPlatforms =
    if (System.getProperty("java.runtime.name")?.contains("Android") == true) SupportedPlatforms.ANDROID
    else SupportedPlatforms.ROBOLECTRIC
