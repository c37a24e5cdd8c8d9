/*
 * Contract for a suspending, operator-callable permission request that answers true or false.
 */
package com.ub.smartresident.call.interactor.permission

interface RequestMicPermission {
    suspend operator fun invoke(): Boolean
}
