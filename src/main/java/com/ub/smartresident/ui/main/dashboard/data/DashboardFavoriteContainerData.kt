/*
 * Wraps camera items as one dashboard entry of type 8 with a fixed id; an older entry counts as
 * unchanged only when it holds equal cameras in the same order.
 */
package com.ub.smartresident.ui.main.dashboard.data

import ru.telvolin.lib.base.presentation.adapters.IItemType

data class DashboardFavoriteContainerData(
    var cameraList: List<IItemType>,
): IItemType {

    override fun getItemType(): Int = TYPE

    override fun itemId(): String {
        return FAVORITE_SETTINGS_CAMERA
    }

    override fun compareItem(old: IItemType): Boolean {
        return if (old is DashboardFavoriteContainerData) compareItems(old) else false
    }

    private fun compareItems(old: DashboardFavoriteContainerData): Boolean {
        // Size is checked first because zip stops at the shorter list, so [a] and [a, b] would
        // otherwise match.
        if (cameraList.size != old.cameraList.size) return false
        cameraList.zip(old.cameraList).forEach {
            if (it.first != it.second) return false
        }
        return true
    }

    companion object {
        const val TYPE = 8
        const val FAVORITE_SETTINGS_CAMERA = "DashboardFavoriteContainerData"
    }

}
