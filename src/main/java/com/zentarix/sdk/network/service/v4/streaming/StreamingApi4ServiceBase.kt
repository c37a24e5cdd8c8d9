package com.zentarix.sdk.network.service.v4.streaming

import com.zentarix.sdk.network.data.v4.sensor.AirSensors
import com.zentarix.sdk.network.data.v4.sensor.Lullaby
import com.zentarix.sdk.network.data.v4.sensor.LullabySong
import com.zentarix.sdk.network.data.v5.ImageQuality
import com.zentarix.sdk.network.data.v5.IrLed
import com.zentarix.sdk.network.data.v5.Led
import com.zentarix.sdk.network.data.v5.MotionDetector
import com.zentarix.sdk.network.data.v5.MotionDetectorSensitivity
import com.zentarix.sdk.network.data.v5.SoundDetector
import com.zentarix.sdk.network.data.v5.SoundDetectorSensitivity
import com.zentarix.sdk.network.networkcall.NetworkCall
import okhttp3.ResponseBody
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Retrofit service for the v4 streaming host: stream URLs and the camera's sensors, each addressed
 * by server id and camera number.
 */
internal interface StreamingApi4ServiceBase {

    /**
     * Only built to read its URL; the bounds are whole epoch seconds, null for live.
     */
    @GET("/{mode}/{serverId}/{cameraId}")
    fun getStream(
        @Path("mode") mode: String,
        @Path("serverId") serverId: String,
        @Path("cameraId") cameraId: Int,
        @Query("start") start: Int?,
        @Query("end") end: Int?,
        @Query("rate") playbackRate: Int?,
        @Query("vcodec") videoCodec: String,
        @Query("acodec") audioCodec: String,
        @Query("quality") imageQuality: ImageQuality,
        @Query("access_token") accessToken: String?
    ): NetworkCall<ResponseBody>

    @GET("/{serverId}/{cameraId}/motion_detector")
    fun getMotionDetector(@Path("serverId") serverId: String, @Path("cameraId") cameraId: Int): NetworkCall<MotionDetector>

    @POST("/{serverId}/{cameraId}/motion_detector")
    fun setMotionDetector(
        @Path("serverId") serverId: String,
        @Path("cameraId") cameraId: Int,
        @Query("x") x: Int,
        @Query("y") y: Int,
        @Query("width") width: Int,
        @Query("height") height: Int,
        @Query("sensitivity") sensitivity: MotionDetectorSensitivity
    ): NetworkCall<Void?>

    @DELETE("/{serverId}/{cameraId}/motion_detector")
    fun disableMotionDetector(@Path("serverId") serverId: String, @Path("cameraId") cameraId: Int): NetworkCall<Void?>

    @GET("/{serverId}/{cameraId}/sound_detector")
    fun getSoundDetector(@Path("serverId") serverId: String, @Path("cameraId") cameraId: Int): NetworkCall<SoundDetector>

    @POST("/{serverId}/{cameraId}/sound_detector")
    fun setSoundDetector(
        @Path("serverId") serverId: String,
        @Path("cameraId") cameraId: Int,
        @Query("sensitivity") sensitivity: SoundDetectorSensitivity
    ): NetworkCall<Void?>

    @DELETE("/{serverId}/{cameraId}/sound_detector")
    fun disableSoundDetector(@Path("serverId") serverId: String, @Path("cameraId") cameraId: Int): NetworkCall<Void?>

    @GET("/{serverId}/{cameraId}/ir_led")
    fun getIrLed(@Path("serverId") serverId: String, @Path("cameraId") cameraId: Int): NetworkCall<IrLed>

    @POST("/{serverId}/{cameraId}/ir_led")
    fun setIrLed(@Path("serverId") serverId: String, @Path("cameraId") cameraId: Int, @Query("value") value: IrLed): NetworkCall<Void?>

    @GET("/{serverId}/{cameraId}/air_sensors")
    fun getAirSensors(@Path("serverId") serverId: String, @Path("cameraId") cameraId: Int): NetworkCall<AirSensors>

    @POST("/{serverId}/{cameraId}/air_sensors/alerts")
    fun enableAirSensorsAlerts(
        @Path("serverId") serverId: String,
        @Path("cameraId") cameraId: Int,
        @Query("lower") lower: Int,
        @Query("upper") upper: Int
    ): NetworkCall<Void?>

    @DELETE("/{serverId}/{cameraId}/air_sensors/alerts")
    fun disableAirSensorsAlerts(@Path("serverId") serverId: String, @Path("cameraId") cameraId: Int): NetworkCall<Void?>

    @GET("/{serverId}/{cameraId}/lullaby")
    fun getLullaby(@Path("serverId") serverId: String, @Path("cameraId") cameraId: Int): NetworkCall<Lullaby>

    @POST("/{serverId}/{cameraId}/lullaby")
    fun enableLullaby(
        @Path("serverId") serverId: String,
        @Path("cameraId") cameraId: Int,
        @Query("song") song: LullabySong,
        @Query("volume") volume: Int
    ): NetworkCall<Void?>

    @DELETE("/{serverId}/{cameraId}/lullaby")
    fun disableLullaby(@Path("serverId") serverId: String, @Path("cameraId") cameraId: Int): NetworkCall<Void?>

    @GET("/{serverId}/{cameraId}/mic_sensitivity")
    fun getMicrophoneSensitivity(@Path("serverId") serverId: String, @Path("cameraId") cameraId: Int): NetworkCall<Int>

    @POST("/{serverId}/{cameraId}/mic_sensitivity")
    fun setMicrophoneSensitivity(
        @Path("serverId") serverId: String,
        @Path("cameraId") cameraId: Int,
        @Query("value") sensitivity: Int
    ): NetworkCall<Void?>

    @GET("/{serverId}/{cameraId}/led")
    fun getLed(@Path("serverId") serverId: String, @Path("cameraId") cameraId: Int): NetworkCall<Led>

    @POST("/{serverId}/{cameraId}/led")
    fun setLed(@Path("serverId") serverId: String, @Path("cameraId") cameraId: Int, @Query("value") value: String): NetworkCall<Void?>

    @POST("/{serverId}/{cameraId}/ptz")
    fun moveCamera(
        @Path("serverId") serverId: String,
        @Path("cameraId") cameraId: Int,
        @Query("rzoom") relativeZoom: Int?,
        @Query("move") moveDirection: String?
    ): NetworkCall<Void?>
}
