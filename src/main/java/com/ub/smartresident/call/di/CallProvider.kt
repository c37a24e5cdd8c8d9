/*
 * Defines what the call feature exposes to the app as a FeatureProvider: its process environment,
 * the permission requesters and the registration check. It also holds the two config classes
 * passed in as dependencies when CallComponent is built.
 */
package com.ub.smartresident.call.di

import com.ub.smartresident.call.interactor.IsCallServiceRegistrationOperable
import com.ub.smartresident.call.interactor.permission.RequestBtPermission
import com.ub.smartresident.call.interactor.permission.RequestMicPermission

import okhttp3.OkHttpClient

import ru.telvolin.vdome.core.di.FeatureProvider

interface CallProvider : FeatureProvider {
    val callEnvironment: CallEnvironment
    val requestBtPermission: RequestBtPermission
    val requestMicPermission: RequestMicPermission
    fun isCallServiceRegistrationOperable(): IsCallServiceRegistrationOperable

    class RemoteConfig(
        val restApiUrl: String,
        val webRtcUrl: String,
        val authorizedClient: OkHttpClient
    )

    class NotificationConfig (
        val viewDataScheme: String
    )
}
