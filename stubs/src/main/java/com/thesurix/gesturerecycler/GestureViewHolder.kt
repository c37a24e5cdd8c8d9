// Stand-in for gesture-recycler's GestureViewHolder: a row that says whether it may be dragged or swiped, and by which views.
package com.thesurix.gesturerecycler

import android.view.View
import androidx.recyclerview.widget.RecyclerView

abstract class GestureViewHolder<T>(itemView: View) : RecyclerView.ViewHolder(itemView) {

    abstract fun bind(item: T)

    abstract fun canDrag(): Boolean

    abstract fun canSwipe(): Boolean

    /** The handle that starts a manual drag; null for none. */
    open val draggableView: View?
        get() = null

    /** The view that moves with a swipe. */
    open val foregroundView: View
        get() = itemView

    open fun onItemSelect() {}

    open fun onItemClear() {}
}
