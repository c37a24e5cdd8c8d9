package ru.telvolin.paysdk.presentation.pay.adapters

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import ru.telvolin.paysdkuikit.ext.dp

/**
 * Puts a gap of spaceDp between the prepared amounts of the row.
 */
internal class PayPreparedAmountsItemDecoration(private val spaceDp: Int) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        if (parent.getChildAdapterPosition(view) > 0) {
            outRect.left = view.context.dp(spaceDp)
        }
    }
}
