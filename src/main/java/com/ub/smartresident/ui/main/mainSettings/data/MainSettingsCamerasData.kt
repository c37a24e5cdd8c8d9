/*
 * Groups per-camera items and their adapter into one IItemType with a fixed id, whose content
 * check compares only the cameras' checked flags by position.
 */
package com.ub.smartresident.ui.main.mainSettings.data

import com.ub.smartresident.R
import com.ub.smartresident.ui.main.mainSettings.adapter.CameraSettingsAdapter
import ru.telvolin.lib.base.presentation.adapters.IItemType

data class MainSettingsCamerasData(
    val cameraList: List<MainSettingsCameraData>,
    val camerasAdapter: CameraSettingsAdapter
) : IItemType {

    override fun itemId(): String {
        return MAIN_SETTINGS_CAMERA
    }

    override fun compareItem(old: IItemType): Boolean {
        return if (old is MainSettingsCamerasData) {
            compareItems(old)
        } else {
            false
        }
    }

    private fun compareItems(old: MainSettingsCamerasData): Boolean {
        // zip stops at the shorter list, so without this an extra trailing camera would go
        // unnoticed.
        if (this.cameraList.size != old.cameraList.size) return false
        for ((new, now) in this.cameraList.zip(old.cameraList)) {
            // [true, false] against [true, true] returns false; swapped cameras with the same flag
            // pattern return true; the adapter is never compared.
            if (new.isChecked != now.isChecked) {
                return false
            }
        }
        return true
    }

    override fun getItemType(): Int {
        return TYPE
    }

    companion object {

        const val MAIN_SETTINGS_CAMERA = "MainSettingsCamerasData"

        val TYPE = R.layout.item_settings_cameras_main
    }
}
