package com.ub.smartresident.ui.main.new_design_compose.dashboard.components

import com.calvinex.cloudsdk.CloudPlayerSDK

/** Holds a [CloudPlayerSDK] instance. */
internal data class CloudPlayerHolder(
    val player: CloudPlayerSDK
)
