package ru.telvolin.support_chat

import android.content.Context
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView

/**
 * Swipe-to-reply on the chat list: a row swiped to the left shows [replyIcon] beside it and, once
 * swiped, is handed to [onSwiped] by position and put back in place.
 */
internal class ReplySwipeCallback(
    private val replyIcon: Drawable,
    context: Context,
    private val onSwiped: (Int) -> Unit,
) : ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.LEFT) {

    private val iconMargin = context.resources.dpToPx(16)

    override fun onMove(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder): Boolean = false

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
        val position = viewHolder.bindingAdapterPosition
        if (position == RecyclerView.NO_POSITION) return
        onSwiped(position)
        // The row stays in the list: it is bound again in its place.
        viewHolder.bindingAdapter?.notifyItemChanged(position)
    }

    override fun onChildDraw(
        c: Canvas,
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        dX: Float,
        dY: Float,
        actionState: Int,
        isCurrentlyActive: Boolean
    ) {
        val itemView = viewHolder.itemView
        if (dX < 0) {
            val top = itemView.top + (itemView.height - replyIcon.intrinsicHeight) / 2
            val right = itemView.right - iconMargin
            replyIcon.setBounds(right - replyIcon.intrinsicWidth, top, right, top + replyIcon.intrinsicHeight)
            replyIcon.draw(c)
        }
        super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive)
    }
}
