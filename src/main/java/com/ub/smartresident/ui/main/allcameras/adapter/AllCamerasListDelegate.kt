/*
 * Renders a single AllCamerasData list entry as a nested three-column grid of cameras. The holder
 * inflates the given layout. On each bind it builds a fresh GridItemAdapter from the item's camera
 * list and passes along the same events delegate, so clicks inside the grid reach the screen's
 * AllCamerasUiEvent handler.
 */
package com.ub.smartresident.ui.main.allcameras.adapter

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ub.smartresident.R
import com.ub.smartresident.ui.main.allcameras.domain.AllCamerasData
import com.ub.smartresident.ui.main.allcameras.domain.AllCamerasUiEvent
import ru.telvolin.lib.base.presentation.adapters.BaseHolder
import ru.telvolin.lib.base.presentation.adapters.IDelegateAdapter
import ru.telvolin.lib.base.presentation.adapters.IItemType
import ru.telvolin.lib.base.presentation.mvvm.EventsDelegate
import ru.telvolin.lib.base.presentation.utils.inflate

/**
 * [AllCamerasListDelegate]
 *</br>
 * All Cameras grid list delegate with  single item [AllCamerasData].
 *</br>
 */
class AllCamerasListDelegate (
	private val layout: Int,
	private val delegate: EventsDelegate<AllCamerasUiEvent>
    ): IDelegateAdapter {

	override fun onCreateViewHolder(parent: ViewGroup): BaseHolder {
		return Holder(parent.inflate(layout))
	}

	private inner class Holder(view: View): BaseHolder(view) {
        override fun bind(item: IItemType) {
            (item as AllCamerasData).apply {
                itemView.apply {
	                // A new adapter and GridLayoutManager are set on every bind, so rebinding
	                // replaces the grid's contents instead of updating them.
	                val adapter = GridItemAdapter(item.camerasList.camerasList, delegate)
	                itemView.findViewById<RecyclerView>(R.id.cameras_list_grid).layoutManager = GridLayoutManager(context, 3)
	                itemView.findViewById<RecyclerView>(R.id.cameras_list_grid).adapter = adapter
                }
            }
            super.bind(item)
        }
    }

}
