/*
 * Wraps one intercom model and a mutable checked flag as a settings list item. The adapter
 * identifies it by the model id and treats it as changed whenever data-class equality fails.
 */
package com.ub.smartresident.ui.main.mainSettings.data

import com.ub.smartresident.R
import com.ub.smartresident.backend.models.domofon.intercom.IntercomNetModel
import ru.telvolin.lib.base.presentation.adapters.IItemType

data class MainSettingsIntercomData(
    val intercomNetModel: IntercomNetModel,
    var isChecked: Boolean,
) : IItemType {
    override fun getItemType() = TYPE

    override fun itemId(): String {
        // The id is the fixed prefix followed by the intercom id, so an id of 5 gives
        // "MainSettingsIntercomData5".
        return MAIN_SETTINGS_CAMERA + intercomNetModel.id
    }

    override fun compareItem(old: IItemType): Boolean {
        return if (old is MainSettingsIntercomData) {
            // Data-class equality covers both the model and isChecked, so toggling the flag makes
            // the item count as changed.
            this == old
        } else false
    }

    companion object {
        const val MAIN_SETTINGS_CAMERA = "MainSettingsIntercomData"
        const val TYPE = R.layout.item_camera_settings
    }
}
