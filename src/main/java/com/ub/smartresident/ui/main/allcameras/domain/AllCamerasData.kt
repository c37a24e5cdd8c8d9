/*
 * Wraps a whole CamerasList as one adapter item with a fixed id and the grid layout as its view
 * type.
 */
package com.ub.smartresident.ui.main.allcameras.domain

import com.ub.smartresident.R
import com.ub.smartresident.ui.main.allcameras.CamerasList

import ru.telvolin.lib.base.presentation.adapters.IItemType

data class AllCamerasData(val camerasList: CamerasList) : IItemType {
    companion object {
        const val ITEM_ID = "AllCamerasData"
        const val TYPE = R.layout.item_cameras_grid
    }

    override fun itemId(): String = ITEM_ID

    /**
     * Any change in the wrapped list makes the item differ, so the grid is rebound.
     */
    override fun compareItem(old: IItemType): Boolean = this == old

    override fun getItemType(): Int = TYPE
}
