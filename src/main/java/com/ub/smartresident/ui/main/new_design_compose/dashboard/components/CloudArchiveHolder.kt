package com.ub.smartresident.ui.main.new_design_compose.dashboard.components

import com.calvinex.cloudsdk.CloudPlayerSDK

/** Holds a [CloudPlayerSDK] instance used for archive playback. */
internal data class CloudArchiveHolder(
    val player: CloudPlayerSDK
)
