package com.zentarix.sdk.network.service.v4

import com.zentarix.sdk.core.data.CameraTag
import com.zentarix.sdk.core.utils.toSeconds
import com.zentarix.sdk.logger.abstraction.Logger
import com.zentarix.sdk.network.data.v4.AccountTariffs
import com.zentarix.sdk.network.data.v4.Api4Error
import com.zentarix.sdk.network.data.v4.AttachmentToken
import com.zentarix.sdk.network.data.v4.CameraModel
import com.zentarix.sdk.network.data.v4.CameraVendor
import com.zentarix.sdk.network.data.v4.EnableVideoPreviewForCameraRequest
import com.zentarix.sdk.network.data.v4.GranteePermissions
import com.zentarix.sdk.network.data.v4.NotificationChannels
import com.zentarix.sdk.network.data.v4.PartnerInfo
import com.zentarix.sdk.network.data.v4.PublicCameraInfo
import com.zentarix.sdk.network.data.v4.RegisteredUser
import com.zentarix.sdk.network.data.v4.ShareCameraRequest
import com.zentarix.sdk.network.data.v4.SharedEvent
import com.zentarix.sdk.network.data.v4.User
import com.zentarix.sdk.network.data.v4.camera.CameraPermissionTypes
import com.zentarix.sdk.network.data.v4.camera.Server
import com.zentarix.sdk.network.data.v4.sensor.AirSensors
import com.zentarix.sdk.network.data.v5.IrLed
import com.zentarix.sdk.network.data.v5.Led
import com.zentarix.sdk.network.data.v4.sensor.Lullaby
import com.zentarix.sdk.network.data.v4.sensor.LullabySong
import com.zentarix.sdk.network.data.v5.MotionDetector
import com.zentarix.sdk.network.data.v5.SoundDetector
import com.zentarix.sdk.network.data.v5.SoundDetectorSensitivity
import com.zentarix.sdk.network.data.v5.ImageQuality
import com.zentarix.sdk.network.data.v5.TariffsCamerasList
import com.zentarix.sdk.network.data.v5.TariffsList
import com.zentarix.sdk.network.data.v5.VideoUrl
import com.zentarix.sdk.network.networkcall.CallStatusListener
import com.zentarix.sdk.network.networkcall.NetworkCall
import com.zentarix.sdk.network.networkcall.postError
import com.zentarix.sdk.network.networkcall.postPrepared
import com.zentarix.sdk.network.networkcall.postValue
import com.zentarix.sdk.network.service.ErrorParser
import com.zentarix.sdk.network.service.ZentarixNetworkSdk
import com.zentarix.sdk.network.service.v4.api.Api4ServiceBase
import com.zentarix.sdk.network.service.v4.api.CachingApi4ServiceBase
import com.zentarix.sdk.network.service.v4.publicaccess.PublicAccessApi4ServiceBase
import com.zentarix.sdk.network.service.v4.streaming.StreamingApi4ServiceBase
import com.google.gson.JsonArray
import okhttp3.HttpUrl
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody
import java.util.Date

/**
 * Api service used for communication with the server using Api4 requests. Api v4 is deprecated, consider using Api5.
 *
 * Class should be created via constructor.
 */
class Api4Service internal constructor(private val zentarixNetworkSdk: ZentarixNetworkSdk, private val log: Logger) {
    /**
     * These constants are the accepted argument values for the methods listed in each doc comment.
     */
    companion object {
        /**
         * Use this value for `deviceIdType` argument of [createServer] method call
         * when `deviceId` contains serial number token
         */
        const val DEVICE_ID_TYPE_SERIAL_NUMBER = "serial_number"

        /**
         * Use this value for deviceIdType argument of [createServer] method call
         * when `deviceId` contains device's mac address token
         */
        const val DEVICE_ID_TYPE_MAC_ADDRESS = "mac"

        /**
         * Maximum microphone sensitivity value supported by api.
         * See also: [getMicrophoneSensitivity] and [setMicrophoneSensitivity]
         */
        const val MICROPHONE_SENSITIVITY_MAX_VALUE = 20

        /**
         * This is the default purpose for vendor and model lookups. Unlike its siblings it is a
         * plain val, not a const.
         */
        val WIZARD_PURPOSE = "wizard"

        /**
         * This lives in the companion, so the service instance is passed in explicitly to reach
         * its token source and streaming base.
         */
        private fun doGetStreamUrl(
            startTime: Date?,
            endTime: Date?,
            service: Api4Service,
            mode: String,
            serverId: String,
            cameraNumber: Int,
            playbackRate: Int?,
            videoCodec: String,
            audioCodec: String,
            imageQuality: ImageQuality,
            addAccessToken: Boolean
        ): String {
            // Both bounds become whole epoch seconds, and a null bound stays null, as in live
            // mode. Division truncates, so sub-second precision is lost: 1_500_999 ms becomes
            // 1500.
            val (startTimeInSeconds, endTimeInSeconds) = listOf(startTime, endTime)
                .map { date -> date?.let { (it.time / 1000).toInt() } }

            // The token id is read at call time. Calling this after a token refresh therefore
            // picks up the new id.
            val accessTokenId = service.zentarixNetworkSdk.accessToken?.id
            // Public streams pass null here, so the URL is built without the user's token.
            val tokenForRequest = if (addAccessToken) accessTokenId else null

            // Only the request is built so its URL can be read. The call is never enqueued or
            // executed here, so no network round trip happens and the URL string is the whole
            // result.
            return service.streamingApi4
                .getStream(
                    mode, serverId, cameraNumber, startTimeInSeconds, endTimeInSeconds,
                    playbackRate, videoCodec, audioCodec, imageQuality, tokenForRequest
                )
                .request()
                .url
                .toString()
        }
    }

    /**
     * One interceptor instance is shared by all four service bases below, so every Api4 request
     * goes through the same request handling.
     */
    private val api4Interceptor = Api4RequestInterceptor(zentarixNetworkSdk)

    /**
     * Stream requests go to the streaming base URL. The other three services use the general API
     * base URL.
     */
    private val streamingApi4: StreamingApi4ServiceBase = zentarixNetworkSdk.createServiceBuilder(
        zentarixNetworkSdk.streamingBaseUrl,
        ErrorParser(Api4Error::class.java, Api4ErrorFactory(), ZentarixNetworkSdk.defaultGson)
    )
        .interceptor(api4Interceptor)
        .build(StreamingApi4ServiceBase::class.java)

    private val api4: Api4ServiceBase = zentarixNetworkSdk.createServiceBuilder(
        zentarixNetworkSdk.baseApiUrl,
        ErrorParser(Api4Error::class.java, Api4ErrorFactory(), ZentarixNetworkSdk.defaultGson)
    )
        .interceptor(api4Interceptor)
        .build(Api4ServiceBase::class.java)

    /**
     * Only this base is built with useCache(). Vendor and model lookups go through it, while all
     * other calls use the uncached bases.
     */
    private val cachedApi4: CachingApi4ServiceBase = zentarixNetworkSdk.createServiceBuilder(
        zentarixNetworkSdk.baseApiUrl,
        ErrorParser(Api4Error::class.java, Api4ErrorFactory(), ZentarixNetworkSdk.defaultGson)
    )
        .interceptor(api4Interceptor)
        .useCache()
        .build(CachingApi4ServiceBase::class.java)

    /**
     * Calls that do not belong to a logged-in user's account go through this base: partner info,
     * public camera info, password restore and sign-up.
     */
    private val publicAccessApi4: PublicAccessApi4ServiceBase = zentarixNetworkSdk.createServiceBuilder(
        zentarixNetworkSdk.baseApiUrl,
        ErrorParser(Api4Error::class.java, Api4ErrorFactory(), ZentarixNetworkSdk.defaultGson)
    )
        .interceptor(api4Interceptor)
        .build(PublicAccessApi4ServiceBase::class.java)

    /**
     * Use API5 camera config
     */

    @Deprecated("Use API5 camera config")
    fun getMotionDetector(cameraId: String): NetworkCall<MotionDetector> {
        // Every camera-scoped method splits the tag into server id and camera number with
        // CameraTag.valueOf before the request is built.
        val (serverId, cameraNumber) = CameraTag.valueOf(cameraId)
        return streamingApi4.getMotionDetector(serverId, cameraNumber)
    }

    @Deprecated("Use API5 camera config")
    fun setMotionDetector(cameraId: String, motionDetector: MotionDetector): NetworkCall<Void?> {
        val (serverId, cameraNumber) = CameraTag.valueOf(cameraId)

        // A disabled detector goes to a separate endpoint, and its area and sensitivity fields are
        // not sent.
        return if (motionDetector.isEnabled)
            streamingApi4.setMotionDetector(
                serverId,
                cameraNumber,
                motionDetector.x,
                motionDetector.y,
                motionDetector.width,
                motionDetector.height,
                motionDetector.sensitivity
            )
        else
            streamingApi4.disableMotionDetector(serverId, cameraNumber)
    }

    @Deprecated("Use API5 camera config")
    fun getSoundDetector(cameraId: String): NetworkCall<SoundDetector> {
        val (serverId, cameraNumber) = CameraTag.valueOf(cameraId)
        return streamingApi4.getSoundDetector(serverId, cameraNumber)
    }

    @Deprecated("Use API5 camera config")
    fun setSoundDetector(cameraId: String, sensitivity: SoundDetectorSensitivity): NetworkCall<Void?> {
        val (serverId, cameraNumber) = CameraTag.valueOf(cameraId)

        // Zero percent sensitivity is sent as a disable request, not as a set request with a zero
        // value.
        return if (sensitivity == SoundDetectorSensitivity.SOUND_DETECTOR_SENSITIVITY_0_PERCENT)
            streamingApi4.disableSoundDetector(serverId, cameraNumber)
        else
            streamingApi4.setSoundDetector(serverId, cameraNumber, sensitivity)
    }

    @Deprecated("Use API5 camera config")
    fun getIrLed(cameraId: String): NetworkCall<IrLed> {
        val (serverId, cameraNumber) = CameraTag.valueOf(cameraId)
        return streamingApi4.getIrLed(serverId, cameraNumber)
    }

    @Deprecated("Use API5 camera config")
    fun setIrLed(cameraId: String, value: IrLed): NetworkCall<Void?> {
        val (serverId, cameraNumber) = CameraTag.valueOf(cameraId)
        return streamingApi4.setIrLed(serverId, cameraNumber, value)
    }

    @Deprecated(message = "There are no cameras with air sensors support")
    fun getAirSensors(cameraId: String): NetworkCall<AirSensors> {
        val (serverId, cameraNumber) = CameraTag.valueOf(cameraId)
        return streamingApi4.getAirSensors(serverId, cameraNumber)
    }

    @Deprecated(message = "There are no cameras with air sensors support")
    fun enableAirSensorsAlerts(
        cameraId: String,
        lower: Int,
        upper: Int
    ): NetworkCall<Void?> {
        val (serverId, cameraNumber) = CameraTag.valueOf(cameraId)
        return streamingApi4.enableAirSensorsAlerts(serverId, cameraNumber, lower, upper)
    }

    @Deprecated(message = "There are no cameras with air sensors support")
    fun disableAirSensorsAlerts(cameraId: String): NetworkCall<Void?> {
        val (serverId, cameraNumber) = CameraTag.valueOf(cameraId)
        return streamingApi4.disableAirSensorsAlerts(serverId, cameraNumber)
    }

    @Deprecated(message = "There are no cameras with lullaby support")
    fun getLullaby(cameraId: String): NetworkCall<Lullaby> {
        val (serverId, cameraNumber) = CameraTag.valueOf(cameraId)
        return streamingApi4.getLullaby(serverId, cameraNumber)
    }

    @Deprecated(message = "There are no cameras with lullaby support")
    fun enableLullaby(
        cameraId: String,
        songIndex: LullabySong,
        volume: Int
    ): NetworkCall<Void?> {
        val (serverId, cameraNumber) = CameraTag.valueOf(cameraId)
        return streamingApi4.enableLullaby(serverId, cameraNumber, songIndex, volume)
    }

    @Deprecated(message = "There are no cameras with lullaby support")
    fun disableLullaby(cameraId: String): NetworkCall<Void?> {
        val (serverId, cameraNumber) = CameraTag.valueOf(cameraId)
        return streamingApi4.disableLullaby(serverId, cameraNumber)
    }

    @Deprecated(message = "Use API5 camera config")
    fun getMicrophoneSensitivity(cameraId: String): NetworkCall<Int> {
        val (serverId, cameraNumber) = CameraTag.valueOf(cameraId)
        return streamingApi4.getMicrophoneSensitivity(serverId, cameraNumber)
    }

    @Deprecated(message = "Use API5 camera config")
    fun setMicrophoneSensitivity(cameraId: String, sensitivity: Int): NetworkCall<Void?> {
        val (serverId, cameraNumber) = CameraTag.valueOf(cameraId)
        return streamingApi4.setMicrophoneSensitivity(serverId, cameraNumber, sensitivity)
    }

    @Deprecated(message = "Use API5 camera config")
    fun getLed(cameraId: String): NetworkCall<Led> {
        val (serverId, cameraNumber) = CameraTag.valueOf(cameraId)
        return streamingApi4.getLed(serverId, cameraNumber)
    }

    @Deprecated(message = "Use API5 camera config")
    fun setLed(cameraId: String, value: Led): NetworkCall<Void?> {
        val (serverId, cameraNumber) = CameraTag.valueOf(cameraId)
        // The endpoint receives the Led value as its toString() text.
        return streamingApi4.setLed(serverId, cameraNumber, value.toString())
    }

    /**
     * JvmOverloads generates Java overloads for the default arguments, so Java callers can omit
     * purpose or both parameters.
     */
    @JvmOverloads
    @Deprecated(message = "Use API5 get generic/embedded vendors list")
    fun getCameraVendors(
        includeModels: Boolean = false,
        purpose: String = WIZARD_PURPOSE
    ): NetworkCall<List<CameraVendor>> {
        return cachedApi4.getCameraVendors(includeModels, purpose)
    }

    @JvmOverloads
    @Deprecated(message = "Use API5 recognize device model")
    fun getCameraModel(
        vendorId: String,
        modelId: String,
        purpose: String = WIZARD_PURPOSE
    ): NetworkCall<CameraModel> {
        return cachedApi4.getCameraModel(
            vendorId,
            modelId,
            purpose
        )
    }

    @Deprecated(message = "Use API5 notification settings")
    fun getNotificationChannels(cameraId: String): NetworkCall<NotificationChannels> {
        val (serverId, cameraNumber) = CameraTag.valueOf(cameraId)
        return api4.getNotificationChannels(serverId, cameraNumber)
    }

    @Deprecated(message = "Use API5 notification settings")
    fun setNotificationChannels(cameraId: String, value: NotificationChannels): NetworkCall<Void?> {
        val (serverId, cameraNumber) = CameraTag.valueOf(cameraId)
        // The channels are sent as one JSON array string built from each channel's toString(). Two
        // channels give a two-element string array, and an empty list gives "[]". The constructor
        // argument only sizes the array.
        val channelsAsString = value.fold(JsonArray(value.size)) { acc, channel ->
            acc.add(channel.toString())
            acc
        }.toString()

        return api4.setNotificationChannels(serverId, cameraNumber, channelsAsString)
    }

    @Deprecated(message = "Will be removed")
    fun respondSpecialOffers(offer: String, accept: Boolean): NetworkCall<Void?> {
        return api4.respondSpecialOffers(offer, accept)
    }

    @Deprecated(message = "Not used")
    fun getPartnerInfo(partnerId: String): NetworkCall<PartnerInfo> {
        return publicAccessApi4.getPartnerInfo(partnerId)
    }

    @Deprecated(message = "Viewhub Live not supported in API5")
    fun getPublicCameraInfo(cameraId: String): NetworkCall<PublicCameraInfo> {
        val (serverId, cameraNumber) = CameraTag.valueOf(cameraId)
        return publicAccessApi4.getPublicCameraInfo(serverId, cameraNumber)
    }

    @Deprecated(message = "Use PublicAccessApi5Service.restorePassword method")
    fun restorePassword(login: String): NetworkCall<Void?> {
        return publicAccessApi4.restorePassword(login)
    }

    @Deprecated(message = "Use getAllTariffs and getAvailableTariffsForCameras instead")
    fun getAccountTariffsList(cameraId: String): NetworkCall<AccountTariffs> {
        val (serverId, cameraNumber) = CameraTag.valueOf(cameraId)
        return api4.getAccountTariffsList(serverId, cameraNumber)
    }

    fun getAllTariffs(language: String): NetworkCall<TariffsList> {
        return api4.getAllTariffs(language)
    }

    fun getAvailableTariffsForCameras(): NetworkCall<TariffsCamerasList> = api4.getAvailableTariffsForCameras()

    @Deprecated(message = "Use API5 setCameraMicrophoneSoundEnabled")
    fun muteCameraMicrophone(cameraId: String, value: Boolean): NetworkCall<Void?> {
        val (serverId, cameraNumber) = CameraTag.valueOf(cameraId)
        return api4.muteCameraMicrophone(serverId, cameraNumber, value)
    }

    @JvmOverloads
    @Deprecated(message = "Viewhub Live not supported in API5")
    fun shareEvent(eventId: String, name: String? = null, description: String? = null): NetworkCall<SharedEvent> {
        return api4.shareEvent(eventId, name, description)
    }

    @Deprecated(message = "Viewhub Live not supported in API5")
    fun getSharedEvent(token: String): NetworkCall<SharedEvent> {
        return api4.getSharedEvent(token)
    }

    @Deprecated(message = "Viewhub Live not supported in API5")
    fun unshareEvent(token: String): NetworkCall<Void?> {
        return api4.unshareEvent(token)
    }

    @Deprecated(message = "Viewhub Live not supported in API5")
    fun getSharedEvents(): NetworkCall<List<SharedEvent>> {
        return api4.getSharedEvents()
    }

    @Deprecated(message = "Use API5 switchUserEventsClips")
    fun enableVideoPreviewGlobally(value: Boolean): NetworkCall<Void?> {
        return api4.enableVideoPreviewGlobally(value)
    }

    @Deprecated(message = "Enabling or disabling video preview for a single camera is no longer supported")
    fun enableVideoPreviewForCamera(cameraId: String, value: Boolean): NetworkCall<Void?> {
        val (serverId, cameraNumber) = CameraTag.valueOf(cameraId)
        // The request object receives the negation of value, not value itself.
        return api4.enableVideoPreviewForCamera(serverId, cameraNumber, EnableVideoPreviewForCameraRequest(!value))
    }

    /**
     * Fetch information about current user which you are logged in to the service as.
     */
    @Deprecated(message = "Use API5 get user")
    fun getUser(): NetworkCall<User> {
        return api4.getUser()
    }

    /**
     * @param fields map with fields that should be updated with their corresponding values
     * @see [getUser]
     */
    @Deprecated(message = "Use API5 updateUserProperty to setup fields")
    fun updateUserFields(fields: Map<String, Any>): NetworkCall<Void?> {
        return api4.updateUserFields(fields)
    }

    /**
     * @param period mute time period in milliseconds
     */
    @Deprecated(message = "Use API5 changeUserNotificationState method")
    fun muteAlertsTemporaryGlobally(period: Long): NetworkCall<Void?> {
        // The caller passes milliseconds, and the request carries the result of toSeconds().
        return api4.muteAlertsTemporaryGlobally(period.toSeconds())
    }

    @Deprecated(message = "Use API5 changeUserNotificationState method")
    fun removeTemporaryAlertsMuteGlobally(): NetworkCall<Void?> {
        return api4.removeTemporaryAlertsMuteGlobally()
    }

    /**
     * Mute notification alerts for single camera, or for all cameras of the server specific camera belongs to.
     *
     * @param cameraId tag of corresponding camera or server (see `isEmbedded` param)
     * @param isEmbedded if false — temporary mute notifications for single camera with id [cameraId]
     * otherwise will silence alerts for all cameras of server with [cameraId]
     * @param period mute time period in milliseconds
     */
    @Deprecated(message = "Use API5 NotificationSettings update")
    fun muteAlertsTemporaryForCamera(cameraId: String, isEmbedded: Boolean, period: Long): NetworkCall<Void?> {
        val (serverId, cameraNumber) = CameraTag.valueOf(cameraId)
        val periodInSeconds = period.toSeconds()

        // In server mode the camera number is parsed but not sent. The action covers every camera
        // of that server.
        return if (isEmbedded)
            api4.muteAlertsTemporaryForServer(serverId, periodInSeconds)
        else
            api4.muteAlertsTemporaryForCamera(serverId, cameraNumber, periodInSeconds)
    }

    /**
     * Remove temporary notification mute for single camera, or for all cameras of the server specific camera belongs to.
     *
     * @param cameraId tag of corresponding camera or server (see `isEmbedded` param)
     * @param isEmbedded if `false` — cancel temporary notification mute for single camera with id [cameraId]
     * otherwise will cancel alerts mute for all cameras of server with id [cameraId]
     */
    @Deprecated(message = "Use API5 NotificationSettings update")
    fun removeTemporaryAlertsMuteForCamera(cameraId: String, isEmbedded: Boolean): NetworkCall<Void?> {
        val (serverId, cameraNumber) = CameraTag.valueOf(cameraId)
        return if (isEmbedded)
            api4.removeTemporaryAlertsMuteForServer(serverId)
        else
            api4.removeTemporaryAlertsMuteForCamera(serverId, cameraNumber)
    }

    /**
     * Enables or disables notification alerts for single camera, or for all cameras of the server specific camera belongs to.
     *
     * @param cameraId tag of corresponding camera or server (see `isEmbedded` param)
     * @param isEmbedded if `false` — turn notifications on for single camera with id [cameraId]
     * otherwise will turn notifications on for all cameras of server with id [cameraId].
     * @param value if `true` — notifications will be enabled, otherwise — disabled
     * @see muteAlertsTemporaryForCamera
     */
    @Deprecated(message = "Use API5 NotificationSettings update")
    fun enablesAlertsForCamera(cameraId: String, isEmbedded: Boolean, value: Boolean): NetworkCall<Void?> {
        val (serverId, cameraNumber) = CameraTag.valueOf(cameraId)
        // The boolean is mapped to the "on"/"off" strings the endpoint takes. The same mapping is
        // used for online mode below.
        val mode = if (value) "on" else "off"

        return if (isEmbedded)
            api4.setAlertsModeForServer(serverId, mode)
        else
            api4.setAlertsModeForCamera(serverId, cameraNumber, mode)
    }

    /**
     * Temporary imitates offline mode for single camera, or for all cameras of the server specific camera belongs to.
     *
     * @param cameraId tag of corresponding camera or server (see `isEmbedded` param)
     * @param isEmbedded if `false` — turn on offline mode for single camera with id [cameraId]
     * otherwise will turn on offline mode for all cameras of server with id [cameraId]
     * @param period period in milliseconds for which camera will be offline
     */
    @Deprecated(message = "Use API5 turnOffCamera")
    fun imitateCameraOfflineTemporary(cameraId: String, isEmbedded: Boolean, period: Long): NetworkCall<Void?> {
        val (serverId, cameraNumber) = CameraTag.valueOf(cameraId)
        val periodInSeconds = period.toSeconds()

        return if (isEmbedded) {
            api4.imitateServerOfflineTemporary(serverId, periodInSeconds)
        } else {
            api4.imitateCameraOfflineTemporary(serverId, cameraNumber, periodInSeconds)
        }
    }

    /**
     * @param [cameraId] tag of corresponding camera or server (see `isEmbedded` param)
     * @param [isEmbedded] if `false` — cancel temporary offline mode for single camera with id [cameraId]
     * otherwise will cancel temporary offline mode for all cameras of server with id [cameraId]
     */
    @Deprecated(message = "Use API5 turnOnCamera")
    fun stopImitateCameraOfflineTemporary(cameraId: String, isEmbedded: Boolean): NetworkCall<Void?> {
        val (serverId, cameraNumber) = CameraTag.valueOf(cameraId)

        return if (isEmbedded) {
            api4.stopImitateServerOfflineTemporary(serverId)
        } else {
            api4.stopImitateCameraOfflineTemporary(serverId, cameraNumber)
        }
    }

    /**
     * Enables or disables online mode for single camera, or for all cameras of the server specific camera belongs to.
     *
     * @param cameraId tag of corresponding camera or server (see `isEmbedded` param)
     * @param isEmbedded if `false` — change online mode for single camera with id [cameraId]
     * otherwise will change online mode for all cameras of server with id [cameraId]
     * @param value if `true` — camera will be imitated as online, otherwise — as offline
     */
    @Deprecated(message = "Use API5 turnOnCamera and turnOffCamera")
    fun imitateCameraOnlineMode(cameraId: String, isEmbedded: Boolean, value: Boolean): NetworkCall<Void?> {
        val (serverId, cameraNumber) = CameraTag.valueOf(cameraId)
        val mode = if (value) "on" else "off"

        return if (isEmbedded) {
            api4.imitateServerOnlineMode(serverId, mode)
        } else {
            api4.imitateCameraOnlineMode(serverId, cameraNumber, mode)
        }
    }

    /**
     * Rename camera.
     *
     * @param cameraId tag of corresponding camera
     * @param name new name for camera with id [cameraId]
     */
    @Deprecated(message = "Use API5 renameCamera")
    fun renameCamera(cameraId: String, name: String): NetworkCall<Void?> {
        val (serverId, cameraNumber) = CameraTag.valueOf(cameraId)
        return api4.renameCamera(serverId, cameraNumber, name)
    }

    /**
     * Mark camera as rotated.
     *
     * @param cameraId tag of corresponding camera
     * @param angle camera rotation in degrees, only 0 and 180 are allowed.
     */
    @Deprecated(message = "Use API5 setUpsideDown")
    fun markCameraRotated(cameraId: String, angle: Int): NetworkCall<Void?> {
        // This check runs before the tag is parsed. Any other angle, such as 90 or 360, throws
        // IllegalArgumentException and no call is created.
        if (angle != 0 && angle != 180) {
            throw IllegalArgumentException("'angle' param must be in degrees, only allowed values are 0 and 180. Received $angle")
        }

        val (serverId, cameraNumber) = CameraTag.valueOf(cameraId)
        return api4.rotateCamera(serverId, cameraNumber, angle % 360)
    }

    @Deprecated(message = "Use API5 getCameraPermissions")
    fun getCameraGranteePermissions(cameraId: String): NetworkCall<List<GranteePermissions>> {
        val (serverId, cameraNumber) = CameraTag.valueOf(cameraId)
        return api4.getCameraGranteePermissions(serverId, cameraNumber)
    }

    @Deprecated(message = "Use API5 shareCamera")
    fun shareCamera(
        cameraId: String,
        granteeName: String,
        permissions: List<CameraPermissionTypes>
    ): NetworkCall<Void?> {
        val (serverId, cameraNumber) = CameraTag.valueOf(cameraId)
        val sharedCamera = ShareCameraRequest(serverId, cameraNumber, granteeName, permissions)
        // The endpoint takes a list of share requests, so a single camera is wrapped in a
        // one-element list.
        return api4.shareCamera(listOf(sharedCamera))
    }

    @Deprecated(message = "Use API5 inviteUser and shareCamera")
    fun shareCameraAndInviteUser(
        cameraId: String,
        granteeName: String,
        permissions: List<CameraPermissionTypes>
    ): NetworkCall<Void?> {
        val (serverId, cameraNumber) = CameraTag.valueOf(cameraId)
        val sharedCamera = ShareCameraRequest(serverId, cameraNumber, granteeName, permissions)
        // The grantee name is sent twice: once as the user to invite and once inside the share
        // request.
        return api4.shareCameraAndInviteUser(granteeName, listOf(sharedCamera))
    }

    @Deprecated(message = "Use API5 signUpUser")
    fun signUpUser(
        login: String,
        password: String,
        appKey: String? = null,
        lang: String? = null,
        accountType: String? = null
    ): NetworkCall<RegisteredUser> {

        // Values may be null here. Login and password are never null, so the query below always
        // holds at least those two fields.
        val additionalParams = mapOf(
            "login" to login,
            "password" to password,
            "appKey" to appKey,
            "lang" to lang,
            "accountType" to accountType
        )

        // The URL is only used to build the form-encoded query string
        val httpUrlBuilder = HttpUrl.Builder().scheme("https").host("example.com")
        // Null parameters are left out entirely rather than sent as empty values.
        for (additionalParam in additionalParams) {
            if (additionalParam.value != null) {
                // addQueryParameter percent-encodes the value. A password containing "&" or "="
                // therefore cannot split or corrupt the form fields.
                httpUrlBuilder.addQueryParameter(additionalParam.key, additionalParam.value)
            }
        }
        // The encoded query is used as the form body, for example "login=a&password=b&lang=en".
        // The empty-string fallback covers a builder with no parameters.
        val query = httpUrlBuilder.build().encodedQuery ?: ""
        // The body is sent as form data, not JSON, so the parameter names above are the exact form
        // field names.
        val requestBody = query.toRequestBody("application/x-www-form-urlencoded".toMediaTypeOrNull())
        return publicAccessApi4.signUpUser(requestBody)
    }

    @JvmOverloads
    @Deprecated(message = "Use API5 createServer")
    fun createServer(
        name: String,
        deviceIdType: String? = null,
        deviceId: String? = null,
        timeoutInSeconds: Int? = 600,
        timezone: String? = null
    ): NetworkCall<AttachmentToken> {
        return api4.createServer(name, deviceIdType, deviceId, timeoutInSeconds, timezone)
    }

    @Deprecated(message = "Use API5 moveCamera")
    fun moveCamera(cameraId: String, relativeZoom: Int?, moveDirection: String?): NetworkCall<Void?> {
        val (serverId, cameraNumber) = CameraTag.valueOf(cameraId)
        return streamingApi4.moveCamera(serverId, cameraNumber, relativeZoom, moveDirection)
    }

    @Deprecated(message = "Use API5 getCameras")
    fun getCameras(): NetworkCall<List<Server>> {
        return api4.getCameras()
    }

    /**
     * Method asynchronously retrieves `url` needed for live video stream playback.
     *
     * @param callback listener which will receive stream url on success or error (see [CallStatusListener])
     * @param cameraId tag of corresponding camera
     * @see CameraTag
     */
    @Deprecated(message = "Use API5 get live stream")
    fun requestLiveStreamUrl(
        callback: CallStatusListener<VideoUrl>,
        cameraId: String,
        imageQuality: ImageQuality,
        videoCodec: String,
        audioCodec: String
    ) {
        // A live stream has no time bounds and no playback rate, so all three are sent as null.
        enqueueGetStreamUrl(
            callback,
            isLiveMode = true,
            cameraId = cameraId,
            startTime = null,
            endTime = null,
            playbackRate = null,
            imageQuality,
            videoCodec,
            audioCodec,
            addAccessToken = true
        )
    }

    /**
     * This differs from requestLiveStreamUrl only in addAccessToken = false. It never refreshes
     * the token and never adds it to the URL.
     */
    fun requestPublicLiveStreamUrl(
        callback: CallStatusListener<VideoUrl>,
        cameraId: String,
        imageQuality: ImageQuality,
        videoCodec: String,
        audioCodec: String
    ) {
        enqueueGetStreamUrl(
            callback,
            isLiveMode = true,
            cameraId = cameraId,
            startTime = null,
            endTime = null,
            playbackRate = null,
            imageQuality,
            videoCodec,
            audioCodec,
            addAccessToken = false
        )
    }

    /**
     * Method asynchronously retrieves `url` needed for archive video stream playback.
     *
     * @param callback listener which will receive stream url on success or error
     * @param cameraId tag of corresponding camera or server
     * @param startTime start time of stream
     * @param endTime end time of stream
     */
    fun requestArchiveStreamUrl(
        callback: CallStatusListener<VideoUrl>,
        cameraId: String,
        startTime: Date,
        endTime: Date,
        playbackRate: Int,
        imageQuality: ImageQuality,
        videoCodec: String,
        audioCodec: String
    ) {
        // Archive bounds are converted to epoch seconds in doGetStreamUrl. Both dates are required
        // here, so neither bound is ever null.
        enqueueGetStreamUrl(
            callback,
            isLiveMode = false,
            cameraId = cameraId,
            startTime = startTime,
            endTime = endTime,
            playbackRate = playbackRate,
            imageQuality = imageQuality,
            videoCodec = videoCodec,
            audioCodec = audioCodec,
            addAccessToken = true
        )
    }

    private fun enqueueGetStreamUrl(
        callback: CallStatusListener<VideoUrl>,
        isLiveMode: Boolean,
        cameraId: String,
        startTime: Date?,
        endTime: Date?,
        playbackRate: Int?,
        imageQuality: ImageQuality,
        videoCodec: String,
        audioCodec: String,
        addAccessToken: Boolean
    ) {
        val (serverId, cameraNumber) = CameraTag.valueOf(cameraId)
        // These strings are the mode values sent to the streaming endpoint. Any other value is
        // never produced here.
        val mode = if (isLiveMode) "live" else "archive"

        // The token refresh runs only for authorized streams. Public streams never wait on or
        // trigger a refresh.
        if (addAccessToken && zentarixNetworkSdk.isAccessTokenExpired()) {
            // The listener is told the request is in progress before the asynchronous refresh. On
            // the other branch the value is posted at once and this step is skipped.
            callback.postPrepared(null)
            log.debug("update access token - before stream url request, on token expired")
            zentarixNetworkSdk.runWithFreshAccessToken(false) { _, _, success ->
                if (success) {
                    // The URL is built inside the refresh callback, after the refresh has
                    // succeeded. That way doGetStreamUrl reads the refreshed token id rather than
                    // the expired one.
                    val url = doGetStreamUrl(
                        startTime,
                        endTime,
                        this,
                        mode,
                        serverId,
                        cameraNumber,
                        playbackRate,
                        videoCodec,
                        audioCodec,
                        imageQuality,
                        addAccessToken
                    )

                    log.debug("do enqueue after successful access token update")
                    callback.postValue(null, VideoUrl(url))
                } else {
                    log.debug("do enqueue after access token update failed, error will be thrown natural way")
                    // A failed refresh is reported with no error object, so listeners must handle
                    // a null error.
                    callback.postError(null, null)
                }
            }
        } else {
            // With a valid token, or none needed, the URL is built synchronously and the listener
            // is called before this method returns.
            val url = doGetStreamUrl(
                startTime,
                endTime,
                this,
                mode,
                serverId,
                cameraNumber,
                playbackRate,
                videoCodec,
                audioCodec,
                imageQuality,
                addAccessToken
            )
            callback.postValue(null, VideoUrl(url))
        }
    }
}
