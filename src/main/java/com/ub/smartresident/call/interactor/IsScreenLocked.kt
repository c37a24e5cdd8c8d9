/*
 * Declares a synchronous yes-or-no query about the screen's lock state.
 */
package com.ub.smartresident.call.interactor

interface IsScreenLocked {
    operator fun invoke(): Boolean
}
