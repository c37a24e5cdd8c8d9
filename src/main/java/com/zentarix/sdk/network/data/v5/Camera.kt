package com.zentarix.sdk.network.data.v5

import com.google.gson.annotations.SerializedName
import com.zentarix.sdk.network.data.v5.cameraconfig.CameraConfig
import com.zentarix.sdk.network.data.v5.cameraconfig.Configurable
import java.util.Date

/**
 * Информация о камере
 */
data class Camera(
    @field:SerializedName("config_state")
    val configState: String,

    @field:SerializedName("height")
    val height: Int,

    @field:SerializedName("audio_codec")
    val audioCodec: String,

    @field:SerializedName("owner")
    val owner: String,

    @field:SerializedName("timezone")
    val timezone: String,

    @field:SerializedName("id")
    val id: String,

    @field:SerializedName("grantee_count")
    val granteeCount: Int,

    @field:SerializedName("width")
    val width: Int,

    @field:SerializedName("sound_enabled")
    val isSoundEnabled: Boolean,

    @field:SerializedName("online")
    override val isOnline: Boolean,

    @field:SerializedName("type")
    val type: String,

    @field:SerializedName("owner_name")
    val ownerName: String,

    @field:SerializedName("last_online")
    val lastOnline: Date?,

    @field:SerializedName("connected")
    override val isConnected: Boolean,

    @field:SerializedName("plan")
    val plan: String?,

    @field:SerializedName("rotation")
    val rotation: Int,

    @field:SerializedName("geo")
    val geo: List<Float>?,

    @field:SerializedName("permissions")
    override val permissions: List<String>,

    @field:SerializedName("first_online")
    val firstOnline: Date?,

    @field:SerializedName("name")
    val name: String,

    @field:SerializedName("upside_down")
    val isUpsideDown: Boolean,

    @field:SerializedName("config")
    override val rawConfigMap: Map<String, CameraConfig>,

    @field:SerializedName("created_at")
    val createdAt: Date?,

    @field:SerializedName("server")
    val serverId: String,

    @field:SerializedName("mode")
    private val mode: String?,

    @field:SerializedName("explicit_grantee_count")
    val explicitGranteeCount: Int,

    @field:SerializedName("recording_schedule")
    val recordingSchedule: RecordingSchedule?,

    @field:SerializedName("cloud_archive_mode")
    val cloudArchiveMode: CameraCloudArchiveModeOptions,

    @field:SerializedName("video_codec")
    val videoCodec: String,

    @field:SerializedName("last_offline")
    val lastOffline: Date?,

    @field:SerializedName("device_model")
    val deviceModel: String?,

    @field:SerializedName("services")
    override val services: Map<String, Any>?,

    @field:SerializedName("features")
    override val features: List<String>,

    @field:SerializedName("turned_off_until")
    override val turnedOffUntil: Long,
) : Featureful, PermissionSystem, ServiceInfo, ConnectionStatus, Configurable {

    /**
     * Проверка на наличие явно включенного режима камеры.
     *
     * @return `true` если режим включен, иначе `false`.
     */
    fun getMode(): Boolean = mode != null && mode.equals("on", ignoreCase = true)
}
