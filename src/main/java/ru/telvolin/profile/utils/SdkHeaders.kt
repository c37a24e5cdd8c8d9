package ru.telvolin.profile.utils

import ru.telvolin.profile.BuildConfig

/**
 * Headers that name the SDK on every request and page load.
 */
internal object SdkHeaders {
    fun getSdkHeaders(): Map<String, String> = mapOf(
        "X-SDK-Name" to "Profile",
        "X-SDK-Platform" to "Android",
        "X-SDK-Version" to BuildConfig.SDK_VERSION
    )
}
