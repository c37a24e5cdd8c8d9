/*
 * Declares a synchronous check that returns whether needed permissions are granted.
 */
package com.ub.smartresident.call.interactor

interface IsPermissionGranted {
    operator fun invoke(): Boolean
}
