/*
 * Holds one camera tile's display and playback fields plus its click callback; as a data class,
 * equality and copy include onClick, so copies keep the same handler.
 */
package com.ub.smartresident.ui.main.allcameras.data

import com.ub.smartresident.backend.models.domofon.intercom.ArchiveDistribution

data class CameraData(
    val cameraName: String,
    val rtspUrl: String?,
    val intercomId: String?,
    val isVideoEnabled: Boolean,
    val canUnlock: Boolean,
    val id: String?,
    val archive: Boolean,
    val watch_token: String? = null,
    val dist: List<ArchiveDistribution> = listOf(),
    val canDrug: Boolean = false,
    val imageUrl: String? = null,
    val onClick: () -> Unit
)
