/*
 * Declares a suspending yes/no check of whether an update is needed.
 */
package com.ub.smartresident.interactor.version

interface IsAppUpdateRequired {
    suspend operator fun invoke(): Boolean
}
