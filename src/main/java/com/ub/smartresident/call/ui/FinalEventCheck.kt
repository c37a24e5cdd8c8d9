/*
 * Suspends until finalEvent emits, then returns true when its first value is false.
 */
package com.ub.smartresident.call.ui

import com.ub.smartresident.call.CallState
import kotlinx.coroutines.flow.first

suspend fun CallScreenActivity.isFinalEventAbsent(state: CallState): Boolean {
    return !finalEvent.first()
}
