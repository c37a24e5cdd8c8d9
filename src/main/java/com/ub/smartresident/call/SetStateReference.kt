package com.ub.smartresident.call

/**
 * Bound reference: calling it runs setState on this CallFeature instance.
 */
internal fun CallFeature.setStateReference(): suspend (CallState) -> Unit = this::setState
