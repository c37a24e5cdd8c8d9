/*
 * Signs the user out by sending the stored refresh token, inside rawApiCall from
 * BaseNetworkRepository, to one of two logout endpoints chosen by the saved auth type. All
 * preferences are cleared only when the call reports Success.
 */
package com.ub.smartresident.interactor.auth

import com.ub.smartresident.backend.api.AuthApi
import com.ub.smartresident.backend.api.AuthApiGateway
import com.ub.smartresident.backend.models.query.LogoutQuery
import com.ub.smartresident.repositories.LocalDataRepository
import com.ub.smartresident.utils.preferences.Preferences

import javax.inject.Inject

import ru.telvolin.vdome.core.models.ResultDataModel
import ru.telvolin.vdome.core.repositories.BaseNetworkRepository

/**
 * Выход из аккаунта
 */
class LogoutImpl @Inject constructor(
    private val authApiGateway: AuthApiGateway,
    private val authApi: AuthApi,
    private val localDataRepository: LocalDataRepository,
    private val preferences: Preferences,
) : BaseNetworkRepository(), Logout {
    override suspend fun invoke(): ResultDataModel<Unit> {
        return rawApiCall {
            // Only a saved auth type of exactly WEB_SSO routes to authApiGateway; a null type or
            // any other value uses authApi.
            val isSso = localDataRepository.getAuthType()?.value == "WEB_SSO"

            // Requires a stored refresh token; a null token makes the !! throw here, inside
            // rawApiCall.
            return@rawApiCall localDataRepository.getRefreshToken()!!
                .token
                .let { LogoutQuery(it) }.let {
                    if (isSso) {
                        authApiGateway.logout(it)
                    } else {
                        authApi.logout(it)
                    }
                }
        }.also {
            if (it is ResultDataModel.Success) {
                preferences.clearAllPreferences()
            }
        }
    }
}
