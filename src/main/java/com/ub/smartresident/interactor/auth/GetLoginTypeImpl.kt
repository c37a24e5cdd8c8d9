/*
 * Chooses the login type from the remote feature toggles. An AUTH_TYPE toggle with value exactly
 * WEB_SSO gives Sso, and any other non-null value gives Internal. A missing toggle, a null value
 * or any exception also gives Sso.
 */
package com.ub.smartresident.interactor.auth

import com.ub.smartresident.models.LoginType
import com.ub.smartresident.repositories.RemoteDataRepository

import javax.inject.Inject

class GetLoginTypeImpl @Inject constructor(
    private val remoteRepository: RemoteDataRepository,
) : GetLoginType {
    override suspend fun invoke(): LoginType {
        // A failed toggle fetch returns Sso immediately.
        val toggles = try {
            remoteRepository.getFeatureToggle()
        } catch (e: Exception) {
            return LoginType.Sso
        }

        return try {
            val toggle = toggles.find { it.featureName == "AUTH_TYPE" }

            toggle?.value?.let {
                if (it == "WEB_SSO") {
                    LoginType.Sso
                } else {
                    LoginType.Internal
                }
            } ?: LoginType.Sso
        } catch (e: Exception) {
            LoginType.Sso
        }
    }
}
