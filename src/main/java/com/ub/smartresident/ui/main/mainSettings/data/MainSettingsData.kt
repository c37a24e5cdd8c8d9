/*
 * Describes one settings entry holding an optional camera, intercom and view, keyed by its
 * SettingsCheckedItems id and compared by data-class equality.
 */
package com.ub.smartresident.ui.main.mainSettings.data

import android.view.View
import com.ub.smartresident.backend.models.domofon.intercom.CameraNetModel
import com.ub.smartresident.backend.models.domofon.intercom.IntercomNetModel
import ru.telvolin.lib.base.presentation.adapters.IItemType
import ru.telvolin.vdome.core.models.SettingsCheckedItems

data class MainSettingsData(
    val cameraNetModel: CameraNetModel?,
    val intercomNetModel: IntercomNetModel?,
    val type: SettingsCheckedItems,
    val view: View? = null
) : IItemType {

    override fun itemId(): String {
        // The id depends only on type.id, not on the camera or intercom.
        return MAIN_SETTINGS_CAMERA + type.id
    }

    override fun compareItem(old: IItemType): Boolean {
        return if (old is MainSettingsData) {
            // Equality includes view, so entries differing only in their View reference compare
            // unequal.
            this == old
        } else {
            false
        }
    }

    override fun getItemType(): Int {
        return TYPE
    }

    companion object {

        const val MAIN_SETTINGS_CAMERA = "MainSettingsData"

        /**
         * A plain 0, unlike the layout resource ids of the sibling classes.
         */
        const val TYPE = 0
    }
}
