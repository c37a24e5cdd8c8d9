/*
 * Makes a vertical grid whose column count is recomputed on each measure pass from the available
 * width, so as many itemWidth-wide cells fit per row as the padding allows.
 */
package ru.telvolin.profile.ui.allApps.adapters

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.max

class GridAutofitLayoutManager(context: Context, private val itemWidth: Int) : GridLayoutManager(context, 1, RecyclerView.VERTICAL, false) {

    override fun onMeasure(recycler: RecyclerView.Recycler, state: RecyclerView.State, widthSpec: Int, heightSpec: Int) {
        // For example, a width of 1000 px with padding of 20 px on each side and itemWidth 240
        // gives 960 / 240 = 4 columns. The max keeps one column when the space is narrower than a
        // single item. itemWidth must be above zero.
        val spanCount = max(1, (View.MeasureSpec.getSize(widthSpec) - paddingLeft - paddingRight) / itemWidth)
        // The span count is set before super.onMeasure, so this measure pass already lays out with
        // the new column count.
        setSpanCount(spanCount)
        super.onMeasure(recycler, state, widthSpec, heightSpec)
    }
}
