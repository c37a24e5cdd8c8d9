/*
 * Maps the views of ItemIntercomsNewBinding onto the base holder's abstract views. The same camera
 * card serves as itemDrag and foreground, so both touch handling and the wobble act on it, while
 * stub is the drag handle.
 */
package com.ub.smartresident.ui.main.AllIntercoms.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.ub.smartresident.databinding.ItemIntercomsNewBinding

class AllIntercomsGridHolder(private val binding: ItemIntercomsNewBinding) :
    AllIntercomsBaseViewHolder(binding.root) {


    override val itemDrag: View
        get() = binding.cameraCard
    override val card: View
        get() = binding.rrCameraCard
    override val text: TextView
        get() = binding.dashboardDoorsName
    override val image: ImageView
        get() = binding.flCamera
    override val stub: View
        get() = binding.stub

    /**
     * This is never null, so the base foregroundView never falls back to the superclass view.
     */
    override val foreground: View?
        get() = binding.cameraCard
}
