/*
 * Holds a Gson-mapped server record with its cameras, plus getters that fill in defaults for
 * absent fields. Servers order online first, then by name, so sorting a list gives that order. The
 * secondary constructor builds a stub from an id and cameras only, with every flag false and every
 * optional field null, so the getters return their fallbacks.
 */
package com.zentarix.sdk.network.data.v4.camera

import com.google.gson.annotations.SerializedName
import com.zentarix.sdk.core.utils.NaturalOrderSorting
import java.util.Date

data class Server(

    val id: String,
    val name: String,
    @SerializedName("online") val isOnline: Boolean,

    @SerializedName("owner") val isOwner: Boolean,

    @SerializedName("version") val softwareVersionUpdateInfo: SoftwareVersionUpdateInfo?,
    @SerializedName("info") val serverInfo: ServerInfo?,
    @SerializedName("connected") val isConnected: Boolean,
    @SerializedName("alerts_mode") private val _alertsMode: AutoValue?,
    @SerializedName("online_mode") private val _onlineMode: AutoValue?,
    @SerializedName("alerts_muted") val isAlertsMuted: Boolean,
    @SerializedName("imitate_offline") val isImitatingOffline: Boolean,

    @SerializedName("tmp_alerts_muted") val isAlertsTemporaryMuted: Boolean,
    @SerializedName("tmp_alerts_muted_until") val alertsTemporaryMutedUntil: Date?,

    @SerializedName("tmp_offline") val isTemporaryOffline: Boolean,
    @SerializedName("tmp_offline_until") val temporaryOfflineUntil: Date?,

    @SerializedName("cameras") val cameras: List<Camera>

) : Comparable<Server> {

    /**
     * A mode missing from the JSON reads as ON rather than null.
     */
    val alertsMode; get() = _alertsMode ?: AutoValue.ON
    val onlineMode; get() = _onlineMode ?: AutoValue.ON

    val isEmbedded: Boolean
        get() = serverInfo?.isEmbedded() == true

    val fullNameAndVersion: String
        get() {
            // Falls back to the id when server info is absent. A null version is dropped by
            // listOfNotNull, so full name A with version 2 gives "A 2", while no version gives
            // just "A" with no trailing space.
            val fullName = serverInfo?.fullName ?: id
            return listOfNotNull(fullName, softwareVersionUpdateInfo?.currentVersion).joinToString(" ")
        }

    override fun compareTo(other: Server): Int {
        // first online servers, after offline
        var result = isOnline.compareTo(other.isOnline) * -1
        if (result == 0) {
            // sort natural by names
            result = NaturalOrderSorting.compare(name, other.name)
        }
        return result
    }

    fun findCamera(cameraId: Int): Camera? {
        return cameras.find { it.id == cameraId }
    }

    fun hasLocalArchive(): Boolean {
        return serverInfo?.hasFeature(CameraFeature.ARCHIVE_RECORDING) == true
    }

    fun isUpdateAvailable(): Boolean {
        // Null info, a null update or a blank update string all count as no update.
        return softwareVersionUpdateInfo?.update?.isNotBlank() ?: false
    }

    fun hasPushToTalk(): Boolean {
        return serverInfo?.hasPlugin(CameraPlugin.PUSH_TO_TALK) == true
    }

    constructor(serverId: String, cameras: List<Camera>) : this(
        id = serverId,
        name = "",
        isOnline = false,
        isOwner = false,
        softwareVersionUpdateInfo = null,
        serverInfo = null,
        isConnected = false,
        _alertsMode = null,
        _onlineMode = null,
        isAlertsMuted = false,
        isImitatingOffline = false,
        isAlertsTemporaryMuted = false,
        alertsTemporaryMutedUntil = null,
        isTemporaryOffline = false,
        temporaryOfflineUntil = null,
        cameras = cameras
    )
}
