/*
 * Declares the API v5 endpoints as Retrofit-annotated methods, each returning a NetworkCall. The
 * four stream methods use GET, and every other method is a POST whose URL carries an op query
 * parameter naming the action, such as FIND, GET, DELETE or INVOKE. Several endpoints appear
 * twice: once with a model result, and once marked RawResponse with a Projection or request body
 * and a String result. Path arguments fill the {placeholders}, and Query arguments are appended
 * after the fixed query already in the path.
 */
package com.zentarix.sdk.network.service.v5.api

import com.zentarix.sdk.network.data.v5.ArchiveCalendarMonth
import com.zentarix.sdk.network.data.v5.ArchiveDateRangeResponse
import com.zentarix.sdk.network.data.v5.ArchiveExportRequest
import com.zentarix.sdk.network.data.v5.ArchiveRecordsList
import com.zentarix.sdk.network.data.v5.AttachmentToken
import com.zentarix.sdk.network.data.v5.Camera
import com.zentarix.sdk.network.data.v5.CameraIdRequest
import com.zentarix.sdk.network.data.v5.CameraLayout
import com.zentarix.sdk.network.data.v5.CameraListRequest
import com.zentarix.sdk.network.data.v5.ConnectServerToWifiRequest
import com.zentarix.sdk.network.data.v5.CreateCameraLayoutRequest
import com.zentarix.sdk.network.data.v5.CreateServerRequest
import com.zentarix.sdk.network.data.v5.DeleteUserRequest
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
import com.zentarix.sdk.network.data.v5.IrLedPluginGetRequest
import com.zentarix.sdk.network.data.v5.Led
import com.zentarix.sdk.network.data.v5.LedPluginGetRequest
import com.zentarix.sdk.network.data.v5.LivePreviewChannel
import com.zentarix.sdk.network.data.v5.MicrophoneSensitivityPluginGetRequest
import com.zentarix.sdk.network.data.v5.MotionDetector
import com.zentarix.sdk.network.data.v5.MotionDetectorPluginGetRequest
import com.zentarix.sdk.network.data.v5.PermissionGrant
import com.zentarix.sdk.network.data.v5.PluginDisableRequest
import com.zentarix.sdk.network.data.v5.PluginUpdateRequest
import com.zentarix.sdk.network.data.v5.Projection
import com.zentarix.sdk.network.data.v5.PtzOptionsRequestBody
import com.zentarix.sdk.network.data.v5.PushSubscription
import com.zentarix.sdk.network.data.v5.PushSubscriptionRequest
import com.zentarix.sdk.network.data.v5.PushToTalkRequest
import com.zentarix.sdk.network.data.v5.RecognizeDeviceModelRequest
import com.zentarix.sdk.network.data.v5.SdCardState
import com.zentarix.sdk.network.data.v5.Server
import com.zentarix.sdk.network.data.v5.ShareCameraRequest
import com.zentarix.sdk.network.data.v5.SoundDetector
import com.zentarix.sdk.network.data.v5.SoundDetectorPluginGetRequest
import com.zentarix.sdk.network.data.v5.TimeInterval
import com.zentarix.sdk.network.data.v5.UpdateCameraConfigRequest
import com.zentarix.sdk.network.data.v5.UpdateCameraConfigResponse
import com.zentarix.sdk.network.data.v5.UpdateCameraLayoutRequest
import com.zentarix.sdk.network.data.v5.UpdateServerSoftwareRequest
import com.zentarix.sdk.network.data.v5.UserFeedback
import com.zentarix.sdk.network.data.v5.VendorResponseBody
import com.zentarix.sdk.network.data.v5.VideoUrl
import com.zentarix.sdk.network.data.v5.WifiAccessPointList
import com.zentarix.sdk.network.data.v5.auth.AccessTokenScope
import com.zentarix.sdk.network.data.v5.auth.CreateTwoFaMethodRequest
import com.zentarix.sdk.network.data.v5.batchrequests.BatchRequestItem
import com.zentarix.sdk.network.data.v5.batchrequests.BatchRequestResponse
import com.zentarix.sdk.network.data.v5.batchrequests.PollBatchResponse
import com.zentarix.sdk.network.data.v5.facedetection.CreateFaceEventsSubscriptionRequest
import com.zentarix.sdk.network.data.v5.facedetection.FaceEventList
import com.zentarix.sdk.network.data.v5.facedetection.FaceEventsSubscription
import com.zentarix.sdk.network.data.v5.facedetection.FaceGallery
import com.zentarix.sdk.network.data.v5.facedetection.FindFaceEventsRequest
import com.zentarix.sdk.network.data.v5.facedetection.FindFaceEventsSubscriptionRequest
import com.zentarix.sdk.network.data.v5.facedetection.FindFaceGalleriesRequest
import com.zentarix.sdk.network.data.v5.folder.Folder
import com.zentarix.sdk.network.data.v5.notificationsettings.FindOneNotificationSettingsRequestBody
import com.zentarix.sdk.network.data.v5.notificationsettings.NotificationSettings
import com.zentarix.sdk.network.data.v5.notificationsettings.NotificationSettingsBody
import com.zentarix.sdk.network.data.v5.notificationsettings.NotificationSettingsList
import com.zentarix.sdk.network.data.v5.user.User
import com.zentarix.sdk.network.data.v5.user.UserId
import com.zentarix.sdk.network.networkcall.NetworkCall
import com.zentarix.sdk.network.service.annotation.ZentarixSignedRequest
import com.zentarix.sdk.network.service.annotation.NoAuth
import com.zentarix.sdk.network.service.annotation.RawResponse

import okhttp3.ResponseBody

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

private const val PLUGIN_INVOKE_PATH: String = "/cameras/{cameraId}/plugins?op=INVOKE"

/**
 * NetworkCall<Void> and NetworkCall<Unit> results carry no payload for the caller, so only success
 * or failure is reported.
 */
@Suppress("FunctionName")
internal interface Api5ServiceBase {

    @POST("/folders?op=FIND")
    fun getFolders(): NetworkCall<List<Folder>>

    /**
     * Shares the endpoint with getFolders and differs by sending a Projection body and typing the
     * reply as a String.
     */
    @RawResponse
    @POST("/folders?op=FIND")
    fun getRawFolders(
        @Body projection: Projection
    ): NetworkCall<String>

    /**
     * Retrofit URL-encodes path arguments before substitution, so a slash inside an id becomes %2F
     * rather than a new path segment.
     */
    @POST("/folders/{folderId}?op=GET")
    fun getFolder(
        @Path("folderId") folderId: String
    ): NetworkCall<Folder>

    /**
     * Query pairs follow the fixed op: child_type=camera and child_id=7 give
     * /folders/{folderId}/children?op=DELETE&child_type=camera&child_id=7.
     */
    @POST("/folders/{folderId}/children?op=DELETE")
    fun deleteChildFromFolder(
        @Path("folderId") folderId: String,
        @Query("child_type") childType: String,
        @Query("child_id") childId: String,
    ): NetworkCall<Void>

    // Attachment tokens

    @POST("/servers?op=CREATE")
    fun createServer(
        @Body request: CreateServerRequest
    ): NetworkCall<AttachmentToken>

    /**
     * createServer above returns this same AttachmentToken model type.
     */
    @POST("/attachment_tokens/{attachmentTokenId}?op=GET")
    fun getAttachmentToken(
        @Path("attachmentTokenId") attachmentTokenId: String
    ): NetworkCall<AttachmentToken>

    /**
     * The result is an OkHttp ResponseBody, which wraps an open stream, so whoever consumes it
     * must close it.
     */
    @POST("/attachment_tokens/{attachmentTokenId}/qr_code?op=GET")
    fun getAttachmentQrCode(
        @Path("attachmentTokenId") attachmentTokenId: String,
        @Body request: GetAttachmentQrCodeRequest
    ): NetworkCall<ResponseBody>

    /**
     * Boolean query values are written as text, for example ?op=DELETE&fail_if_finished=true.
     */
    @POST("/attachment_tokens/{attachmentTokenId}?op=DELETE")
    fun deleteAttachmentToken(
        @Path("attachmentTokenId") attachmentTokenId: String,
        @Query("fail_if_finished") failIfFinished: Boolean,
    ): NetworkCall<Void>

    // Servers

    @POST("/servers/{serverId}?op=GET")
    fun getServer(
        @Path("serverId") serverId: String
    ): NetworkCall<Server>

    @RawResponse
    @POST("/servers/{serverId}?op=GET")
    fun getServerWithProjection(
        @Path("serverId") serverId: String,
        @Body projection: Projection
    ): NetworkCall<String>

    @POST("/servers?op=FIND")
    fun getServerList(
        @Body body: FindServersRequest
    ): NetworkCall<List<Server>>

    /**
     * Takes the same FindServersRequest as getServerList; only the RawResponse mark and the String
     * result differ.
     */
    @RawResponse
    @POST("/servers?op=FIND")
    fun getServerListWithProjection(
        @Body body: FindServersRequest
    ): NetworkCall<String>

    /**
     * Shares the wifi path with getServerWifiNetworks (op=SCAN); only the op value and the body
     * separate connecting from scanning.
     */
    @POST("/servers/{serverId}/wifi?op=CONNECT")
    fun connectServerToWifi(
        @Path("serverId") serverId: String,
        @Body connectServerToWifiRequest: ConnectServerToWifiRequest
    ): NetworkCall<Void>

    @POST("/servers/{serverId}/wifi?op=SCAN")
    fun getServerWifiNetworks(
        @Path("serverId") serverId: String
    ): NetworkCall<WifiAccessPointList>

    @POST("/servers/{serverId}?op=DELETE")
    fun deleteServer(
        @Path("serverId") serverId: String
    ): NetworkCall<Void>

    /**
     * The reply is typed as a plain String without a RawResponse mark, unlike the projection
     * variants.
     */
    @POST("/servers/{serverId}/software_version?op=UPDATE")
    fun updateServerSoftware(
        @Path("serverId") serverId: String,
        @Body body: UpdateServerSoftwareRequest
    ): NetworkCall<String>

    /**
     * Takes no arguments and no body. Compare getGenericVendorList, which sends a request body and
     * allows a null result.
     */
    @POST("/device_models?op=LIST_EMBEDDED")
    fun getEmbeddedCameraList(): NetworkCall<VendorResponseBody<EmbeddedVendor>>

    // Cameras

    @POST("/cameras/{cameraId}?op=GET")
    fun getCamera(
        @Path("cameraId") cameraId: String
    ): NetworkCall<Camera>

    @RawResponse
    @POST("/cameras/{cameraId}?op=GET")
    fun getCameraWithProjection(
        @Path("cameraId") cameraId: String,
        @Body projection: Projection
    ): NetworkCall<String>

    /**
     * Paging travels in the query string: skip=20 and limit=10 give
     * /cameras?op=FIND&skip=20&limit=10.
     */
    @POST("/cameras?op=FIND")
    fun getCameras(
        @Query("skip") skip: Int,
        @Query("limit") limit: Int
    ): NetworkCall<List<Camera>>

    /**
     * Unlike getCameras, this variant has no query parameters, so everything sent is inside
     * CameraListRequest.
     */
    @RawResponse
    @POST("/cameras?op=FIND")
    fun getCamerasWithProjection(
        @Body cameraListRequest: CameraListRequest
    ): NetworkCall<String>

    @POST("/cameras/{cameraId}?op=DELETE")
    fun deleteCamera(
        @Path("cameraId") cameraId: String
    ): NetworkCall<Void>

    /**
     * The field name is a path argument, so one method reaches any camera field. The Any body is
     * serialized by the configured converter.
     */
    @POST("/cameras/{cameraId}/{field}?op=CONFIGURE")
    fun configureCameraField(
        @Path("cameraId") cameraId: String,
        @Path("field") fieldToConfigure: String,
        @Body newConfiguration: Any,
    ): NetworkCall<Void>

    @Suppress("GenericPropertyMismatch")
    @POST("/cameras/{cameraId}/{property}?op=CONFIGURE")
    fun configureCameraProperty(
        @Path("cameraId") cameraId: String,
        @Path("property") property: String,
        @Body patch: Map<String, @JvmSuppressWildcards Any>?,
    ): NetworkCall<Void>

    /**
     * Same path shape as configureCameraProperty but with op=SET and a non-null map, so the op
     * value alone selects the server action.
     */
    @POST("/cameras/{cameraId}/{property}?op=SET")
    fun updateCameraProperty(
        @Path("cameraId") cameraId: String,
        @Path("property") property: String,
        @Body patch: Map<String, @JvmSuppressWildcards Any>
    ): NetworkCall<Void>

    /**
     * Unlike the property setters, this update returns an UpdateCameraConfigResponse model.
     */
    @POST("/cameras/{cameraId}/config?op=UPDATE")
    fun updateCameraConfig(
        @Path("cameraId") cameraId: String,
        @Body patch: UpdateCameraConfigRequest
    ): NetworkCall<UpdateCameraConfigResponse>

    @POST("/cameras/{cameraId}/sd_card?op=CHECK")
    fun getSdCardState(
        @Path("cameraId") cameraId: String
    ): NetworkCall<SdCardState>

    /**
     * Shares the sd_card path with getSdCardState, sends an empty body and returns Unit.
     */
    @POST("/cameras/{cameraId}/sd_card?op=FORMAT")
    fun formatSdCard(
        @Path("cameraId") cameraId: String
    ): NetworkCall<Unit>

    // Users

    @POST("/users/{uid}?op=GET")
    fun getUser(
        @Path("uid") uid: Long,
    ): NetworkCall<User>

    /**
     * A Long uid is written into the path as its decimal text.
     */
    @RawResponse
    @POST("/users/{uid}?op=GET")
    fun getUserWithProjection(
        @Path("uid") uid: Long,
        @Body projection: Projection
    ): NetworkCall<String>

    /**
     * The lookup key travels in the request body rather than in the URL.
     */
    @POST("/users?op=GET_ID")
    fun getUserId(
        @Body body: GetUserIdByLoginRequest
    ): NetworkCall<UserId>

    /**
     * Here uid is a String, while getUser and deleteUser take a Long; either way it is written
     * into the path as text.
     */
    @POST("/users/{uid}/managed_accounts?op=CREATE")
    fun inviteUser(
        @Path("uid") uid: String,
        @Body body: InviteUserRequest
    ): NetworkCall<User>

    /**
     * Same SET pattern as updateCameraProperty, applied to user resources.
     */
    @POST("/users/{userId}/{property}?op=SET")
    fun updateUserProperty(
        @Path("userId") userId: String,
        @Path("property") property: String,
        @Body patch: Map<String, @JvmSuppressWildcards Any>
    ): NetworkCall<Void>

    /**
     * A DELETE operation that still sends a request body; its result is Unit, not Void.
     */
    @POST("/users/{uid}?op=DELETE")
    fun deleteUser(
        @Path("uid") uid: Long,
        @Body body: DeleteUserRequest
    ): NetworkCall<Unit>

    @POST("/user_feedbacks?op=SEND")
    fun sendFeedback(
        @Body feedback: UserFeedback
    ): NetworkCall<Unit>

    /**
     * The nullable result type lets a successful call carry no vendor body.
     */
    @POST("/device_models?op=LIST_GENERIC")
    fun getGenericVendorList(
        @Body body: GenericVendorRequestBody,
    ): NetworkCall<VendorResponseBody<GenericVendor>?>

    // Camera layouts

    @POST("/layouts?op=FIND")
    fun getCameraLayouts(
        @Body request: GetCameraLayoutsRequest
    ): NetworkCall<List<CameraLayout>>

    @POST("/layouts?op=CREATE")
    fun createCameraLayout(
        @Body request: CreateCameraLayoutRequest,
    ): NetworkCall<CameraLayout>

    /**
     * createCameraLayout returns the new CameraLayout, while UPDATE and DELETE address a layout by
     * its id in the path and return nothing.
     */
    @POST("/layouts/{layoutId}?op=UPDATE")
    fun updateCameraLayout(
        @Path("layoutId") layoutId: String,
        @Body request: UpdateCameraLayoutRequest,
    ): NetworkCall<Void>

    @POST("/layouts/{layoutId}?op=DELETE")
    fun deleteCameraLayout(
        @Path("layoutId") layoutId: String
    ): NetworkCall<Void>

    // Camera events

    @POST("/events?op=FIND")
    fun getEvents(
        @Body eventsFilter: EventsFilter,
    ): NetworkCall<List<Event>>

    @POST("/events/{eventId}?op=GET")
    fun getEvent(
        @Path("eventId") eventId: String
    ): NetworkCall<Event>

    /**
     * Raw counterpart of getEvent on the same path, adding a Projection body.
     */
    @RawResponse
    @POST("/events/{eventId}?op=GET")
    fun getRawEvent(
        @Path("eventId") eventId: String,
        @Body projection: Projection
    ): NetworkCall<String>

    @POST("/events?op=GET_TYPES")
    fun getEventTypes(
        @Body request: EventTypesRequest
    ): NetworkCall<List<EventTypeModel>>

    // Push subscriptions

    @POST("/push_subscriptions?op=CREATE")
    fun subscribeToPushNotifications(
        @Body request: PushSubscriptionRequest
    ): NetworkCall<PushSubscription>

    /**
     * Takes the id of a subscription, the model type that subscribeToPushNotifications returns.
     */
    @POST("/push_subscriptions/{subscriptionId}?op=DELETE")
    fun unsubscribeFromPushNotifications(
        @Path("subscriptionId") subscriptionId: String,
    ): NetworkCall<Void>

    // Notification settings

    @Deprecated("Will be deleted in future. Use `setNotificationSettings(body: NotificationSettingsBody)` instead")
    @POST("/notification_settings?op=UPSERT")
    fun setNotificationSettings(
        @Body request: NotificationSettings,
    ): NetworkCall<Unit>

    /**
     * Overloads the deprecated method above on the same UPSERT endpoint, and Kotlin chooses
     * between them by body type.
     */
    @POST("/notification_settings?op=UPSERT")
    fun setNotificationSettings(
        @Body requestBody: NotificationSettingsBody,
    ): NetworkCall<Unit>

    @RawResponse
    @POST("/notification_settings?op=FIND_ONE")
    fun getOneNotificationSettingsWithProjection(
        @Body body: FindOneNotificationSettingsRequestBody
    ): NetworkCall<String>

    /**
     * Shares its Kotlin name with the FIND variant below. This one sends a CameraIdRequest to
     * FIND_ONE and returns one NotificationSettings, while the other sends no body and returns a
     * NotificationSettingsList.
     */
    @POST("/notification_settings?op=FIND_ONE")
    fun getNotificationSettings(
        @Body request: CameraIdRequest
    ): NetworkCall<NotificationSettings>

    @POST("/notification_settings?op=FIND")
    fun getNotificationSettings(): NetworkCall<NotificationSettingsList>

    @RawResponse
    @POST("/notification_settings?op=FIND")
    fun getNotificationSettingsWithProjection(
        @Body projection: Projection
    ): NetworkCall<String>

    // Camera permissions

    @POST("/permission_grants/{permissionId}?op=GET")
    fun getPermission(
        @Path("permissionId") permissionId: String
    ): NetworkCall<PermissionGrant>

    @POST("/permission_grants?op=FIND")
    fun getCameraPermissions(
        @Body params: GetCameraPermissionsRequest
    ): NetworkCall<List<PermissionGrant>>

    /**
     * Sharing returns a PermissionGrant, the same model that getPermission reads and
     * deletePermission removes by id.
     */
    @POST("/cameras/{cameraId}?op=SHARE")
    fun shareCamera(
        @Path("cameraId") cameraId: String,
        @Body request: ShareCameraRequest,
    ): NetworkCall<PermissionGrant>

    @POST("/permission_grants/{permissionId}?op=DELETE")
    fun deletePermission(
        @Path("permissionId") permissionId: String
    ): NetworkCall<Void>

    /**
     * Raw counterpart of getCameraPermissions with the same GetCameraPermissionsRequest body.
     */
    @RawResponse
    @POST("/permission_grants?op=FIND")
    fun getRawCameraPermissions(
        @Body params: GetCameraPermissionsRequest
    ): NetworkCall<String>

    // Exported records management

    @POST("/exported_records/{exportRecordId}?op=GET")
    fun getArchiveExportRecord(
        @Path("exportRecordId") exportRecordId: String
    ): NetworkCall<ExportedRecord>

    @POST("/exported_records?op=FIND")
    fun getExportedRecordsList(
        @Body request: ExportedRecordListRequest
    ): NetworkCall<List<ExportedRecord>>

    @POST("/exported_records/{exportRecordId}?op=DELETE")
    fun deleteExportedRecord(
        @Path("exportRecordId") exportRecordId: String
    ): NetworkCall<Void>

    // Two-factor auth management

    @POST("/two_factor_methods?op=CREATE")
    fun createAuthCode(
        @Body request: CreateTwoFaMethodRequest
    ): NetworkCall<Void>

    // LED-related plugins

    @POST("/cameras/{cameraId}/plugins?op=INVOKE")
    fun getLedPlugin(
        @Path("cameraId") cameraId: String,
        @Body body: LedPluginGetRequest = LedPluginGetRequest
    ): NetworkCall<Led>

    /**
     * The default body lets Kotlin callers pass only cameraId. Every plugin method posts to the
     * same INVOKE path, so the body selects the plugin and the return type decides how the reply
     * is read.
     */
    @POST("/cameras/{cameraId}/plugins?op=INVOKE")
    fun getIrLedPlugin(
        @Path("cameraId") cameraId: String,
        @Body body: IrLedPluginGetRequest = IrLedPluginGetRequest
    ): NetworkCall<IrLed>

    /**
     * Writing values and disabling a plugin also go through INVOKE, told apart only by the request
     * type; neither returns a payload.
     */
    @POST("/cameras/{cameraId}/plugins?op=INVOKE")
    fun updatePluginValues(
        @Path("cameraId") cameraId: String,
        @Body body: PluginUpdateRequest,
    ): NetworkCall<Void>

    @POST("/cameras/{cameraId}/plugins?op=INVOKE")
    fun disablePlugin(
        @Path("cameraId") cameraId: String,
        @Body body: PluginDisableRequest,
    ): NetworkCall<Void>

    // Sound detection

    @POST("/cameras/{cameraId}/plugins?op=INVOKE")
    fun getSoundDetectorPlugin(
        @Path("cameraId") cameraId: String,
        @Body body: SoundDetectorPluginGetRequest = SoundDetectorPluginGetRequest
    ): NetworkCall<SoundDetector>

    /**
     * The reply is parsed straight into an Int rather than a model object.
     */
    @POST("/cameras/{cameraId}/plugins?op=INVOKE")
    fun getMicrophoneSensitivityPlugin(
        @Path("cameraId") cameraId: String,
        @Body body: MicrophoneSensitivityPluginGetRequest =
        MicrophoneSensitivityPluginGetRequest
    ): NetworkCall<Int>

    /**
     * The nullable result type lets a successful call carry no MotionDetector value.
     */
    @POST("/cameras/{cameraId}/plugins?op=INVOKE")
    fun getMotionDetectorPlugin(
        @Path("cameraId") cameraId: String,
        @Body body: MotionDetectorPluginGetRequest = MotionDetectorPluginGetRequest
    ): NetworkCall<MotionDetector?>

    // Device model recognition

    @POST("/device_models?op=RECOGNIZE")
    fun recognizeDeviceModel(
        @Body request: RecognizeDeviceModelRequest
    ): NetworkCall<DeviceModel>

    // Notifications testing

    @POST("/cameras/{cameraId}/notifications?op=TEST")
    fun sendTestPushNotification(
        @Path("cameraId") cameraId: String,
        @Body body: Map<String, String>,
    ): NetworkCall<Void>

    // PTZ control

    @POST("/cameras/{cameraId}/ptz?op=INVOKE")
    fun invokePtz(
        @Path("cameraId") cameraId: String,
        @Body options: PtzOptionsRequestBody
    ): NetworkCall<Void>

    // Archive requests

    @POST("/cameras/{cameraId}/archive_timeline?op=GET")
    fun getArchiveRecords(
        @Path("cameraId") cameraId: String,
        @Body timeInterval: TimeInterval
    ): NetworkCall<ArchiveRecordsList>

    @POST("/cameras/{cameraId}/archive_calendar?op=GET")
    fun getArchiveCalendar(
        @Path("cameraId") cameraId: String,
        @Body request: GetArchiveCalendarRequest
    ): NetworkCall<ArchiveCalendarMonth>

    /**
     * Same archive_calendar endpoint as getArchiveCalendar. Only the request and response types
     * differ: one month versus a date range.
     */
    @POST("/cameras/{cameraId}/archive_calendar?op=GET")
    fun getArchiveCalendarForDateRange(
        @Path("cameraId") cameraId: String,
        @Body request: GetArchiveCalendarRequestDateRange
    ): NetworkCall<ArchiveDateRangeResponse>

    /**
     * Returns an ExportedRecord, the same model served by getArchiveExportRecord and
     * getExportedRecordsList.
     */
    @POST("/cameras/{cameraId}/archive?op=EXPORT")
    fun exportArchive(
        @Path("cameraId") cameraId: String,
        @Body request: ArchiveExportRequest
    ): NetworkCall<ExportedRecord>

    // Video streaming

    @ZentarixSignedRequest
    @GET("/cameras/{cameraId}/live_stream")
    fun getLiveStream(
        @Path("cameraId") cameraId: String,
        @Query("q") imageQuality: ImageQuality?,
        @Query("video_codecs") videoCodecs: String?,
        @Query("audio_codecs") audioCodecs: String?,
    ): NetworkCall<ResponseBody>

    /**
     * Differs from getLiveStream only by the fixed expect=body query and a VideoUrl result instead
     * of a ResponseBody. With only videoCodecs set to h264, the query becomes
     * ?expect=body&video_codecs=h264.
     */
    @ZentarixSignedRequest
    @GET("/cameras/{cameraId}/live_stream?expect=body")
    fun getLiveStreamUrl(
        @Path("cameraId") cameraId: String,
        @Query("q") imageQuality: ImageQuality?,
        @Query("video_codecs") videoCodecs: String?,
        @Query("audio_codecs") audioCodecs: String?,
    ): NetworkCall<VideoUrl>

    /**
     * start_time is always sent, while Retrofit leaves out any null optional argument. Start 1000,
     * end null and speed 2 give ?start_time=1000&speed=2.
     */
    @ZentarixSignedRequest
    @GET("/cameras/{cameraId}/archive_stream")
    fun getArchiveStream(
        @Path("cameraId") cameraId: String,
        @Query("start_time") startTime: Long,
        @Query("end_time") endTime: Long?,
        @Query("speed") speed: Int?,
        @Query("q") imageQuality: ImageQuality?,
        @Query("video_codecs") videoCodecs: String?,
        @Query("audio_codecs") audioCodecs: String?,
    ): NetworkCall<ResponseBody>

    /**
     * URL counterpart of getArchiveStream. The four stream GETs are the only methods here
     * annotated with ZentarixSignedRequest.
     */
    @ZentarixSignedRequest
    @GET("/cameras/{cameraId}/archive_stream?expect=body")
    fun getArchiveStreamUrl(
        @Path("cameraId") cameraId: String,
        @Query("start_time") startTime: Long,
        @Query("end_time") endTime: Long?,
        @Query("speed") speed: Int?,
        @Query("q") imageQuality: ImageQuality?,
        @Query("video_codecs") videoCodecs: String?,
        @Query("audio_codecs") audioCodecs: String?,
    ): NetworkCall<VideoUrl>

    // Face-detection

    @POST("/face_event_subscriptions?op=CREATE")
    fun createFaceEventsSubscription(
        @Body request: CreateFaceEventsSubscriptionRequest
    ): NetworkCall<Void>

    @POST("/face_event_subscriptions?op=FIND")
    fun findFaceEventsSubscription(
        @Body request: FindFaceEventsSubscriptionRequest
    ): NetworkCall<List<FaceEventsSubscription>>

    @POST("/face_galleries?op=FIND")
    fun getFaceGalleries(
        @Body request: FindFaceGalleriesRequest
    ): NetworkCall<List<FaceGallery>>

    /**
     * Unlike the other face-detection finders, this one returns a FaceEventList wrapper rather
     * than a List.
     */
    @POST("/face_events?op=FIND")
    fun getFaceEvents(
        @Body request: FindFaceEventsRequest
    ): NetworkCall<FaceEventList>

    // Live stream management

    @POST("/cameras/{cameraId}/live_preview?op=STREAM")
    fun streamLivePreview(
        @Path("cameraId") cameraId: String,
        @Query("fps") framesRate: Float,
        @Query("q") imageQuality: Int
    ): NetworkCall<LivePreviewChannel>

    /**
     * Returns the same LivePreviewChannel type as streamLivePreview above. That method, unlike the
     * stream GETs, passes quality as an Int and frame rate as a Float query.
     */
    @POST("/cameras/{cameraId}/voice_message?op=START")
    fun startVoiceMessage(
        @Path("cameraId") cameraId: String,
        @Body request: PushToTalkRequest,
    ): NetworkCall<LivePreviewChannel>

    // Access token management

    @NoAuth
    @POST("/access_tokens/{accessTokenId}?op=REVOKE")
    fun revokeAccessToken(
        @Path("accessTokenId") accessTokenId: String
    ): NetworkCall<Void>

    /**
     * revokeAccessToken above is the only method in the interface marked NoAuth; this read of the
     * same resource has no such mark and returns an AccessTokenScope.
     */
    @POST("/access_tokens/{accessTokenId}?op=GET")
    fun getAccessToken(
        @Path("accessTokenId") accessTokenId: String
    ): NetworkCall<AccessTokenScope>

    // Batch requests

    @POST("/batches?op=CREATE")
    fun createBatchRequest(
        @Body request: List<BatchRequestItem>
    ): NetworkCall<BatchRequestResponse>

    /**
     * createBatchRequest posts a list of items and returns a BatchRequestResponse; this call then
     * fetches a PollBatchResponse for a batch id.
     */
    @POST("/batches/{batchRequestId}?op=POLL")
    fun pollBatchRequest(
        @Path("batchRequestId") batchRequestId: String
    ): NetworkCall<PollBatchResponse>
}
