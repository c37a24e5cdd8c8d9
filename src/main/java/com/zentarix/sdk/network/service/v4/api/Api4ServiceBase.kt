/*
 * Declares the v4 REST endpoints as a Retrofit interface. Each method maps to one HTTP verb and
 * path, fills path segments such as serverId and cameraId and query parameters from its arguments,
 * and returns a NetworkCall for the decoded response. The interface holds no state, and its calls
 * do not depend on each other. Many settings come as a PUT and a DELETE on the same path, at
 * server, camera or global scope. Methods typed NetworkCall<Void?> yield no payload, only the
 * call's outcome.
 */
package com.zentarix.sdk.network.service.v4.api

import com.zentarix.sdk.network.data.v4.AccountTariffs
import com.zentarix.sdk.network.data.v4.AttachmentToken
import com.zentarix.sdk.network.data.v4.EnableVideoPreviewForCameraRequest
import com.zentarix.sdk.network.data.v4.GranteePermissions
import com.zentarix.sdk.network.data.v4.NotificationChannels
import com.zentarix.sdk.network.data.v4.ShareCameraRequest
import com.zentarix.sdk.network.data.v4.SharedEvent
import com.zentarix.sdk.network.data.v4.User
import com.zentarix.sdk.network.data.v4.camera.Server
import com.zentarix.sdk.network.data.v5.TariffsCamerasList
import com.zentarix.sdk.network.data.v5.TariffsList
import com.zentarix.sdk.network.networkcall.NetworkCall

import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

@Suppress("LongParameterList")
interface Api4ServiceBase {
    @GET("/public/roster")
    fun getCameras(): NetworkCall<List<Server>>

    @GET("/public/user")
    fun getUser(): NetworkCall<User>

    @POST("/server_attachment/tokens")
    fun createServer(
        @Query("name") name: String,
        @Query("device_id_type") deviceIdType: String?,
        @Query("device_id") deviceId: String?,
        @Query("attachment_timeout") timeoutInSeconds: Int? = 600,
        @Query("timezone") timezone: String? = null): NetworkCall<AttachmentToken>

    @POST("/public/roster/{serverId}/{cameraId}/name")
    fun renameCamera(
        @Path("serverId") serverId: String,
        @Path("cameraId") cameraId: Int,
        @Query("name") name: String): NetworkCall<Void?>

    /**
     * The body is handed as is to the converter configured on the Retrofit instance, so fields can
     * be any object that converter can encode.
     */
    @PUT("/fields")
    @JvmSuppressWildcards
    fun updateUserFields(@Body fields: Any): NetworkCall<Void?>

    @PUT("/users/me/servers/{serverId}/alerts/mode")
    fun setAlertsModeForServer(@Path("serverId") serverId: String, @Query("value") value: String): NetworkCall<Void?>

    @PUT("/users/me/servers/{serverId}/cameras/{cameraId}/alerts/mode")
    fun setAlertsModeForCamera(
        @Path("serverId") serverId: String,
        @Path("cameraId") cameraId: Int,
        @Query("value") value: String): NetworkCall<Void?>

    @PUT("/users/me/servers/{serverId}/cameras/{cameraId}/channels")
    fun setNotificationChannels(
        @Path("serverId") serverId: String,
        @Path("cameraId") cameraId: Int,
        @Query("value") value: String): NetworkCall<Void?>

    /**
     * The query fixed in the path is kept and seconds is appended. For example, serverId "s1" with
     * period 300 sends PUT /users/me/servers/s1/alerts/tmp_muted?value=true&seconds=300.
     * removeTemporaryAlertsMuteForServer sends DELETE to the same path.
     */
    @PUT("/users/me/servers/{serverId}/alerts/tmp_muted?value=true")
    fun muteAlertsTemporaryForServer(@Path("serverId") serverId: String, @Query("seconds") period: Int): NetworkCall<Void?>

    @PUT("/users/me/servers/{serverId}/cameras/{cameraId}/alerts/tmp_muted?value=true")
    fun muteAlertsTemporaryForCamera(
        @Path("serverId") serverId: String,
        @Path("cameraId") cameraId: Int,
        @Query("seconds") period: Int): NetworkCall<Void?>

    @PUT("/alerts/tmp_muted?value=true")
    fun muteAlertsTemporaryGlobally(@Query("seconds") period: Int): NetworkCall<Void?>

    @PUT("/servers/{serverId}/cameras/{cameraId}/sound/mute")
    fun muteCameraMicrophone(
        @Path("serverId") serverId: String,
        @Path("cameraId") cameraId: Int,
        @Query("value") value: Boolean): NetworkCall<Void?>

    @DELETE("/users/me/servers/{serverId}/alerts/tmp_muted")
    fun removeTemporaryAlertsMuteForServer(@Path("serverId") serverId: String): NetworkCall<Void?>

    @DELETE("/users/me/servers/{serverId}/cameras/{cameraId}/alerts/tmp_muted")
    fun removeTemporaryAlertsMuteForCamera(
        @Path("serverId") serverId: String,
        @Path("cameraId") cameraId: Int
    ): NetworkCall<Void?>

    @DELETE("/alerts/tmp_muted")
    fun removeTemporaryAlertsMuteGlobally(): NetworkCall<Void?>

    /**
     * Here the value travels in the request body as an EnableVideoPreviewForCameraRequest, rather
     * than as a query parameter as in the neighbouring camera settings.
     */
    @PUT("/users/me/servers/{serverId}/cameras/{cameraId}/services/event_clips")
    fun enableVideoPreviewForCamera(
        @Path("serverId") serverId: String,
        @Path("cameraId") cameraId: Int, @Body value: EnableVideoPreviewForCameraRequest): NetworkCall<Void?>

    @PUT("/users/me/event_clips/mode")
    fun enableVideoPreviewGlobally(@Query("value") value: Boolean): NetworkCall<Void?>

    /**
     * id_field=short_id is fixed in the path, so callers cannot choose another id field for the
     * returned list.
     */
    @GET("/users/me/tariffs/cameras?id_field=short_id")
    fun getAvailableTariffsForCameras(): NetworkCall<TariffsCamerasList>

    @GET("/servers/{serverId}/cameras/{cameraId}/tariffs")
    fun getAccountTariffsList(
        @Path("serverId") serverId: String,
        @Path("cameraId") cameraId: Int): NetworkCall<AccountTariffs>

    @GET("/users/me/tariffs/camera")
    fun getAllTariffs(@Query("lang") language: String): NetworkCall<TariffsList>

    @GET("/shared_clips/{token}")
    fun getSharedEvent(@Path("token") token: String): NetworkCall<SharedEvent>

    @GET("/shared_clips")
    fun getSharedEvents(): NetworkCall<List<SharedEvent>>

    /**
     * name and description are optional; when both are null, only event_id is sent.
     */
    @POST("/shared_clips")
    fun shareEvent(
        @Query("event_id") eventId: String,
        @Query("name") name: String?,
        @Query("description") description: String?
    ): NetworkCall<SharedEvent>

    @DELETE("/shared_clips/{token}")
    fun unshareEvent(@Path("token") token: String): NetworkCall<Void?>

    @GET("/users/me/servers/{serverId}/cameras/{cameraId}/channels")
    fun getNotificationChannels(
        @Path("serverId") serverId: String,
        @Path("cameraId") cameraId: Int): NetworkCall<NotificationChannels>

    /**
     * platform=android and use_fcm=true are fixed in the path, and the three arguments are
     * appended to them. unsubscribeForNotifications removes a subscription by the same deviceId
     * alone.
     */
    @PUT("/push_subscriptions?platform=android&use_fcm=true")
    fun subscribeForNotifications(
        @Query("deviceId") deviceId: String,
        @Query("appId") appId: String,
        @Query("token") token: String): NetworkCall<Void?>

    @DELETE("/push_subscriptions")
    fun unsubscribeForNotifications(@Query("deviceId") deviceId: String): NetworkCall<Void?>

    /**
     * Sets a timed offline state for the server, with period in seconds appended after value=true.
     * stopImitateServerOfflineTemporary sends DELETE to the same path.
     */
    @PUT("/users/me/servers/{serverId}/online/tmp_off?value=true")
    fun imitateServerOfflineTemporary(
        @Path("serverId") serverId: String,
        @Query("seconds") period: Int): NetworkCall<Void?>

    @PUT("/users/me/servers/{serverId}/online/mode")
    fun imitateServerOnlineMode(
        @Path("serverId") serverId: String,
        @Query("value") value: String): NetworkCall<Void?>

    @DELETE("/users/me/servers/{serverId}/online/tmp_off")
    fun stopImitateServerOfflineTemporary(@Path("serverId") serverId: String): NetworkCall<Void?>

    /**
     * Camera-scoped counterpart of the server pair above, addressed by both serverId and cameraId.
     * stopImitateCameraOfflineTemporary deletes the same path.
     */
    @PUT("/users/me/servers/{serverId}/cameras/{cameraId}/online/tmp_off?value=true")
    fun imitateCameraOfflineTemporary(
        @Path("serverId") serverId: String,
        @Path("cameraId") cameraId: Int,
        @Query("seconds") period: Int): NetworkCall<Void?>

    @PUT("/users/me/servers/{serverId}/cameras/{cameraId}/online/mode")
    fun imitateCameraOnlineMode(
        @Path("serverId") serverId: String,
        @Path("cameraId") cameraId: Int,
        @Query("value") value: String): NetworkCall<Void?>

    @DELETE("/users/me/servers/{serverId}/cameras/{cameraId}/online/tmp_off")
    fun stopImitateCameraOfflineTemporary(
        @Path("serverId") serverId: String,
        @Path("cameraId") cameraId: Int
    ): NetworkCall<Void?>

    /**
     * angle is sent unchanged as the degrees query parameter, with no range check here.
     */
    @POST("/public/servers/{serverId}/cameras/{cameraId}/rotation")
    fun rotateCamera(
        @Path("serverId") serverId: String,
        @Path("cameraId") cameraId: Int,
        @Query("degrees") angle: Int): NetworkCall<Void?>

    /**
     * The path always carries agree=false, and accept is appended as its own parameter, so
     * accept=true yields ...?agree=false&accept=true.
     */
    @POST("/users/me/special_offers/{offer}/accept?agree=false")
    fun respondSpecialOffers(
        @Path("offer") offer: String,
        @Query("accept") accept: Boolean): NetworkCall<Void?>

    /**
     * The list is sent as the request body, one ShareCameraRequest per element.
     * shareCameraAndInviteUser sends the same kind of body and adds the invitee's email as a query
     * parameter.
     */
    @POST("/public/roster/share")
    fun shareCamera(@Body granteePermissionsList: List<ShareCameraRequest>): NetworkCall<Void?>

    @PUT("public/user/invites")
    fun shareCameraAndInviteUser(
        @Query("email") email: String,
        @Body granteePermissionsList: List<ShareCameraRequest>): NetworkCall<Void?>

    /**
     * Here the camera is addressed by the server and camera query parameters rather than by path
     * segments, and cameraId is sent as its decimal string.
     */
    @GET("/public/roster/share")
    fun getCameraGranteePermissions(
        @Query("server") serverId: String,
        @Query("camera") cameraId: Int): NetworkCall<List<GranteePermissions>>
}
