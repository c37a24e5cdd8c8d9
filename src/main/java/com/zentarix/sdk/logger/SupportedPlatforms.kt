/*
 * Lists the platforms TreeImpl uses to pick its log sink.
 */
package com.zentarix.sdk.logger

internal enum class SupportedPlatforms {
    /**
     * TreeImpl routes logs to DesktopLogsSink here.
     */
    ROBOLECTRIC,

    ANDROID
}
