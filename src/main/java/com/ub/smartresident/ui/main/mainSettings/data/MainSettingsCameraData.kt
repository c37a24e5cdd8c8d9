/*
 * Wraps one camera model and a mutable checked flag as an IItemType, keyed by the camera's server
 * id and compared by data-class equality.
 */
package com.ub.smartresident.ui.main.mainSettings.data

import com.ub.smartresident.R
import com.ub.smartresident.backend.models.domofon.intercom.CameraNetModel
import ru.telvolin.lib.base.presentation.adapters.IItemType

data class MainSettingsCameraData(
    val cameraNetModel: CameraNetModel,
    var isChecked: Boolean
) : IItemType {

    override fun itemId(): String {
        // A serverId of 7 gives the id "MainSettingsCameraData7".
        return MAIN_SETTINGS_CAMERA + cameraNetModel.serverId
    }

    override fun compareItem(old: IItemType): Boolean {
        return if (old is MainSettingsCameraData) {
            // Equality covers both properties, so a changed isChecked alone makes this false.
            this == old
        } else {
            false
        }
    }

    override fun getItemType(): Int {
        return TYPE
    }

    companion object {

        const val MAIN_SETTINGS_CAMERA = "MainSettingsCameraData"

        val TYPE = R.layout.item_camera_settings
    }
}
