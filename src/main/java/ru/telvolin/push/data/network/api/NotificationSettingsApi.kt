/*
 * Declares Retrofit calls that post NotificationSettings to
 * {version}/notification-settings/android, defaulting to v1; send and sendLegacy carry the same
 * annotations, so both reach the same path with the same body.
 */
package ru.telvolin.push.data.network.api

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Path

import ru.telvolin.push.data.network.settings.NotificationSettings

internal interface NotificationSettingsApi {

    @POST("{version}/notification-settings/android")
    suspend fun send(
        @Body notificationSettings: NotificationSettings,
        @Path("version") version: String = "v1"
    ): Response<Any>

    @POST("{version}/notification-settings/android")
    suspend fun sendLegacy(
        @Body notificationSettings: NotificationSettings,
        @Path("version") version: String = "v1"
    ): Response<Any>
}
