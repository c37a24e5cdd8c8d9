package com.ub.smartresident.ui.main.intercomNew

import java.util.Date

/**
 * How the player starts: live, or archive from a moment; [isOptimized] picks the lighter stream.
 */
sealed class StartPlayerOptions(val isOptimized: Boolean) {

    class LivePlayer(isOptimized: Boolean) : StartPlayerOptions(isOptimized)

    class ArchivePlayer(val startFrom: Date, isOptimized: Boolean) : StartPlayerOptions(isOptimized)
}
