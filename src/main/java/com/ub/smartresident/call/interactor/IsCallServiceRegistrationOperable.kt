/*
 * Contract for checking whether call service registration can currently operate.
 */
package com.ub.smartresident.call.interactor

interface IsCallServiceRegistrationOperable {
    suspend operator fun invoke() : Boolean
}
