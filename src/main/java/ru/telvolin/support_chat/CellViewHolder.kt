/*
 * Holds one RecyclerView item whose root is a FrameLayout containing an MTSCell with id cell, and
 * binds both into CellLayoutBinding once, at construction.
 */
package ru.telvolin.support_chat

import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import ru.telvolin.design.cells.MTSCell
import ru_telvolin.chat_domain.R

public class CellViewHolder(
    itemView: View
) : RecyclerView.ViewHolder(itemView) {
    val binding: CellLayoutBinding

    init {
        val cellId = R.id.cell
        // A missing cell child throws with the resource name, and a root that is not a FrameLayout
        // fails at the cast below.
        val cell = ViewBindings.findChildViewById<MTSCell>(itemView, cellId)
            ?: throw NullPointerException(
                "Missing required view with ID: " + itemView.resources.getResourceName(cellId)
            )
        binding = CellLayoutBinding(itemView as FrameLayout, cell)
    }
}
