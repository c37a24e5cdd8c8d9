package ru.telvolin.support_chat

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** Space of 8 dp between the rows of the answer list. */
internal class AnswerItemDecoration(recyclerView: RecyclerView) : RecyclerView.ItemDecoration() {
    private val spacing = recyclerView.resources.dpToPx(8)

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        if (parent.getChildAdapterPosition(view) > 0) outRect.top = spacing
    }
}
