/*
 * Maps the views of the item_cameras_new binding onto the views BaseViewHolder expects. Both
 * itemDrag and foreground resolve to cameraCard, while card resolves to the separate rrCameraCard.
 * Each getter reads the binding on every access.
 */
package com.ub.smartresident.ui.main.allcameras.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.ub.smartresident.databinding.ItemCamerasNewBinding

class GridItemViewHolder(private val binding: ItemCamerasNewBinding) :
    BaseViewHolder(binding.root) {
    override val itemDrag: View
        get() = binding.cameraCard
    override val foreground: View
        get() = binding.cameraCard
    override val text: TextView
        get() = binding.dashboardDoorsName
    override val image: ImageView
        get() = binding.flCamera
    override val card: View
        get() = binding.rrCameraCard
    override val stub: View
        get() = binding.stub
}
