package ru.telvolin.support_chat

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.annotation.DimenRes
import androidx.recyclerview.widget.RecyclerView

/** Space above the first message of the chat list and below its last one. */
internal class HeaderDecoration(
    context: Context?,
    private val adapter: RecyclerView.Adapter<*>,
    private val recycler: RecyclerView,
    @DimenRes bottomMarginResId: Int,
    @DimenRes topMarginResId: Int,
) : RecyclerView.ItemDecoration() {

    private val resources = (context ?: recycler.context).resources
    private val bottomMargin = resources.getDimensionPixelSize(bottomMarginResId)
    private val topMargin = resources.getDimensionPixelSize(topMarginResId)

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position == 0) outRect.top = topMargin
        if (position != RecyclerView.NO_POSITION && position == adapter.itemCount - 1) outRect.bottom = bottomMargin
    }
}
