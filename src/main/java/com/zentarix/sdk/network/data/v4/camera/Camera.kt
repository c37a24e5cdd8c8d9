/*
 * Holds one camera's state as parsed by Gson from JSON and derives convenience values from its
 * nested services and feature maps. Nullable fields are filled in by getters or null-safe calls,
 * so missing data reads as ON or false rather than failing. A camera's identity is its id alone:
 * equality and hashing both use only the id. Sorting puts online cameras first, then connected
 * ones, and breaks ties by natural order of names.
 */
package com.zentarix.sdk.network.data.v4.camera

import com.google.gson.annotations.SerializedName
import com.zentarix.sdk.core.utils.NaturalOrderSorting
import com.zentarix.sdk.network.data.v4.NotificationChannel
import com.zentarix.sdk.network.data.v5.V4ServiceInfo
import java.util.Date

data class Camera(
    val id: Int,
    val name: String,

    @SerializedName("online")
    val isOnline: Boolean,

    val width: Int,

    val height: Int,

    @SerializedName("rotation")
    val rotationAngle: Int,

    @SerializedName("upside_down")
    val isUpsideDown: Boolean?,

    @SerializedName("mute_sound")
    val isMicrophoneMuted: Boolean,

    @SerializedName("link_status")
    val linkStatus: LinkStatus?,

    @SerializedName("tariff")
    val tariff: CameraTariff?,

    @SerializedName("rights")
    val cameraPermissions: List<CameraPermissionTypes>?,

    @SerializedName("services")
    override val services: Services?,

    @SerializedName("connected")
    val isConnected: Boolean,

    @SerializedName("alerts_mode")
    private val _alertsMode: AutoValue?,

    @SerializedName("online_mode")
    private val _onlineMode: AutoValue?,

    /** Alerts are muted */
    @SerializedName("alerts_muted")
    val isAlertsMuted: Boolean,

    /** Camera is in imitating offline mode */
    @SerializedName("imitate_offline")
    val isImitatingOffline: Boolean,

    /** Alerts are temporary muted */
    @SerializedName("tmp_alerts_muted")
    val isAlertsTemporaryMuted: Boolean,

    /** Time when alerts will be unmuted */
    @SerializedName("tmp_alerts_muted_until")
    val alertsTemporaryMutedUntil: Date?,

    /** Camera is temporary offline */
    @SerializedName("tmp_offline")
    val isTemporaryOffline: Boolean,

    /** Time when camera will become online */
    @SerializedName("tmp_offline_until")
    val temporaryOfflineUntil: Date?,

    @SerializedName("features")
    private val features: Map<String, Any>?
) : V4ServiceInfo, Comparable<Camera> {

    /**
     * Builds a camera from only id, name and size. All flags are false and all nullable fields are
     * null, so alertsMode and onlineMode report ON and isPaid returns false.
     */
    constructor(id: Int, name: String, width: Int, height: Int) :
            this(
                id = id,
                name = name,
                isOnline = false,
                width = width,
                height = height,
                rotationAngle = 0,
                isUpsideDown = false,
                isMicrophoneMuted = false,
                linkStatus = null,
                tariff = null,
                cameraPermissions = null,
                services = null,
                isConnected = false,
                _alertsMode = null,
                _onlineMode = null,
                isAlertsMuted = false,
                isImitatingOffline = false,
                isAlertsTemporaryMuted = false,
                alertsTemporaryMutedUntil = null,
                isTemporaryOffline = false,
                temporaryOfflineUntil = null,
                features = null)

    /**
     * A missing or null alerts_mode falls back to ON.
     */
    val alertsMode: AutoValue
        get() = _alertsMode ?: AutoValue.ON

    /**
     * A missing or null online_mode falls back to ON.
     */
    val onlineMode: AutoValue
        get() = _onlineMode ?: AutoValue.ON

    /**
     * True only when services and its status are both present and the status reports active. A
     * null anywhere in the chain gives false.
     */
    fun isPaid() : Boolean =
            services?.status?.isActive() == true

    /**
     * A missing services object or remote archive counts as inactive.
     */
    fun isRemoteArchiveActive() : Boolean =
            services?.remoteArchive?.isActive ?: false

    /**
     * Maps PUSH and then EMAIL to one boolean each, so first() is the PUSH result and last() is
     * the EMAIL result. The method is true if either is true, and both are false when services is
     * null.
     */
    fun hasEnabledNotificationsChannel() = listOf(NotificationChannel.PUSH, NotificationChannel.EMAIL)
            .map { channel -> services?.hasAnyChannel(channel) == true }
            .run { first() == true || last() == true }

    /**
     * Reads features["ptz"] as a map keyed by each PtzFeature's toString. A feature is included
     * only when its entry is the Boolean true. A missing map, a missing key or a non-Boolean value
     * leaves it out, so null features gives an empty set.
     */
    fun getPtzFeatures() : Set<PtzFeature> =
            (features?.get("ptz") as? Map<String, Any>)
                    .let { ptz ->
                        PtzFeature.values()
                                .filter { feature -> (ptz?.get(feature.toString()) as? Boolean) ?: false }
                                .toHashSet() }

    /**
     * True only when features["calls"] is a map with at least one entry. An absent key or a value
     * that is not a map gives false.
     */
    val hasDoorbellFeature: Boolean
        get() = (features?.get("calls") as? Map<String, Any>)
                    ?.let { it.isNotEmpty() } ?: false


    /**
     * Compares hash codes, which are just the id's hash. Int hashCode is the value itself, so two
     * cameras are equal exactly when their ids match, whatever their other fields.
     */
    override fun equals(other: Any?) = (other as? Camera)?.let { hashCode() == it.hashCode() } ?: false

    /**
     * Prints the raw _alertsMode and _onlineMode values, not the ON-defaulted getters.
     */
    override fun toString(): String =
        "Camera(id=$id," +
                " name=$name," +
                " isOnline=$isOnline," +
                " width=$width," +
                " height=$height," +
                " rotationAngle=$rotationAngle," +
                " isUpsideDown=$isUpsideDown," +
                " isMicrophoneMuted=$isMicrophoneMuted," +
                " linkStatus=$linkStatus," +
                " tariff=$tariff," +
                " cameraPermissions=$cameraPermissions," +
                " services=$services," +
                " isConnected=$isConnected," +
                " _alertsMode=$_alertsMode," +
                " _onlineMode=$_onlineMode," +
                " isAlertsMuted=$isAlertsMuted," +
                " isImitatingOffline=$isImitatingOffline," +
                " isAlertsTemporaryMuted=$isAlertsTemporaryMuted," +
                " alertsTemporaryMutedUntil=$alertsTemporaryMutedUntil," +
                " isTemporaryOffline=$isTemporaryOffline," +
                " temporaryOfflineUntil=$temporaryOfflineUntil," +
                " features=$features" +
                ")"

    override fun hashCode(): Int = id.hashCode()

    /**
     * Status decides first. Only when status ties (result 0) are names compared with
     * NaturalOrderSorting.
     */
    override fun compareTo(other: Camera): Int =
            COMPARATOR_BY_STATUS.compare(this, other).takeIf { it != 0 }
                    ?: NaturalOrderSorting.compare(name, other.name)

    companion object {
        // Online cameras first, then connected ones
        private val COMPARATOR_BY_STATUS: Comparator<Camera> = compareBy<Camera>(
                { !it.isOnline },
                { !it.isConnected })
    }
}
