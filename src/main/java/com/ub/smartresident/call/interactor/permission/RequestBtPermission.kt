/*
 * Contract for a suspending, operator-callable check that answers with a Boolean permission
 * result.
 */
package com.ub.smartresident.call.interactor.permission

interface RequestBtPermission {

    suspend operator fun invoke(): Boolean

}
