/*
 * Gives fixed-width grid items offsets so that each row's columns spread across the full layout
 * width, and every row after the first gets a fixed top gap. The column gap is recomputed whenever
 * the layout width is known and stored in a field, so later calls reuse it.
 */
package ru.telvolin.profile.ui.allApps.decor

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

internal class GridSpacingDecoration(private val topSpacing: Int) : RecyclerView.ItemDecoration() {

    private val adjustSpacing: Boolean = true
    private var columnSpacing = 0

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val manager = parent.layoutManager as GridLayoutManager
        val position = parent.getChildAdapterPosition(view)
        val column = position % manager.spanCount

        // adjust the spacing between columns to fill the available width of a grid
        val layoutWidth = parent.layoutManager?.width ?: 0
        if (layoutWidth > 0 && adjustSpacing && manager.spanCount > 1) {
            val columnWidth = view.layoutParams.width
            // Leftover width is shared among the gaps between columns; it assumes a fixed item
            // width, e.g. width 1000, 4 spans, items 200 gives (1000-800)/3 = 66.
            columnSpacing = (layoutWidth - manager.spanCount * columnWidth) / (manager.spanCount - 1)
        }
        // With gap 66 and 4 columns, column 0 gets left 0 and right 50, and column 1 gets left 16,
        // so adjacent insets always add up to the full gap.
        outRect.left = columnSpacing * column / manager.spanCount
        outRect.right = columnSpacing - (column + 1) * columnSpacing / manager.spanCount

        // The first row gets no top offset.
        if (position >= manager.spanCount) {
            outRect.top = topSpacing
        }
    }
}
