/*
 * Runs the post-login bootstrap on the IO dispatcher. It records the login time, fetches personal
 * info to store the phone number, starts the authenticated session, and then requests resident
 * permissions. The steps run in order, so any exception stops every later step.
 */
package com.ub.smartresident.interactor.auth

import com.ub.smartresident.core.utils.Dispatchers
import com.ub.smartresident.interactor.permissions.RequestResidentPermissions
import com.ub.smartresident.interactor.session.BootstrapAuthenticatedSession
import com.ub.smartresident.repositories.LocalDataRepository
import com.ub.smartresident.repositories.RemoteDataRepository

import javax.inject.Inject

import kotlinx.coroutines.withContext

import ru.telvolin.vdome.core.models.ResultDataModel

class BootstrapPostAuthSessionImpl @Inject constructor(
    private val localDataRepository: LocalDataRepository,
    private val remoteDataRepository: RemoteDataRepository,
    private val bootstrapAuthenticatedSession: BootstrapAuthenticatedSession,
    private val requestResidentPermissions: RequestResidentPermissions,

    private val dispatchers: Dispatchers,
) : BootstrapPostAuthSession {
    override suspend fun invoke() = withContext(dispatchers.io) {

        // The login date is saved before the remote call, so it stays stored even when fetching
        // personal info throws.
        localDataRepository.saveLoginDate(System.currentTimeMillis())

        // An Error result is rethrown as a Throwable with its message; a Success with a null phone
        // number saves nothing and continues.
        when (val result = remoteDataRepository.requestPersonalInfo()) {
            is ResultDataModel.Success -> result.data.phoneNumber?.let {
                localDataRepository.savePhoneNumber(it)
            }

            is ResultDataModel.Error   -> throw Throwable(result.message)
        }

        bootstrapAuthenticatedSession()

        requestResidentPermissions()
    }
}
