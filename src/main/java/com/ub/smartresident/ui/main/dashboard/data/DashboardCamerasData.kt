/*
 * Carries the camera list and blocked flag for one dashboard item of type 11, with each camera's
 * details held in the nested Camera class.
 */
package com.ub.smartresident.ui.main.dashboard.data

import ru.telvolin.lib.base.presentation.adapters.IItemType

data class DashboardCamerasData(
    val cameraList: List<Camera>,
    val isBlocked: Boolean
) : IItemType {
    override fun itemId(): String = DASHBOARD_CAMERAS_ID

    override fun compareItem(old: IItemType): Boolean =
        if (old is DashboardCamerasData) compareItems(old) else false

    /**
     * Matches cameras pairwise by position on name, rtspUrl and intercomId only. The size check
     * comes first because zip stops at the shorter list, so a longer list with a matching prefix
     * would otherwise compare equal.
     */
    private fun compareItems(old: DashboardCamerasData): Boolean {
        if (cameraList.size != old.cameraList.size) return false
        return cameraList.zip(old.cameraList).all { (new, oldCam) ->
            new.name == oldCam.name && new.rtspUrl == oldCam.rtspUrl && new.intercomId == oldCam.intercomId
        }
    }



companion object {
    const val DASHBOARD_CAMERAS_ID = "DashboardCamerasData"
}

override fun getItemType(): Int {
    return 11
}

data class Camera(
    val name: String,
    val rtspUrl: String?,
    val intercomId: String?,
    val isVideoEnabled: Boolean,
    val canUnlock: Boolean,
    val isBlocked: Boolean,
    val id: String,
    val videoArchive: Boolean,
    val watch_token: String?,
    val imageUrl: String? = null,
    val invideonCameraId: String? = null,
    val zentarixToken: String? = null,
    val blockPay: Boolean?
)
}
