/*
 * Wraps one intercom model with a mutable checked flag as an IItemType, keyed by the intercom id
 * and compared by data-class equality.
 */
package com.ub.smartresident.ui.main.mainSettings.data

import com.ub.smartresident.R
import com.ub.smartresident.backend.models.domofon.intercom.IntercomNetModel
import ru.telvolin.lib.base.presentation.adapters.IItemType

data class MainSettingsElevatorData(
    val intercomNetModel: IntercomNetModel,
    var isChecked: Boolean
) : IItemType {

    override fun itemId(): String {
        return MAIN_SETTINGS_CAMERA + intercomNetModel.id
    }

    override fun compareItem(old: IItemType): Boolean {
        return if (old is MainSettingsElevatorData) {
            // Covers intercomNetModel and isChecked, so toggling the flag alone makes this false.
            this == old
        } else {
            false
        }
    }

    override fun getItemType(): Int {
        return TYPE
    }

    companion object {

        const val MAIN_SETTINGS_CAMERA = "MainSettingsElevatorData"

        /**
         * Shares the camera item layout.
         */
        val TYPE = R.layout.item_camera_settings
    }
}
