/*
 * Requests microphone and then Bluetooth permissions only when the remote services include a
 * billing whose object type is "intercom".
 */
package com.ub.smartresident.interactor.permissions

import com.ub.smartresident.call.interactor.permission.RequestBtPermission
import com.ub.smartresident.call.interactor.permission.RequestMicPermission
import com.ub.smartresident.repositories.RemoteDataRepository

import javax.inject.Inject

class RequestResidentPermissionsImpl @Inject constructor(
    private val remoteDataRepository: RemoteDataRepository,
    private val requestMicPermission: RequestMicPermission,
    private val requestBtPermission: RequestBtPermission,
) : RequestResidentPermissions {

    override suspend fun invoke() {
        // Any failure while loading services or requesting permissions is ignored
        runCatching {
            // A null services result, null billings or no matching billing reaches the elvis and
            // returns from invoke, since runCatching is inline, so nothing is requested.
            remoteDataRepository.getServices()
                ?.billings
                ?.firstOrNull { billing -> billing.`object`?.type == "intercom" }
                ?: return

            // The requests run in sequence, so an exception from the microphone request skips the
            // Bluetooth request.
            requestMicPermission()
            requestBtPermission()
        }
    }
}
