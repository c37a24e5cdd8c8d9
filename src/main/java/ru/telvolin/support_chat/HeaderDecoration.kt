package ru.telvolin.support_chat

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.view.LayoutInflater
import android.view.View
import androidx.annotation.DimenRes
import androidx.recyclerview.widget.RecyclerView
import ru_telvolin.chat_domain.R

/**
 * The chat list's date headers: each day's header (the adapter's getHeaderId) stands above its
 * first message, between the top and bottom margins, and the header of the topmost visible day
 * stays pinned at the top of the list until the next day's header pushes it away. The last message
 * keeps the bottom margin below it.
 */
internal class HeaderDecoration(
    context: Context?,
    private val adapter: ItemCountProvider,
    private val recycler: RecyclerView,
    @DimenRes bottomMarginResId: Int,
    @DimenRes topMarginResId: Int,
) : RecyclerView.ItemDecoration() {

    private val resources = (context ?: recycler.context).resources
    private val bottomMargin = resources.getDimensionPixelSize(bottomMarginResId)
    private val topMargin = resources.getDimensionPixelSize(topMarginResId)

    /** One header view, bound again for each header it draws. */
    private val header = DateMessageViewHolder(
        LayoutInflater.from(context ?: recycler.context).inflate(R.layout.chat_sdk_date_item, recycler, false),
        DateFormatter(),
    )

    init {
        StickyHeadersValidator.checkLinearLayoutManager(recycler.layoutManager)
    }

    /** True when the item at [position] is the first of its header id. */
    private fun startsHeader(position: Int): Boolean =
        position == 0 || adapter.getHeaderId(position) != adapter.getHeaderId(position - 1)

    /** Binds and lays out the header of the item at [position]; gives its height. */
    private fun bindHeader(position: Int, parent: RecyclerView): Int {
        adapter.onBindHeaderViewHolder(header, position)
        val view = header.itemView
        val width = parent.width - parent.paddingLeft - parent.paddingRight
        view.measure(
            View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
        )
        view.layout(0, 0, view.measuredWidth, view.measuredHeight)
        return view.measuredHeight
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION || position >= adapter.itemCount) return
        if (startsHeader(position)) outRect.top = topMargin + bindHeader(position, parent) + bottomMargin
        if (position == adapter.itemCount - 1) outRect.bottom = bottomMargin
    }

    override fun onDrawOver(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        var pinnedDrawn = false
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            val position = parent.getChildAdapterPosition(child)
            if (position == RecyclerView.NO_POSITION || position >= adapter.itemCount) continue
            // The first visible item gets its day's header even when that header's own item has
            // scrolled away: pinned at the top, pushed up by the next day's header.
            if (!pinnedDrawn || startsHeader(position)) {
                // The next header is bound (for its place) before this one, which is then drawn.
                val next = if (pinnedDrawn) null else nextHeaderTop(parent, i, position)
                val height = bindHeader(position, parent)
                var top = child.top - bottomMargin - height
                if (!pinnedDrawn) {
                    top = maxOf(top, parent.paddingTop + topMargin)
                    if (next != null) top = minOf(top, next - topMargin - height)
                    pinnedDrawn = true
                }
                canvas.save()
                canvas.translate(parent.paddingLeft.toFloat(), top.toFloat())
                header.itemView.draw(canvas)
                canvas.restore()
            }
        }
    }

    /** The top of the next day's header below the child at [index], if that header is on screen. */
    private fun nextHeaderTop(parent: RecyclerView, index: Int, position: Int): Int? {
        for (j in index + 1 until parent.childCount) {
            val child = parent.getChildAt(j)
            val nextPosition = parent.getChildAdapterPosition(child)
            if (nextPosition == RecyclerView.NO_POSITION || nextPosition >= adapter.itemCount) continue
            if (adapter.getHeaderId(nextPosition) != adapter.getHeaderId(position)) {
                return child.top - bottomMargin - bindHeader(nextPosition, parent)
            }
        }
        return null
    }
}
