/*
 * Requests appeal status tracking each time a list row is attached to the window, finding the
 * row's item in the adapter's current list by position.
 */
package ru.telvolin.support_chat

import android.view.View
import androidx.recyclerview.widget.RecyclerView

internal class ChatItemAttachListener(
    private val recyclerView: RecyclerView,
    private val viewModel: AppealFragment
) : RecyclerView.OnChildAttachStateChangeListener {

    /**
     * Detaching needs no action, so a row that is re-attached later triggers tracking again.
     */
    override fun onChildViewDetachedFromWindow(view: View) {}

    override fun onChildViewAttachedToWindow(view: View) {
        val adapterPosition = recyclerView.getChildAdapterPosition(view)
        // NO_POSITION is returned for views that have no adapter position, and those views are
        // skipped.
        if (adapterPosition != RecyclerView.NO_POSITION) {
            val adapter = viewModel.appealsAdapter.value
            val currentList = adapter.currentList
            // getOrNull skips positions that lie beyond the current list.
            val item = currentList.getOrNull(adapterPosition)
            if (item != null) {
                val vm = viewModel.appealsViewModel.value
                vm.launch(TrackAppealStatus(item.status.name, item.number))
            }
        }
    }
}
