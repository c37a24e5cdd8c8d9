/*
 * Contract for a suspending action that requests permissions for the resident.
 */
package com.ub.smartresident.interactor.permissions

interface RequestResidentPermissions {
    suspend operator fun invoke()
}
