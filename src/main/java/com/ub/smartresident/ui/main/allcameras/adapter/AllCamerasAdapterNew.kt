/*
 * Supplies the drag-enabled grid of cameras, where every item is bound through a
 * GridItemViewHolder built from the ItemCamerasNewBinding layout.
 */
package com.ub.smartresident.ui.main.allcameras.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.thesurix.gesturerecycler.GestureAdapter
import com.thesurix.gesturerecycler.GestureViewHolder
import com.ub.smartresident.databinding.ItemCamerasNewBinding
import com.ub.smartresident.ui.main.allcameras.data.CameraData

/**
 * [AllCamerasAdapterNew]
 *</br>
 * RecyclerView adapter with camera list.
 * Available drag&drop item to change position.
 */
class AllCamerasAdapterNew : GestureAdapter<CameraData, GestureViewHolder<CameraData>>() {

	override fun onCreateViewHolder(
			parent: ViewGroup,
			viewType: Int
	): GestureViewHolder<CameraData> {
		val inflater = LayoutInflater.from(parent.context)
		// Passing false leaves attaching the row to the RecyclerView itself.
		val viewBinding = ItemCamerasNewBinding.inflate(inflater, parent, false)
		return GridItemViewHolder(viewBinding)
	}

	/**
	 * Returning 0 for every position means all rows share one view type and one holder kind.
	 */
	override fun getItemViewType(viewPosition: Int): Int {
		return 0
	}
}
