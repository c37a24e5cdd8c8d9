/*
 * Immutable state for the root container; pushData stays null until workWithPushData stores one.
 */
package com.ub.smartresidentworker.ui.main.root

import com.ub.smartresidentworker.models.PushData

data class RootContainerState(
    val pushData: PushData? = null
)
