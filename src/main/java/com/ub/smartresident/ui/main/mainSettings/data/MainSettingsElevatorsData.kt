/*
 * Groups the per-intercom items into one IItemType with a fixed id, comparing them in order by
 * full equality of each element.
 */
package com.ub.smartresident.ui.main.mainSettings.data

import com.ub.smartresident.R
import ru.telvolin.lib.base.presentation.adapters.IItemType

data class MainSettingsElevatorsData(
    val cameraList: List<MainSettingsElevatorData>
) : IItemType {

    override fun itemId(): String {
        return MAIN_SETTINGS_CAMERA
    }

    override fun compareItem(old: IItemType): Boolean {
        return if (old is MainSettingsElevatorsData) {
            compareItems(old)
        } else {
            false
        }
    }

    private fun compareItems(old: MainSettingsElevatorsData): Boolean {
        // zip stops at the shorter list, so a size mismatch must be rejected first.
        if (this.cameraList.size != old.cameraList.size) return false
        for ((new, now) in this.cameraList.zip(old.cameraList)) {
            // Unlike MainSettingsCamerasData, this compares the whole element, so a changed
            // intercom model counts as well as a changed flag.
            if (new != now) {
                return false
            }
        }
        return true
    }

    override fun getItemType(): Int {
        return TYPE
    }


    companion object {

        const val MAIN_SETTINGS_CAMERA = "MainSettingsElevatorsData"

        val TYPE = R.layout.item_settings_elevators_main
    }
}
