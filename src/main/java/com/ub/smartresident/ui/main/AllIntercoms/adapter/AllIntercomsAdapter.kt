/*
 * Displays intercom cards in a single view type, building an AllIntercomsGridHolder from
 * ItemIntercomsNewBinding for every position. It subscribes to DoorOpenProgressController when
 * constructed and redraws every item whenever the controller reports a door result. Call cleanup()
 * when the adapter is discarded to unsubscribe.
 */
package com.ub.smartresident.ui.main.AllIntercoms.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.thesurix.gesturerecycler.GestureAdapter
import com.thesurix.gesturerecycler.GestureViewHolder
import com.ub.smartresident.databinding.ItemIntercomsNewBinding
import com.ub.smartresident.ui.main.AllIntercoms.data.IntercomData
import com.ub.smartresident.ui.main.dashboard.adapter.DoorOpenProgressController

class AllIntercomsAdapter : GestureAdapter<IntercomData, GestureViewHolder<IntercomData>>() {

    // Kept as a field so the same instance can be removed in cleanup()
    private val observer: (String, DoorOpenProgressController.DoorCompletionResult?) -> Unit = { _, _ ->
        notifyDataSetChanged()
    }

    init {
        // The subscription begins in init, so each adapter instance needs a matching cleanup()
        // call, or the controller keeps a reference to it.
        DoorOpenProgressController.addObserver(observer)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): GestureViewHolder<IntercomData> {
        val bind = ItemIntercomsNewBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return AllIntercomsGridHolder(bind)
    }

    override fun getItemViewType(viewPosition: Int): Int {
        // Every position reports type 0, so onCreateViewHolder needs no branching.
        return 0
    }

    fun cleanup() {
        DoorOpenProgressController.removeObserver(observer)
    }
}
