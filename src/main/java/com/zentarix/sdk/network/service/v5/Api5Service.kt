/*
 * Wraps one account's version-5 endpoints in methods that mostly build a request object and hand
 * back the NetworkCall from Api5ServiceBase, leaving execution to the caller. The owner id,
 * access-token id and API host are read from the AccessToken once, at construction, and fill in
 * the defaults for user-scoped calls. The authorization interceptor instead reads the SDK's
 * current token through a provider each time it is used. JSON calls go through base, while preview
 * images and clips go through binaryServiceBase. Camera config updates post a patch and then poll
 * the camera's raw config, with doubling delays, until no patched key is SYNCING. Stream URLs come
 * from requests that are adapted by the interceptor rather than sent, and an expired token is
 * refreshed first.
 */
package com.zentarix.sdk.network.service.v5

import com.zentarix.sdk.core.utils.toSeconds
import com.zentarix.sdk.core.utils.toSecondsAsDouble
import com.zentarix.sdk.logger.abstraction.Logger
import com.zentarix.sdk.network.data.error.ExceptionError
import com.zentarix.sdk.network.data.error.NetworkError
import com.zentarix.sdk.network.data.v5.Api5Error
import com.zentarix.sdk.network.data.v5.ArchiveCalendarMonth
import com.zentarix.sdk.network.data.v5.ArchiveDateRangeResponse
import com.zentarix.sdk.network.data.v5.ArchiveExportRequest
import com.zentarix.sdk.network.data.v5.ArchiveRecordsList
import com.zentarix.sdk.network.data.v5.AttachmentToken
import com.zentarix.sdk.network.data.v5.Camera
import com.zentarix.sdk.network.data.v5.CameraIdRequest
import com.zentarix.sdk.network.data.v5.CameraLayout
import com.zentarix.sdk.network.data.v5.CameraLayoutItem
import com.zentarix.sdk.network.data.v5.CameraListRequest
import com.zentarix.sdk.network.data.v5.CloudArchiveMode
import com.zentarix.sdk.network.data.v5.ConnectServerToWifiRequest
import com.zentarix.sdk.network.data.v5.CreateCameraLayoutRequest
import com.zentarix.sdk.network.data.v5.CreateServerRequest
import com.zentarix.sdk.network.data.v5.DeleteUserRequest
import com.zentarix.sdk.network.data.v5.DeviceIdType
import com.zentarix.sdk.network.data.v5.DeviceModel
import com.zentarix.sdk.network.data.v5.EmbeddedVendor
import com.zentarix.sdk.network.data.v5.Event
import com.zentarix.sdk.network.data.v5.EventTypeModel
import com.zentarix.sdk.network.data.v5.EventTypesRequest
import com.zentarix.sdk.network.data.v5.EventsFilter
import com.zentarix.sdk.network.data.v5.ExportedRecord
import com.zentarix.sdk.network.data.v5.ExportedRecordListRequest
import com.zentarix.sdk.network.data.v5.FindServersRequest
import com.zentarix.sdk.network.data.v5.GenericVendor
import com.zentarix.sdk.network.data.v5.GenericVendorRequestBody
import com.zentarix.sdk.network.data.v5.GetArchiveCalendarRequest
import com.zentarix.sdk.network.data.v5.GetArchiveCalendarRequestDateRange
import com.zentarix.sdk.network.data.v5.GetAttachmentQrCodeRequest
import com.zentarix.sdk.network.data.v5.GetCameraLayoutsRequest
import com.zentarix.sdk.network.data.v5.GetCameraPermissionsRequest
import com.zentarix.sdk.network.data.v5.GetUserIdByLoginRequest
import com.zentarix.sdk.network.data.v5.ImageQuality
import com.zentarix.sdk.network.data.v5.InviteUserRequest
import com.zentarix.sdk.network.data.v5.IrLed
import com.zentarix.sdk.network.data.v5.IrLedUpdateRequest
import com.zentarix.sdk.network.data.v5.Led
import com.zentarix.sdk.network.data.v5.LedPluginUpdateRequest
import com.zentarix.sdk.network.data.v5.LivePreviewChannel
import com.zentarix.sdk.network.data.v5.MicrophoneSensitivityUpdateRequest
import com.zentarix.sdk.network.data.v5.MotionDetector
import com.zentarix.sdk.network.data.v5.MotionDetectorPluginDisableRequest
import com.zentarix.sdk.network.data.v5.MotionDetectorUpdateRequest
import com.zentarix.sdk.network.data.v5.PermissionGrant
import com.zentarix.sdk.network.data.v5.Projection
import com.zentarix.sdk.network.data.v5.PtzMoveDirection
import com.zentarix.sdk.network.data.v5.PtzOptionsBody
import com.zentarix.sdk.network.data.v5.PtzOptionsRequestBody
import com.zentarix.sdk.network.data.v5.PushSubscription
import com.zentarix.sdk.network.data.v5.PushSubscriptionRequest
import com.zentarix.sdk.network.data.v5.PushToTalkMode
import com.zentarix.sdk.network.data.v5.PushToTalkRequest
import com.zentarix.sdk.network.data.v5.RecognizeDeviceModelRequest
import com.zentarix.sdk.network.data.v5.RecordingSchedule
import com.zentarix.sdk.network.data.v5.SdCardState
import com.zentarix.sdk.network.data.v5.Server
import com.zentarix.sdk.network.data.v5.ShareCameraRequest
import com.zentarix.sdk.network.data.v5.SoundDetector
import com.zentarix.sdk.network.data.v5.SoundDetectorPluginDisableRequest
import com.zentarix.sdk.network.data.v5.SoundDetectorUpdateRequest
import com.zentarix.sdk.network.data.v5.TimeInterval
import com.zentarix.sdk.network.data.v5.UpdateCameraConfigRequest
import com.zentarix.sdk.network.data.v5.UpdateCameraConfigResponse
import com.zentarix.sdk.network.data.v5.UpdateCameraLayoutRequest
import com.zentarix.sdk.network.data.v5.UpdateServerSoftwareRequest
import com.zentarix.sdk.network.data.v5.UserFeedback
import com.zentarix.sdk.network.data.v5.VendorResponseBody
import com.zentarix.sdk.network.data.v5.VideoUrl
import com.zentarix.sdk.network.data.v5.WifiAccessPointList
import com.zentarix.sdk.network.data.v5.WifiProtection
import com.zentarix.sdk.network.data.v5.auth.AccessToken
import com.zentarix.sdk.network.data.v5.auth.AccessTokenScope
import com.zentarix.sdk.network.data.v5.auth.CreateTwoFaMethodRequest
import com.zentarix.sdk.network.data.v5.batchrequests.BatchRequestItem
import com.zentarix.sdk.network.data.v5.batchrequests.BatchRequestResponse
import com.zentarix.sdk.network.data.v5.batchrequests.PollBatchResponse
import com.zentarix.sdk.network.data.v5.cameraconfig.CameraConfig
import com.zentarix.sdk.network.data.v5.cameraconfig.CameraConfigState
import com.zentarix.sdk.network.data.v5.facedetection.CreateFaceEventsSubscriptionRequest
import com.zentarix.sdk.network.data.v5.facedetection.FaceEventList
import com.zentarix.sdk.network.data.v5.facedetection.FaceEventsSubscription
import com.zentarix.sdk.network.data.v5.facedetection.FaceGallery
import com.zentarix.sdk.network.data.v5.facedetection.FaceGalleryType
import com.zentarix.sdk.network.data.v5.facedetection.FindFaceEventsRequest
import com.zentarix.sdk.network.data.v5.facedetection.FindFaceEventsSubscriptionRequest
import com.zentarix.sdk.network.data.v5.facedetection.FindFaceGalleriesRequest
import com.zentarix.sdk.network.data.v5.folder.Folder
import com.zentarix.sdk.network.data.v5.notificationsettings.ChannelSwitches
import com.zentarix.sdk.network.data.v5.notificationsettings.EventTypeSwitches
import com.zentarix.sdk.network.data.v5.notificationsettings.FindOneNotificationSettingsRequestBody
import com.zentarix.sdk.network.data.v5.notificationsettings.NotificationSettings
import com.zentarix.sdk.network.data.v5.notificationsettings.NotificationSettingsBody
import com.zentarix.sdk.network.data.v5.notificationsettings.NotificationSettingsList
import com.zentarix.sdk.network.data.v5.user.NotificationState
import com.zentarix.sdk.network.data.v5.user.User
import com.zentarix.sdk.network.data.v5.user.UserId
import com.zentarix.sdk.network.networkcall.CallStatusListener
import com.zentarix.sdk.network.networkcall.NetworkCall
import com.zentarix.sdk.network.networkcall.NetworkCallState
import com.zentarix.sdk.network.networkcall.postError
import com.zentarix.sdk.network.networkcall.postPrepared
import com.zentarix.sdk.network.networkcall.postValue
import com.zentarix.sdk.network.service.ErrorParser
import com.zentarix.sdk.network.service.ZentarixNetworkSdk
import com.zentarix.sdk.network.service.v5.api.Api5AuthorizationInterceptor
import com.zentarix.sdk.network.service.v5.api.Api5ServiceBase
import com.zentarix.sdk.network.service.v5.api.binary.Api5BinaryServiceBase
import com.zentarix.sdk.network.utils.getDeclaredFieldNamesWithRegardToSerializedName

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import kotlin.math.min
import kotlin.time.Duration

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeout

import okhttp3.ResponseBody

/**
 * Every field is a val fixed at construction, so ownerId, accessTokenId and baseUrl keep the
 * values of the constructor's token even if the SDK later holds a different one. Only the
 * interceptor's provider follows token changes.
 */
@Suppress("TooManyFunctions") // It's network service
public class Api5Service(
    private val zentarixNetworkSdk: ZentarixNetworkSdk,
    accessToken: AccessToken,
    internal val log: Logger,
) {

    /**
     * The host from the constructor's token serves as the base URL for both service builders
     * below, so every call from this instance goes to that host.
     */
    internal val baseUrl: String =
        accessToken.apiHost
    /**
     * Serves as the default user for owner-scoped calls. getUser(), createServer and
     * createFaceEventsSubscription always send it, and String userId parameters default to
     * ownerId.toString().
     */
    private val ownerId: Long = accessToken.ownerId
    /**
     * Read by the no-argument getAccessToken and revokeAccessToken, and used as the default for
     * their one-argument forms.
     */
    private val accessTokenId: String = accessToken.id
    /**
     * Kept as a lambda so that each call reads zentarixNetworkSdk.accessToken at that moment,
     * which lets toVideoUrl pick up a token refreshed after this service was created.
     */
    private val accessTokenProvider = { zentarixNetworkSdk.accessToken }
    /**
     * Api5Error bodies are mapped through Api5ErrorFactory, using the SDK's shared Gson, and the
     * builder is set up withAuthorization before the interface is built.
     */
    internal val base: Api5ServiceBase = zentarixNetworkSdk.createServiceBuilder(baseUrl, ErrorParser(Api5Error::class.java, Api5ErrorFactory(), ZentarixNetworkSdk.defaultGson))
        .withAuthorization()
        .build(Api5ServiceBase::class.java)
    /**
     * Built with the same error parser and authorization as base, but through buildBinary. It
     * serves the methods that return raw ResponseBody images or clips.
     */
    private val binaryServiceBase = zentarixNetworkSdk.createServiceBuilder(baseUrl, ErrorParser(
        Api5Error::class.java, Api5ErrorFactory(), ZentarixNetworkSdk.defaultGson))
        .withAuthorization()
        .buildBinary(Api5BinaryServiceBase::class.java)
    /**
     * This interceptor instance is used only by toVideoUrl. It gets the SDK's request-signing flag
     * and the live token provider.
     */
    private val baseInterceptor = Api5AuthorizationInterceptor(
        zentarixNetworkSdk.isRequestSigningEnabled,
        accessTokenProvider
    )

    //region Users
    /**
     * Gets [User] with provided [uid].
     * Access token should be provided in advance.
     */
    public fun getUser(uid: Long): NetworkCall<User> {
        // Plain pass-through. The uid is sent as given, with no check against the owner.
        return base.getUser(uid)
    }

    /**
     * Gets [User] of the current owner.
     * Access token should be provided in advance.
     */
    public fun getUser(): NetworkCall<User> {
        // Uses the owner id captured at construction, not whatever token the SDK holds now.
        return base.getUser(ownerId)
    }

    /**
     * Fetches [User] record of provided [uid] in the given field [projection].
     * Access token should be provided in advance.
     */
    public fun getRawUser(uid: Long = ownerId, projection: Map<String, Any?>): NetworkCall<String> {
        // The projection map is wrapped with Projection(projection, false), as every single-record
        // raw fetch here does, while list fetches use Projection.disableOtherFields. The result is
        // the response body as a String. Because uid has a default but comes before the required
        // projection, Kotlin callers that omit uid must name projection.
        return base.getUserWithProjection(uid, Projection(projection, false))
    }

    /**
     * Returns [UserId] of the given [login].
     */
    public fun getUserId(login: String): NetworkCall<UserId> {
        // The login is wrapped in GetUserIdByLoginRequest rather than passed as a bare argument.
        return base.getUserId(GetUserIdByLoginRequest(login))
    }

    /**
     * Updates [User].[propertyName] for user with provided [userId] (by default, it is the current owner id).
     * Access token should be provided in advance.
     */
    public fun updateUserProperty(userId: String = ownerId.toString(), propertyName: String, value: Any): NetworkCall<Void> {
        // Every property update sends a single-entry map whose key is "value". For example,
        // propertyName "name" with value "Ann" sends {"value": "Ann"} for that property.
        return base.updateUserProperty(userId, propertyName, mapOf("value" to value))
    }

    /**
     * Reuses the generic property update with the fixed property "dnd_until", putting the
     * NotificationState object under "value".
     */
    public fun changeUserNotificationState(userId: String = ownerId.toString(), notificationState: NotificationState): NetworkCall<Void> {
        return base.updateUserProperty(userId, "dnd_until", mapOf("value" to notificationState))
    }

    /**
     * The one-argument form exists because the two-argument overload can only use its userId
     * default when isEnabled is passed by name. A single positional Boolean resolves here and
     * forwards the owner id.
     */
    public fun switchUserEventsClips(isEnabled: Boolean): NetworkCall<Void> {
        return switchUserEventsClips(ownerId.toString(), isEnabled)
    }

    /**
     * Writes the Boolean under "value" for the property "events_clips_enabled".
     */
    public fun switchUserEventsClips(userId: String = ownerId.toString(), isEnabled: Boolean): NetworkCall<Void> {
        return base.updateUserProperty(userId, "events_clips_enabled", mapOf("value" to isEnabled))
    }

    /**
     * Tries to delete [User] with provided [uid] (by default, it is current owner id).
     */
    public fun deleteUser(uid: Long, password: String): NetworkCall<Unit> =
        deleteUser(uid, completely = false, password)

    /**
     * Deletes the owner's account with completely = false.
     */
    public fun deleteUser(password: String): NetworkCall<Unit> =
        deleteUser(ownerId, completely = false, password)
    /**
     * Only this overload can send completely = true, since both shorter forms fix it to false. The
     * password travels in DeleteUserRequest next to the flag.
     */
    public fun deleteUser(uid: Long = ownerId, completely: Boolean = false, password: String): NetworkCall<Unit> {
        return base.deleteUser(uid, DeleteUserRequest(completely, password))
    }

    /**
     * Invites user by particular [email] to be shared with user identified by [userId].
     *
     * @param userId owner of camera/server who will be shared with invited user.
     */
    public fun inviteUser(userId: String = ownerId.toString(), email: String): NetworkCall<User> {
        // userId names the account that shares, and the invitee's email goes in InviteUserRequest.
        // The call yields the resulting User.
        return base.inviteUser(userId, InviteUserRequest(email))
    }
    //endregion

    //region Servers
    /**
     * Lists [Server]s owned or shared with user object found by [user] with pagination.
     * If [includeAll] is set, also returns not-updated servers.
     *
     * @param user owner's user id, by default uses current owner id
     */
    @JvmOverloads
    public fun getServers(
        user: String? = ownerId.toString(), skip: Int? = null,
        limit: Int? = null, includeAll: Boolean = false,
    ): NetworkCall<List<Server>> {
        // The final null is the projection slot of FindServersRequest, so this typed fetch
        // requests full records. Passing user = null explicitly sends a null user instead of the
        // owner id.
        return base.getServerList(FindServersRequest(user, skip, limit, includeAll, null))
    }

    /**
     * Fetches [Server] record list by given [projection].
     * If [includeAll] is set, also returns not-updated servers.
     *
     * @param user owner's user id, by default uses current owner id
     */
    @JvmOverloads
    public fun getRawServerList(
        user: String? = ownerId.toString(), skip: Int? = null,
        limit: Int? = null, includeAll: Boolean = false, projection: Map<String, Any?>
    ): NetworkCall<String> {
        // Same request as getServers but with a projection built by Projection.disableOtherFields.
        // The answer stays a raw JSON String.
        return base.getServerListWithProjection(FindServersRequest(user, skip, limit, includeAll, Projection.disableOtherFields(projection)))
    }

    /**
     * Gets [Server] with provided [serverId].
     */
    public fun getServer(serverId: String): NetworkCall<Server> {
        // Pass-through by server id.
        return base.getServer(serverId)
    }

    /**
     * Fetches [Server] with provided [serverId] record by given [projection].
     */
    public fun getRawServer(serverId: String, projection: Map<String, Any?>): NetworkCall<String> {
        // Single-record raw fetch, built with Projection(projection, false) like the other
        // single-record variants.
        return base.getServerWithProjection(serverId, Projection(projection, false))
    }

    @JvmOverloads
    public fun createServer(
        name: String,
        deviceId: String? = null,
        deviceIdType: DeviceIdType? = null,
        timezone: String? = null,
        attachmentTimeout: Int? = null
    ): NetworkCall<AttachmentToken> {
        // Named arguments keep each value on its intended CreateServerRequest field even if that
        // constructor's parameter order changes. Every optional field left out is sent as null.
        return base.createServer(
            CreateServerRequest(
                name = name, user = ownerId.toString(),
                deviceId = deviceId, deviceIdType = deviceIdType,
                timezone = timezone, attachmentTimeout = attachmentTimeout
            )
        )
    }

    public fun deleteServer(serverId: String): NetworkCall<Void> {
        // Pass-through delete by server id.
        return base.deleteServer(serverId)
    }
    //endregion

    //region Cameras
    /**
     * Fetches [Camera] list of corresponding skip/limit params.
     */
    @JvmOverloads
    public fun getCameras(skip: Int = 0, limit: Int = 1000): NetworkCall<List<Camera>> {
        // Defaults to the first 1000 cameras. Larger accounts need further calls with skip
        // advanced by limit, for example skip 1000 for the second page.
        return base.getCameras(skip, limit)
    }

    /**
     * Fetches [Camera] list of corresponding skip/limit params and [projection].
     */
    @JvmOverloads
    public fun getRawCameraList(skip: Int = 0, limit: Int = 1000, projection: Map<String, Any?>): NetworkCall<String> {
        // Raw list variant. The projection goes through Projection.disableOtherFields inside
        // CameraListRequest together with the paging values.
        return base.getCamerasWithProjection(CameraListRequest(skip, limit, Projection.disableOtherFields(projection)))
    }

    /**
     * Fetches [Camera] with provided [cameraId].
     */
    public fun getCamera(cameraId: String): NetworkCall<Camera> {
        // Pass-through by camera id.
        return base.getCamera(cameraId)
    }

    /**
     * Fetches [Camera] with provided [cameraId] and [projection].
     */
    public fun getRawCamera(cameraId: String, projection: Map<String, Any?>): NetworkCall<String> {
        // Also the fetch used by waitForCameraConfigToSync to read config slices.
        return base.getCameraWithProjection(cameraId, Projection(projection, false))
    }

    /**
     * Configures camera field via putting [value] in [fieldName] key.
     */
    private fun configureCameraField(camId: String, fieldName: String, value: Any): NetworkCall<Void> {
        // Sends value as given under the camera field fieldName. Callers in this class do any
        // wrapping themselves.
        return base.configureCameraField(camId, fieldName, value)
    }

    public fun configureCameraRecordingSchedule(camId: String, schedule: RecordingSchedule): NetworkCall<Void> {
        // The schedule is nested one level deeper, as {"schedule": schedule}, under the field
        // "recording_schedule".
        return configureCameraField(camId, "recording_schedule", mapOf("schedule" to schedule))
    }

    /**
     * Updates camera configuration for provided [patch]. Completes when camera reports new configuration
     * is applied and checks that all keys from patch are contained in original config.
     *
     * Please provide non-null [cameraId] and non-empty [patch], otherwise [IllegalArgumentException] is thrown.
     *
     * Sync waiting is exponential in range of [initialPeriod] and [periodMax], with power of two
     * multiplier.
     */
    @Suppress("TYPE_ALIAS")
    @Throws(IllegalArgumentException::class)
    public suspend fun updateCameraConfig(cameraId: String?,
                                          patch: Map<String, Any>?,
                                          initialPeriod: Long,
                                          periodMax: Long,
    ): Map<String, CameraConfig?> = withContext(Dispatchers.IO) {
        // A null id fails with the same exception type that require throws on the next line, so
        // callers handle a single type for both argument errors.
        if (cameraId == null) throw IllegalArgumentException("camera id is null")
        // Both null and an empty map are rejected before any request, because an empty key set
        // would leave nothing to poll and nothing to verify.
        require(!(patch == null || patch.isEmpty())) { "patch is empty or null" }

        // The update is awaited but its response is dropped. Only patch.keys carry on into
        // polling, which decides the result.
        base.updateCameraConfig(cameraId, UpdateCameraConfigRequest(patch)).executeAsync()
        // Polling starts right after the update returns, so the first read may already show the
        // patched keys as SYNCING.
        waitForCameraConfigToSync(cameraId, patch.keys, initialPeriod, periodMax)
    }

    /**
     * Calls update camera config overload with [initialPeriod] and [periodMax] in milliseconds
     */
    @Suppress("TYPE_ALIAS")
    @Throws(IllegalArgumentException::class)
    public suspend fun updateCameraConfig(cameraId: String?,
                                          patch: Map<String, Any>?,
                                          initialPeriod: Duration,
                                          periodMax: Duration,
    ): Map<String, CameraConfig?> =
        updateCameraConfig(cameraId, patch, initialPeriod.inWholeMilliseconds, periodMax.inWholeMilliseconds)

    /**
     * Callback version of [updateCameraConfig][this.updateCameraConfig]
     * Handles errors and timeouts and sends them to [listener]
     */
    @Suppress("TYPE_ALIAS")
    public fun updateCameraConfig(cameraId: String,
                                  patch: Map<String, Any>,
                                  initialPeriod: Long,
                                  periodMax: Long,
                                  listener: (NetworkCallState<Map<String, CameraConfig?>>) -> Unit) {
        // Prepared reaches the listener synchronously on the calling thread, before the coroutine
        // starts. Every later state arrives from an IO-dispatcher thread.
        listener(NetworkCallState.Prepared(null))

        // The coroutine belongs to GlobalScope, so no caller scope can cancel it. It ends only on
        // success, on an exception, or when the timeout below expires.
        GlobalScope.launch(Dispatchers.IO) {
            try {
                // The SDK timeout covers the update request and all polling together. Since
                // waitForCameraConfigToSync has no attempt limit of its own, this is the only
                // bound on this path.
                withTimeout(zentarixNetworkSdk.timeout) {
                    // Resolves to the suspend overload with Long periods. Its
                    // IllegalArgumentException for missing keys lands in the catch below.
                    val resultConfig = updateCameraConfig(cameraId, patch, initialPeriod, periodMax)
                    // Invoked while still inside withTimeout, so a slow listener counts against
                    // the same time budget.
                    listener(NetworkCallState.Succeeded(null, resultConfig))
                }
            } catch (networkError: NetworkError) {
                // NetworkError is forwarded as it is. Any other throwable is wrapped in
                // ExceptionError.
                listener(NetworkCallState.Failed(null, networkError))
            } catch (timeoutException: TimeoutCancellationException) {
                // Caught before the generic Exception branch, so expiry of the timeout is reported
                // as a failure and not rethrown as a cancellation.
                listener(NetworkCallState.Failed(null, ExceptionError(timeoutException)))
            } catch (e: IllegalArgumentException) {
                // Covers the argument checks and the require in extractCameraConfig when a patched
                // key is missing from the camera's config.
                listener(NetworkCallState.Failed(null, ExceptionError(e)))
            } catch (e: Exception) {
                // Catches any remaining exception, so the listener always gets a final state after
                // Prepared.
                listener(NetworkCallState.Failed(null, ExceptionError(e)))
            }
        }
    }

    /**
     * Polls the camera's config for the given keys until none is SYNCING, waiting between polls
     * with a delay that doubles up to periodMax. With initialPeriod 500 and periodMax 4000, the
     * waits are 500, 1000, 2000, 4000, 4000 and so on. With initialPeriod 8000 and periodMax 4000,
     * the first wait is 8000 and every later one 4000. With initialPeriod 0 the doubling stays at
     * 0, so polls follow each other with no pause. tailrec turns the recursion into a loop, so
     * long waits do not grow the stack.
     */
    @Suppress("TYPE_ALIAS")
    internal tailrec suspend fun waitForCameraConfigToSync(
        cameraId: String,
        keys: Set<String>,
        initialPeriod: Long,
        periodMax: Long
    ): Map<String, CameraConfig?> {
        // Parses the raw camera JSON into ConfigCameraSlice and keeps only the patched keys. The
        // require fails, with IllegalArgumentException, for any patched key that is missing from
        // the response or that the server returned with an explicit null value.
        suspend fun NetworkCall<String>.extractCameraConfig(keys: Set<String>): Map<String, CameraConfig?> {
            // Uses the same shared Gson instance as the error parsers, so parsing behaves the same
            // way.
            val gson = ZentarixNetworkSdk.defaultGson
            // Only the "config" object of the raw camera JSON is mapped, through
            // ConfigCameraSlice. Any other top-level field in the response is ignored.
            val configCameraWrapper = gson.fromJson(executeAsync(), ConfigCameraSlice::class.java)
            val properties = configCameraWrapper.config

            // Drops entries the server returned beyond the patched keys, so the result holds only
            // keys from the patch.
            val configs = properties
                .filterKeys { key -> keys.contains(key) }

            require(keys.all { key -> configs[key] != null }) { "camera does not contain configs for all keys in patch" }

            return configs
        }

        // Asks only for the patched config entries. For keys {"a", "b"} the projection is
        // {"config": {"a": 1, "b": 1}}, sent via getRawCamera and so wrapped with
        // Projection(projection, false).
        val configs = getRawCamera(cameraId, mapOf("config" to keys.associateWith { 1 })).extractCameraConfig(keys)
        // A single SYNCING key is enough to keep polling. Any other state, including a null state,
        // counts as settled.
        val syncing = configs.values.any { config -> config?.state == CameraConfigState.SYNCING }

        if (syncing) {
            // Waits the current period before doubling, so the first pause equals initialPeriod
            // even if that exceeds periodMax.
            delay(initialPeriod)
            // The next period is the doubled value capped at periodMax; for example, min(2000 * 2,
            // 3000) gives 3000.
            return waitForCameraConfigToSync(cameraId, keys, min(initialPeriod * 2, periodMax), periodMax)
        }

        // Returns the configs from the last poll, which are the same ones that showed no SYNCING
        // state.
        return configs
    }

    public fun updateServerSoftware(serverId: String, version: String): NetworkCall<String> {
        // The version string goes in as targetSoftwareVersion. The reply is a raw String.
        return base.updateServerSoftware(serverId, UpdateServerSoftwareRequest(targetSoftwareVersion = version))
    }

    public fun getAttachmentToken(id: String): NetworkCall<AttachmentToken> {
        // Pass-through by attachment id.
        return base.getAttachmentToken(id)
    }

    public fun getAttachmentQrCode(id: String, wifiSsid: String, wifiPassword: String): NetworkCall<ResponseBody> {
        // The Wi-Fi SSID and password go in the request body next to the attachment id. The QR
        // image comes back as a raw ResponseBody, which the caller must read and close, as OkHttp
        // requires.
        return base.getAttachmentQrCode(id, GetAttachmentQrCodeRequest(wifiSsid, wifiPassword))
    }

    @JvmOverloads
    public fun deleteAttachmentToken(id: String, failIfFinished: Boolean = false): NetworkCall<Void> {
        // failIfFinished defaults to false. @JvmOverloads gives Java callers a form without it.
        return base.deleteAttachmentToken(id, failIfFinished)
    }

    @Suppress("TYPE_ALIAS")
    public fun updateCameraConfig(cameraId: String, patch: Map<String, Any?>): NetworkCall<UpdateCameraConfigResponse> {
        // Unlike the suspend overloads, this one neither checks the patch nor waits for sync. It
        // accepts null values in the patch and returns the update response directly.
        return base.updateCameraConfig(cameraId, UpdateCameraConfigRequest(patch))
    }

    private fun updateCameraProperty(cameraId: String, value: Any, cameraPropertyName: String, propertyToUpdateFieldName: String = "value"): NetworkCall<Void> {
        // Nests value under propertyToUpdateFieldName, which is "value" unless a caller overrides
        // it. For example, setCloudArchiveMode sends {"mode": ...}.
        return base.updateCameraProperty(cameraId, cameraPropertyName, mapOf(propertyToUpdateFieldName to value))
    }

    public fun renameCamera(cameraId: String, name: String): NetworkCall<Void> {
        // Sends the new name under "value" for the property "name".
        return updateCameraProperty(cameraId, name, "name")
    }

    public fun setUpsideDown(cameraId: String, value: Boolean): NetworkCall<Void> {
        // Boolean flag for the property "upside_down".
        return updateCameraProperty(cameraId, value, "upside_down")
    }

    public fun setCloudArchiveMode(cameraId: String, mode: CloudArchiveMode): NetworkCall<Void> {
        // The only property setter here that overrides the inner key: it sends mode.modeName under
        // "mode" instead of "value".
        return updateCameraProperty(cameraId, mode.modeName, "cloud_archive_mode", "mode")
    }

    public fun setCameraMicrophoneSoundEnabled(cameraId: String, isSoundEnabled: Boolean): NetworkCall<Void> {
        // Boolean flag for the property "sound_enabled".
        return updateCameraProperty(cameraId, isSoundEnabled, "sound_enabled")
    }

    public fun deleteCamera(cameraId: String): NetworkCall<Void> {
        // Pass-through delete by camera id.
        return base.deleteCamera(cameraId)
    }

    /**
     * Returns single live preview image for particular camera.
     *
     * For more information see [Api5BinaryServiceBase.getLivePreview]
     *
     * @param cameraId Identifier of camera.
     * @param imageQuality Quality of image.
     */
    public fun getLivePreview(cameraId: String, imageQuality: ImageQuality = ImageQuality.MEDIUM): NetworkCall<ResponseBody> {
        // Goes through the binary service, so the image arrives as a ResponseBody. The enum's
        // value is sent, with MEDIUM when no quality is given.
        return binaryServiceBase.getLivePreview(cameraId, imageQuality.value)
    }

    public fun getEventPreview(eventId: String, quantity: Int, width: Int?, height: Int?, columns: Int = 1): NetworkCall<ResponseBody> {
        // width and height may be null, and columns defaults to 1. All are forwarded unchanged
        // with quantity.
        return binaryServiceBase.getEventPreview(eventId, quantity, width, height, columns)
    }

    public fun getSimplePreview(url: String): NetworkCall<ResponseBody> {
        // Fetches a full preview URL as given, through the binary service with its authorization.
        return binaryServiceBase.getSimplePreview(url)
    }

    public fun getVideoClip(url: String, resolution: Int): NetworkCall<ResponseBody> {
        // Forwards the clip URL and the resolution number unchanged.
        return binaryServiceBase.getVideoClip(url, resolution)
    }

    /**
     * Returns [LivePreviewChannel] for particular camera.
     *
     * @see NetworkCallState.Retrieved
     */
    @JvmOverloads
    public fun streamLivePreview(cameraId: String, framesRate: Float = 1.0F, imageQuality: ImageQuality = ImageQuality.LOW): NetworkCall<LivePreviewChannel> {
        // Defaults to one frame per second at LOW quality. The frame rate is a Float, so
        // fractional rates such as 0.5 are accepted.
        return base.streamLivePreview(cameraId, framesRate = framesRate, imageQuality = imageQuality.value)
    }

    /**
     * Get records from a camera archive in a given date range.
     * @see [ArchiveRecordsList].
     *
     * @param cameraId Identifier of camera
     * @param startTime Time of start of range
     * @param endTime Time of end of range
     */
    public fun getArchiveRecords(cameraId: String, startTime: Date, endTime: Date): NetworkCall<ArchiveRecordsList> {
        // java.util.Date.time is epoch milliseconds, and both ends are passed through toSeconds
        // before forming the TimeInterval.
        return base.getArchiveRecords(cameraId, TimeInterval(startTime.time.toSeconds(), endTime.time.toSeconds()))
    }

    /**
     * Get specific month of camera recordings archive calendar for a given month-year
     *
     * @param cameraId Identifier of camera
     * @param year calendar year
     * @param month calendar month number
     */
    @JvmOverloads
    public fun getArchiveCalendar(cameraId: String, year: Int, month: Int, timezone: String? = null): NetworkCall<ArchiveCalendarMonth> {
        // The month is sent unpadded: month 3 becomes "-3", not "-03", after the year. timezone
        // may stay null.
        return base.getArchiveCalendar(cameraId, GetArchiveCalendarRequest("$year-$month", timezone = timezone))
    }

    /**
     * Get list of recordings archive calendar for a given date range
     *
     * @param cameraId Identifier of camera
     * @param startDate calendar start date
     * @param endDate calendar end date
     * @param timezone timezone for dates from the response
     */
    @JvmOverloads
    public fun getArchiveCalendarForDateRange(cameraId: String, startDate: Date, endDate: Date, timezone: String? = null): NetworkCall<ArchiveDateRangeResponse> {
        // A fresh formatter per call is never shared across threads, which SimpleDateFormat
        // requires. It formats in the JVM's default time zone, not in the timezone argument, which
        // is only forwarded in the request.
        val format = SimpleDateFormat("yyyy-MM-dd", Locale.ROOT)
        // Both dates become "yyyy-MM-dd" strings, so any time of day in startDate or endDate is
        // dropped.
        return base.getArchiveCalendarForDateRange(
            cameraId,
            GetArchiveCalendarRequestDateRange(format.format(startDate), format.format(endDate), timezone = timezone)
        )
    }

    @JvmOverloads
    public fun startVoiceMessage(cameraId: String, mode: String = "message", codec: String = "opus", frameSize: Int = 480): NetworkCall<LivePreviewChannel> {
        // String-mode variant with defaults of mode "message", codec "opus" and frame size 480.
        // The PushToTalkMode overload further down sends the same request type.
        return base.startVoiceMessage(cameraId, PushToTalkRequest(mode, codec, frameSize))
    }

    public fun shareCamera(cameraId: String, granteeType: String, granteeId: String, permission: String): NetworkCall<PermissionGrant> {
        // All four values are forwarded as strings in ShareCameraRequest, and the created
        // PermissionGrant is returned.
        return base.shareCamera(cameraId, ShareCameraRequest(granteeType, granteeId, permission))
    }

    //endregion

    //region events

    public fun getEvents(eventsFilter: EventsFilter): NetworkCall<List<Event>> {
        // The filter object is sent as given.
        return base.getEvents(eventsFilter)
    }

    public fun getEvent(eventId: String): NetworkCall<Event> {
        // Pass-through by event id.
        return base.getEvent(eventId)
    }

    public fun getRawEvent(eventId: String, projection: Map<String, Any?>): NetworkCall<String> {
        // Single-record raw fetch with Projection(projection, false).
        return base.getRawEvent(eventId, Projection(projection, false))
    }

    //endregion

    //region batchRequests

    internal fun createBatchRequest(requests: List<BatchRequestItem>): NetworkCall<BatchRequestResponse> {
        // Internal pass-through that submits the list of batch items.
        return base.createBatchRequest(requests)
    }

    internal fun pollBatchRequest(requestId: String): NetworkCall<PollBatchResponse> {
        // Pass-through that fetches the current state of a submitted batch by id.
        return base.pollBatchRequest(requestId)
    }

    //endregion

    //region eventTypes

    public fun getEventsTypes(
        partnerId: String? = null, userId: String? = null,
        platform: String? = "android", lang: String? = null
    ): NetworkCall<List<EventTypeModel>> {
        // platform defaults to "android" and comes first in EventTypesRequest, while the
        // parameters list partnerId first. Any reordering must follow the request's positional
        // order.
        return base.getEventTypes(EventTypesRequest(platform, partnerId, userId, lang))
    }

    //endregion

    //region Access Tokens
    /**
     * Triggers access token scope information request.
     * Access token should be provided in advance.
     */
    public fun getAccessToken(): NetworkCall<AccessTokenScope> {
        // Uses the token id captured at construction.
        return getAccessToken(accessTokenId)
    }

    /**
     * Any token id may be queried, and the default keeps Kotlin callers on this instance's token.
     */
    public fun getAccessToken(accessTokenId: String = this.accessTokenId): NetworkCall<AccessTokenScope> {
        return base.getAccessToken(accessTokenId)
    }

    /**
     * Revoke (perform log out) access token.
     * Access token should be provided in advance.
     */
    public fun revokeAccessToken(): NetworkCall<Void> {
        // Revokes the token this instance was built with, not necessarily the SDK's current token.
        return revokeAccessToken(accessTokenId)
    }

    public fun revokeAccessToken(accessTokenId: String = this.accessTokenId): NetworkCall<Void> {
        // Pass-through revoke by token id.
        return base.revokeAccessToken(accessTokenId)
    }

    //endregion

    public fun getCameraLayouts(): NetworkCall<List<CameraLayout>> {
        // These fixed-arity forms give Java callers the shorter signatures, because the full
        // overload has Kotlin defaults without @JvmOverloads.
        return getCameraLayouts(null, null, null)
    }

    public fun getCameraLayouts(skip: Int?): NetworkCall<List<CameraLayout>> {
        return getCameraLayouts(skip, null, null)
    }

    public fun getCameraLayouts(skip: Int?, limit: Int?): NetworkCall<List<CameraLayout>> {
        return getCameraLayouts(skip, limit, null)
    }

    public fun getCameraLayouts(
        skip: Int? = null, limit: Int? = null, user: String? = null
    ): NetworkCall<List<CameraLayout>> {
        // GetCameraLayoutsRequest takes user, limit and skip in that order, the reverse of the
        // parameter list, so the positional arguments here must stay in this order.
        return base.getCameraLayouts(GetCameraLayoutsRequest(user, limit, skip))
    }

    public fun createCameraLayout(name: String, columns: Int, rows: Int): NetworkCall<CameraLayout> {
        // Java-friendly form with user = null.
        return createCameraLayout(name, columns, rows, null)
    }

    public fun createCameraLayout(
        name: String, columns: Int, rows: Int, user: String? = null
    ): NetworkCall<CameraLayout> {
        // A null user is forwarded as is.
        return base.createCameraLayout(CreateCameraLayoutRequest(name, columns, rows, user))
    }

    public fun updateCameraLayout(
        layoutId: String, content: List<CameraLayoutItem>, name: String?, columns: Int?, rows: Int?
    ): NetworkCall<Void> {
        // content is required and replaces the layout items. name, columns and rows may each be
        // null, and are forwarded unchanged in UpdateCameraLayoutRequest.
        return base.updateCameraLayout(layoutId, UpdateCameraLayoutRequest(content, name, columns, rows))
    }

    public fun deleteCameraLayout(layoutId: String): NetworkCall<Void> {
        // Pass-through delete by layout id.
        return base.deleteCameraLayout(layoutId)
    }

    public fun getFolders(): NetworkCall<List<Folder>> {
        // Pass-through list fetch.
        return base.getFolders()
    }

    public fun getRawFolders(projection: Map<String, Any?>): NetworkCall<String> {
        // Raw fetch built with Projection(projection, false).
        return base.getRawFolders(Projection(projection, false))
    }

    public fun getFolder(folderId: String): NetworkCall<Folder> {
        // Pass-through by folder id.
        return base.getFolder(folderId)
    }

    public fun deleteCameraFromFolder(folderId: String, cameraId: String): NetworkCall<Void> {
        // The generic child removal is called with the fixed child type "camera".
        return base.deleteChildFromFolder(folderId, "camera", cameraId)
    }

    public fun connectServerToWifi(serverId: String, ssid: String, password: String): NetworkCall<Void> {
        // Java-friendly form with protection = null.
        return connectServerToWifi(serverId, ssid, password, null)
    }

    public fun connectServerToWifi(
        serverId: String, ssid: String, password: String, protection: WifiProtection? = null
    ): NetworkCall<Void> {
        // The SSID, password and optional protection go together in ConnectServerToWifiRequest.
        return base.connectServerToWifi(serverId, ConnectServerToWifiRequest(ssid, password, protection))
    }

    public fun getServerWifiNetworks(serverId: String): NetworkCall<WifiAccessPointList> {
        // Pass-through by server id.
        return base.getServerWifiNetworks(serverId)
    }

    public fun getPermission(permissionId: String): NetworkCall<PermissionGrant> {
        // Pass-through by permission id.
        return base.getPermission(permissionId)
    }

    public fun getCameraPermissions(
        cameraId: String, granteeId: String? = null, explicitOnly: Boolean = true
    ): NetworkCall<List<PermissionGrant>> {
        // explicitOnly defaults to true, and granteeId = null leaves that filter unset. Both are
        // passed by name into the request.
        return base.getCameraPermissions(GetCameraPermissionsRequest(cameraId, granteeId = granteeId, explicitOnly = explicitOnly))
    }

    public fun getRawCameraPermissions(
        cameraId: String, granteeId: String? = null, explicitOnly: Boolean = true, projection: Map<String, Any?>
    ): NetworkCall<String> {
        // Same query as getCameraPermissions, with a projection built by
        // Projection.disableOtherFields, and the answer as a raw String.
        return base.getRawCameraPermissions(
            GetCameraPermissionsRequest(
                cameraId, granteeId = granteeId, explicitOnly = explicitOnly, projection = Projection.disableOtherFields(projection)
            )
        )
    }

    public fun deletePermission(permissionId: String): NetworkCall<Void> {
        // Pass-through delete by permission id.
        return base.deletePermission(permissionId)
    }

    /**
     * Sends test push notification of [type] for camera [cameraId].
     *
     * @param type Type of push notification.
     * @param cameraId Camera to send push notification to.
     */
    public fun sendTestPushNotification(cameraId: String, type: String): NetworkCall<Void> {
        // The type string is sent as the body {"type": type}.
        return base.sendTestPushNotification(cameraId, mapOf("type" to type))
    }

    //region Proxy
    /**
     * Returns [LivePreviewChannel] for sending voice messages of [mode] to particular camera.
     */
    public fun startVoiceMessage(
        cameraId: String, mode: PushToTalkMode, codec: String, frameSize: Int
    ): NetworkCall<LivePreviewChannel> {
        // Sends mode.modeName, so it builds the same request as the String-mode startVoiceMessage,
        // but with no defaults for codec or frame size.
        return base.startVoiceMessage(cameraId, PushToTalkRequest(mode.modeName, codec, frameSize))
    }
    //endregion

    //region FaceDetection
    public fun getFaceEvents(
        faceGalleryType: FaceGalleryType?, limit: Int? = null, newerThan: String? = null, olderThan: String? = null
    ): NetworkCall<FaceEventList> {
        // The gallery type must be given, though it may be null. It goes last in
        // FindFaceEventsRequest, after limit and the two page bounds.
        return base.getFaceEvents(FindFaceEventsRequest(limit, newerThan, olderThan, faceGalleryType))
    }

    public fun getFaceGalleries(
        type: FaceGalleryType?, cameras: List<String>? = null, folders: List<String>? = null
    ): NetworkCall<List<FaceGallery>> {
        // Forwards the optional camera and folder id lists unchanged.
        return base.getFaceGalleries(FindFaceGalleriesRequest(type, cameras, folders))
    }

    public fun createFaceEventsSubscription(faceGalleryId: String): NetworkCall<Void> {
        // The subscriber is always the owner captured at construction; only the gallery id is
        // chosen by the caller.
        return base.createFaceEventsSubscription(
            CreateFaceEventsSubscriptionRequest(
                faceGalleryId = faceGalleryId, subscriberId = ownerId.toString()
            )
        )
    }

    public fun findFaceEventsSubscription(
        faceGalleryId: String? = null,
        limit: Int? = null,
        pageMarker: String? = null,
        subscriberId: String? = ownerId.toString(),
    ): NetworkCall<List<FaceEventsSubscription>> {
        // subscriberId defaults to the owner, but an explicit null is forwarded as null.
        return base.findFaceEventsSubscription(
            FindFaceEventsSubscriptionRequest(faceGalleryId, subscriberId, limit, pageMarker)
        )
    }
    //endregion

    //region URL creation
    public fun getLiveStreamUrl(cameraId: String): NetworkCall<VideoUrl> {
        // Each shorter overload forwards null for the parameters it lacks and ends at the full
        // four-parameter version.
        return getLiveStreamUrl(cameraId, null, null, null)
    }

    public fun getLiveStreamUrl(cameraId: String, quality: ImageQuality?): NetworkCall<VideoUrl> {
        return getLiveStreamUrl(cameraId, quality, null, null)
    }

    public fun getLiveStreamUrl(
        cameraId: String,
        quality: ImageQuality?,
        videoCodecs: String?,
    ): NetworkCall<VideoUrl> {
        return getLiveStreamUrl(cameraId, quality, videoCodecs, null)
    }

    public fun getLiveStreamUrl(
        cameraId: String,
        imageQuality: ImageQuality? = null,
        videoCodecs: String? = null,
        audioCodecs: String? = null
    ): NetworkCall<VideoUrl> {
        // Returns a NetworkCall for the URL. The enqueue variants below build their URL locally
        // instead.
        return base.getLiveStreamUrl(cameraId, imageQuality, videoCodecs, audioCodecs)
    }

    public fun enqueueLiveStreamUrl(
        callback: CallStatusListener<VideoUrl>,
        cameraId: String,
    ) {
        // The enqueue overloads mirror the getLiveStreamUrl chain for Java callers and all end in
        // the full version.
        enqueueLiveStreamUrl(callback, cameraId, null, null, null)
    }

    public fun enqueueLiveStreamUrl(
        callback: CallStatusListener<VideoUrl>,
        cameraId: String,
        quality: ImageQuality?,
    ) {
        enqueueLiveStreamUrl(callback, cameraId, quality, null, null)
    }

    public fun enqueueLiveStreamUrl(
        callback: CallStatusListener<VideoUrl>,
        cameraId: String,
        quality: ImageQuality?,
        videoCodecs: String?,
    ) {
        enqueueLiveStreamUrl(callback, cameraId, quality, videoCodecs, null)
    }

    public fun enqueueLiveStreamUrl(
        callback: CallStatusListener<VideoUrl>,
        cameraId: String,
        imageQuality: ImageQuality? = null,
        videoCodecs: String? = null,
        audioCodecs: String? = null
    ) {
        // The lambda defers building the stream call until enqueueStreamUrl decides whether a
        // token refresh must happen first.
        enqueueStreamUrl(callback) {
            base.getLiveStream(cameraId, imageQuality, videoCodecs, audioCodecs)
        }
    }

    public fun getArchiveStreamUrl(cameraId: String, startTime: Date): NetworkCall<VideoUrl> {
        // Each shorter overload fills the missing trailing parameters with null and ends at the
        // seven-parameter version.
        return getArchiveStreamUrl(cameraId, startTime, null, null, null, null, null)
    }

    public fun getArchiveStreamUrl(
        cameraId: String, startTime: Date, endTime: Date?
    ): NetworkCall<VideoUrl> {
        return getArchiveStreamUrl(cameraId, startTime, endTime, null, null, null, null)
    }

    public fun getArchiveStreamUrl(
        cameraId: String, startTime: Date, endTime: Date?, speed: Int?
    ): NetworkCall<VideoUrl> {
        return getArchiveStreamUrl(cameraId, startTime, endTime, speed, null, null, null)
    }

    public fun getArchiveStreamUrl(
        cameraId: String, startTime: Date, endTime: Date?, speed: Int?, quality: ImageQuality?
    ): NetworkCall<VideoUrl> {
        return getArchiveStreamUrl(cameraId, startTime, endTime, speed, quality, null, null)
    }

    public fun getArchiveStreamUrl(
        cameraId: String, startTime: Date, endTime: Date?,
        speed: Int?, quality: ImageQuality?, videoCodecs: String?
    ): NetworkCall<VideoUrl> {
        return getArchiveStreamUrl(cameraId, startTime, endTime, speed, quality, videoCodecs, null)
    }

    public fun getArchiveStreamUrl(
        cameraId: String,
        startTime: Date,
        endTime: Date? = null,
        speed: Int? = null,
        imageQuality: ImageQuality? = null,
        videoCodecs: String? = null,
        audioCodecs: String? = null
    ): NetworkCall<VideoUrl> {
        // Unlike getArchiveRecords and exportArchive, the times go through as raw epoch
        // milliseconds (Date.time), with no toSeconds conversion.
        return base.getArchiveStreamUrl(
            cameraId, startTime.time, endTime?.time, speed, imageQuality, videoCodecs, audioCodecs
        )
    }

    public fun enqueueArchiveStreamUrl(
        callback: CallStatusListener<VideoUrl>,
        cameraId: String,
        startTime: Date
    ) {
        // The enqueue archive overloads mirror the getArchiveStreamUrl chain and end in the full
        // version.
        enqueueArchiveStreamUrl(callback, cameraId, startTime, null, null, null, null, null)
    }

    public fun enqueueArchiveStreamUrl(
        callback: CallStatusListener<VideoUrl>,
        cameraId: String,
        startTime: Date,
        endTime: Date?
    ) {
        enqueueArchiveStreamUrl(callback, cameraId, startTime, endTime, null, null, null, null)
    }

    public fun enqueueArchiveStreamUrl(
        callback: CallStatusListener<VideoUrl>,
        cameraId: String,
        startTime: Date,
        endTime: Date?,
        speed: Int?
    ) {
        enqueueArchiveStreamUrl(callback, cameraId, startTime, endTime, speed, null, null, null)
    }

    public fun enqueueArchiveStreamUrl(
        callback: CallStatusListener<VideoUrl>,
        cameraId: String,
        startTime: Date,
        endTime: Date?,
        speed: Int?,
        quality: ImageQuality?
    ) {
        enqueueArchiveStreamUrl(callback, cameraId, startTime, endTime, speed, quality, null, null)
    }

    public fun enqueueArchiveStreamUrl(
        callback: CallStatusListener<VideoUrl>,
        cameraId: String,
        startTime: Date,
        endTime: Date?,
        speed: Int?,
        quality: ImageQuality?,
        videoCodecs: String?
    ) {
        enqueueArchiveStreamUrl(
            callback,
            cameraId,
            startTime,
            endTime,
            speed,
            quality,
            videoCodecs,
            null
        )
    }

    public fun enqueueArchiveStreamUrl(
        callback: CallStatusListener<VideoUrl>,
        cameraId: String,
        startTime: Date,
        endTime: Date? = null,
        speed: Int? = null,
        imageQuality: ImageQuality? = null,
        videoCodecs: String? = null,
        audioCodecs: String? = null,
    ) {
        // Passes milliseconds like getArchiveStreamUrl, and builds the call only when
        // enqueueStreamUrl invokes the lambda.
        enqueueStreamUrl(callback) {
            base.getArchiveStream(
                cameraId, startTime.time, endTime?.time, speed, imageQuality,
                videoCodecs, audioCodecs
            )
        }
    }

    /**
     * Builds a VideoUrl from the stream call and delivers it through callback, posting Prepared
     * first. streamCall is crossinline because it is invoked inside the refresh callback, a nested
     * lambda, where a non-local return is not allowed.
     */
    private inline fun enqueueStreamUrl(
        callback: CallStatusListener<VideoUrl>,
        crossinline streamCall: () -> NetworkCall<ResponseBody>
    ) {
        // Checks the token locally before building the URL, so that an expired token is never
        // adapted into it.
        if (zentarixNetworkSdk.isAccessTokenExpired()) {
            // provide pre-check for invalid token
            callback.postPrepared(null)
            // Only the third callback parameter, the success flag, is used. The false argument is
            // forwarded as is.
            log.debug("update access token - before stream url request, on token expired")
            zentarixNetworkSdk.runWithFreshAccessToken(false) { _, _, callSuccessful ->
                if (callSuccessful) {
                    log.debug("do enqueue after successful access token update")
                    // The stream call is built only after the refresh, so toVideoUrl reads the
                    // refreshed token through the interceptor's provider.
                    callback.postValue(null, toVideoUrl(streamCall()))
                } else {
                    log.debug("do enqueue after access token update failed, error will be thrown natural way")
                    // The failure is posted with a null error, so the listener gets a failed state
                    // without an error object.
                    callback.postError(null, null)
                }
            }
        } else {
            // On a valid token both posts happen synchronously on the calling thread, before this
            // method returns.
            callback.postPrepared(null)
            callback.postValue(null, toVideoUrl(streamCall()))
        }
    }

    internal fun toVideoUrl(networkCall: NetworkCall<ResponseBody>): VideoUrl {
        // adapt comes from Api5AuthorizationInterceptor, and with(baseInterceptor) brings it into
        // scope. The call's request is adapted and only its URL string becomes the VideoUrl.
        return VideoUrl(with(baseInterceptor) { networkCall.request().adapt() }.url.toString())
    }
    //endregion

    //region NotificationSettings

    public fun getNotificationSettings(cameraId: String): NetworkCall<NotificationSettings> {
        // The camera id is wrapped in CameraIdRequest rather than passed bare.
        return base.getNotificationSettings(CameraIdRequest(cameraId))
    }

    @Deprecated(message = "Will be deleted in the future. Use other `setNotificationSettings` methods instead")
    public fun setNotificationSettings(notificationSettings: NotificationSettings): NetworkCall<Unit> {
        // Sends the whole NotificationSettings object as given.
        return base.setNotificationSettings(notificationSettings)
    }

    public fun setNotificationSettings(cameraId: String, muteUntil: Long): NetworkCall<Unit> {
        // Sets only muteUntil. The body's other fields keep their constructor defaults.
        return base.setNotificationSettings(
            NotificationSettingsBody(
                cameraId = cameraId,
                muteUntil = muteUntil
            )
        )
    }

    public fun setNotificationSettings(cameraId: String, channels: ChannelSwitches): NetworkCall<Unit> {
        // Sets only channels. The body's other fields keep their constructor defaults.
        return base.setNotificationSettings(
            NotificationSettingsBody(
                cameraId = cameraId,
                channels = channels
            )
        )
    }

    public fun setNotificationSettings(
        cameraId: String,
        muteUntil: Long? = null,
        channels: ChannelSwitches? = null,
        eventTypes: EventTypeSwitches? = null,
        schedule: Map<String, Any?>? = null,
        user: String? = null,
    ): NetworkCall<Unit> {
        // NotificationSettingsBody gets positional arguments in the order cameraId, eventTypes,
        // channels, schedule, muteUntil, user, which differs from the parameter order here.
        // Changing that constructor's order would silently put values in the wrong fields.
        return base.setNotificationSettings(
            NotificationSettingsBody(
                cameraId, eventTypes, channels, schedule, muteUntil, user
            )
        )
    }

    public fun sendFeedback(
        receiverEmail: String,
        senderEmail: String?,
        name: String?,
        phone: String?,
        text: String?,
        subject: String?
    ): NetworkCall<Unit> {
        // Arguments map positionally onto UserFeedback. Only receiverEmail is required, and the
        // nullable fields are forwarded as null.
        return base.sendFeedback(UserFeedback(receiverEmail, senderEmail, name, phone, text, subject))
    }

    //endregion

    //region RawSettings

    public fun getRawNotificationSettings(projection: Map<String, Any?>): NetworkCall<String> {
        // Raw fetch across notification settings with Projection(projection, false).
        return base.getNotificationSettingsWithProjection(Projection(projection, false))
    }

    public fun getRawNotificationSettings(
        cameraId: String, projection: Map<String, Any?>
    ): NetworkCall<String> {
        // The middle argument of FindOneNotificationSettingsRequestBody is always null here. The
        // projection uses Projection.disableOtherFields.
        return base.getOneNotificationSettingsWithProjection(
            FindOneNotificationSettingsRequestBody(
                cameraId, null, Projection.disableOtherFields(projection)
            )
        )
    }
    //endregion

    //region Notifications
    public fun getNotificationSettings(): NetworkCall<NotificationSettingsList> {
        // Typed list fetch with no filter arguments.
        return base.getNotificationSettings()
    }
    //endregion

    //region /cloud-recordings-export/exports

    /**
     * Triggers new export of archive part from [startTime] to [endTime].
     */
    public fun exportArchive(cameraId: String, startTime: Date, endTime: Date): NetworkCall<ExportedRecord> {
        // Both bounds are epoch milliseconds converted with toSeconds, as in getArchiveRecords.
        return base.exportArchive(
            cameraId, ArchiveExportRequest(startTime.time.toSeconds(), endTime.time.toSeconds())
        )
    }

    /**
     * Returns already requested export.
     */
    public fun getArchiveExportRecord(exportRecordId: String): NetworkCall<ExportedRecord> {
        // Pass-through by export record id.
        return base.getArchiveExportRecord(exportRecordId)
    }

    /**
     * Pages through and returns requested exports. [createdSince]/[createdUntil] bounds records creation time.
     */
    public fun getExportedRecordsList(skip: Int?, limit: Int?, createdSince: Date?, createdUntil: Date?):
            NetworkCall<List<ExportedRecord>> {
        // The creation bounds use toSecondsAsDouble instead of toSeconds. Null bounds stay null
        // through the safe calls.
        return base.getExportedRecordsList(
            ExportedRecordListRequest(
                skip, limit,
                createdSince?.time?.toSecondsAsDouble(), createdUntil?.time?.toSecondsAsDouble()
            )
        )
    }

    /**
     * Returns only IDs for exports
     */
    public fun getExportedRecordsListIdsOnly(
        skip: Int?, limit: Int?, createdSince: Date?,
        createdUntil: Date?,
    ): NetworkCall<List<ExportedRecord>> {
        // Uses the same endpoint and paging as getExportedRecordsList, adding a projection built
        // from ExportedRecord's declared field names.
        return base.getExportedRecordsList(
            ExportedRecordListRequest(
                skip, limit,
                createdSince?.time?.toSecondsAsDouble(),
                createdUntil?.time?.toSecondsAsDouble(),
                ExportedRecord::class.java.getDeclaredFieldNamesWithRegardToSerializedName().associate { fieldName ->
                    if (fieldName == "id") {
                        // Only the field named "id" maps to 1 and every other name maps to 0.
                        // Fields id, a and b give {"id": 1, "a": 0, "b": 0}, and if no name equals
                        // "id" every entry is 0.
                        Pair(fieldName, 1)
                    } else {
                        Pair(fieldName, 0)
                    }
                }
            )
        )
    }

    /**
     * Removes information about export.
     */
    public fun deleteExportedRecord(exportRecordId: String): NetworkCall<Void> {
        // Pass-through delete by export record id.
        return base.deleteExportedRecord(exportRecordId)
    }

    //endregion

    //region plugins 1/2

    public fun getMotionDetectorPlugin(cameraId: String): NetworkCall<MotionDetector?> {
        // The result type is nullable, so a successful call may still carry no MotionDetector.
        return base.getMotionDetectorPlugin(cameraId)
    }

    public fun disableMotionDetectorPlugin(cameraId: String): NetworkCall<Void> {
        // MotionDetectorPluginDisableRequest is a singleton object passed without construction, so
        // every disable call sends the same body.
        return base.disablePlugin(cameraId, MotionDetectorPluginDisableRequest)
    }

    public fun updateMotionDetectorPlugin(cameraId: String, newConfig: MotionDetector): NetworkCall<Void> {
        // The whole new MotionDetector config is wrapped and sent through the shared plugin-update
        // call.
        return base.updatePluginValues(cameraId, MotionDetectorUpdateRequest(newConfig))
    }

    //endregion

    //region plugins sound detection

    public fun getSoundDetectorPlugin(cameraId: String): NetworkCall<SoundDetector> {
        // Unlike the motion detector getter, the result type here is non-nullable.
        return base.getSoundDetectorPlugin(cameraId)
    }

    public fun disableSoundDetectorPlugin(cameraId: String): NetworkCall<Void> {
        // The same disable call as the motion detector, but with the sound detector's singleton
        // request.
        return base.disablePlugin(cameraId, SoundDetectorPluginDisableRequest)
    }

    public fun updateSoundDetectorPlugin(cameraId: String, sensitivity: SoundDetector): NetworkCall<Void> {
        // The parameter named sensitivity is a whole SoundDetector object, which is wrapped in
        // SoundDetectorUpdateRequest.
        return base.updatePluginValues(cameraId, SoundDetectorUpdateRequest(sensitivity))
    }

    //endregion

    //region plugins IR led

    public fun getIrLedPlugin(cameraId: String): NetworkCall<IrLed> {
        // Pass-through by camera id.
        return base.getIrLedPlugin(cameraId)
    }

    public fun updateIrLedPlugin(cameraId: String, value: IrLed): NetworkCall<Void> {
        // Uses the shared plugin-update call with IrLedUpdateRequest.
        return base.updatePluginValues(cameraId, IrLedUpdateRequest(value))
    }

    //endregion

    //region plugins mic sensitivity
    public fun getMicrophoneSensitivityPlugin(cameraId: String): NetworkCall<Int> {
        // Returns the sensitivity as a bare Int.
        return base.getMicrophoneSensitivityPlugin(cameraId)
    }

    public fun updateMicrophoneSensitivityPlugin(cameraId: String, sensitivity: Int): NetworkCall<Void> {
        // The Int is wrapped in MicrophoneSensitivityUpdateRequest for the shared plugin-update
        // call.
        return base.updatePluginValues(cameraId, MicrophoneSensitivityUpdateRequest(sensitivity))
    }

    //endregion

    //region plugins LED plugin
    public fun getLedPlugin(cameraId: String): NetworkCall<Led> {
        // Pass-through by camera id.
        return base.getLedPlugin(cameraId)
    }

    public fun updateLedPlugin(cameraId: String, value: Led): NetworkCall<Void> {
        // Uses the shared plugin-update call with LedPluginUpdateRequest.
        return base.updatePluginValues(cameraId, LedPluginUpdateRequest(value))
    }

    //endregion

    /**
     * Creates auth method (2FA) of [type] with [value] for current user.
     */
    public fun createAuthMethod(value: String, type: String = "email"): NetworkCall<Void> {
        // Calls base.createAuthCode with the value and a type that defaults to "email".
        return base.createAuthCode(CreateTwoFaMethodRequest(value = value, type = type))
    }

    /**
     * Requests [DeviceModel] recognized from the given [text].
     */
    public fun recognizeDeviceModel(text: String): NetworkCall<DeviceModel> {
        // The free text is wrapped in RecognizeDeviceModelRequest, and the matched DeviceModel
        // comes back.
        return base.recognizeDeviceModel(RecognizeDeviceModelRequest(text))
    }

    public fun subscribeToPushNotifications(
        userId: String, deviceId: String, fcmToken: String, appId: String, language: String
    ): NetworkCall<PushSubscription> {
        // platform is fixed to "android" and isSandbox to false. Only the user, device, FCM token,
        // app and language come from the caller.
        return base.subscribeToPushNotifications(
            PushSubscriptionRequest(
                userId = userId, platform = "android",
                deviceId = deviceId, fcmToken = fcmToken, appId = appId, language = language, isSandbox = false
            )
        )
    }

    public fun unsubscribeFromPushNotifications(subscriptionId: String): NetworkCall<Void> {
        // Removes the subscription by the id that subscribeToPushNotifications returned.
        return base.unsubscribeFromPushNotifications(subscriptionId)
    }

    public fun getEmbeddedCameraList(): NetworkCall<VendorResponseBody<EmbeddedVendor>> {
        // Fetches the embedded vendor list with no arguments.
        return base.getEmbeddedCameraList()
    }

    public fun getGenericVendorList(): NetworkCall<VendorResponseBody<GenericVendor>?> {
        // withModels = false with no vendor id, so the request asks for the vendor list without
        // models.
        return base.getGenericVendorList(GenericVendorRequestBody(withModels = false))
    }

    public fun getGenericVendorModels(id: String? = null): NetworkCall<VendorResponseBody<GenericVendor>?> {
        // withModels = true, with the vendor id forwarded even when it is null.
        return base.getGenericVendorList(GenericVendorRequestBody(withModels = true, vendorId = id))
    }

    public fun turnOnCamera(id: String): NetworkCall<Void> {
        // Turning a camera on writes 0 to "turned_off_until".
        return updateCameraProperty(id, 0, "turned_off_until")
    }

    public fun turnOffCamera(id: String, until: Long? = null): NetworkCall<Void> {
        // Rejects 0 and negative values, keeping them apart from the 0 that turnOnCamera writes
        // and the -1 written below. Violations throw IllegalArgumentException before any call is
        // built.
        require(until == null || until > 0)
        // A null until is sent as -1; otherwise the positive value goes as given. For example,
        // until = 120 sends 120.
        return updateCameraProperty(id, until ?: -1L, "turned_off_until")
    }

    public fun setCameraTimezone(cameraId: String, timezoneId: String): NetworkCall<Void> {
        // The timezone id string goes under "value" for the property "timezone".
        return updateCameraProperty(cameraId, timezoneId, "timezone")
    }

    /**
     * Makes [cameraId] move relative to current position. Either [moveDirection] or [relativeZoom] should be not null.
     * @param moveDirection specifies pan and tilt direction
     * @param relativeZoom specifies relative zoom of camera, could be positive or negative signed integer.
     */
    @JvmOverloads
    public fun moveCamera(
        cameraId: String, relativeZoom: Int? = null, moveDirection: PtzMoveDirection? = null
    ): NetworkCall<Void> {
        // Fails with IllegalArgumentException only when both are null. Passing both sends pan,
        // tilt and zoom in one request.
        require(relativeZoom != null || moveDirection != null) { "Either parameter should be not null" }

        // The direction goes as its value, or null when absent, with relativeZoom beside it in
        // PtzOptionsBody.
        return base.invokePtz(
            cameraId,
            PtzOptionsRequestBody(PtzOptionsBody(moveDirection?.value, relativeZoom))
        )
    }

    public fun getSdCardState(cameraId: String): NetworkCall<SdCardState> {
        // Pass-through by camera id.
        return base.getSdCardState(cameraId)
    }

    /**
     * Formats the SD card of the camera.
     */
    public fun formatSdCard(cameraId: String): NetworkCall<Unit> {
        // Pass-through. The result type is Unit, so success carries no data.
        return base.formatSdCard(cameraId)
    }

    /**
     * Gson target for the raw camera JSON that holds only the config map. The value type is
     * declared non-null, but extractCameraConfig still checks every patched key for a missing or
     * null entry.
     */
    private data class ConfigCameraSlice(val config: Map<String, CameraConfig>)
}
