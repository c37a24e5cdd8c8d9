/*
 * Declares a suspending callable that yields the remote version name, or null.
 */
package com.ub.smartresident.interactor.version

interface GetRemoteAppVersion {
    suspend operator fun invoke(): String?
}
