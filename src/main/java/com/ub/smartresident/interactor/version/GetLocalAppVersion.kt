/*
 * Declares a synchronous callable that returns the local version name as text.
 */
package com.ub.smartresident.interactor.version

interface GetLocalAppVersion {
    operator fun invoke(): String
}
