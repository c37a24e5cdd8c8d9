package ru.telvolin.support_chat.customviews

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.google.android.flexbox.FlexLine
import com.google.android.flexbox.FlexboxLayout

import ru.telvolin.support_chat.getMaxItemWidth

class CustomFlexBoxLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FlexboxLayout(context, attrs, defStyleAttr) {
    override fun onNewFlexItemAdded(view: View?, index: Int, newIndex: Int, line: FlexLine?) {
        if (view != null) {
            val chatItemMaxWidth = getMaxItemWidth(view.context)
            // A null line counts as zero items and zero main size, so the view never wraps then.
            val flexItemsCount = line?.itemCount ?: 0
            val totalItemWidth = line?.mainSize ?: 0

            // A view is forced onto a new line only when the line already holds another item and
            // its main size exceeds the chat item max width.
            if (flexItemsCount > 1 && chatItemMaxWidth < totalItemWidth) {
                (view.layoutParams as? LayoutParams)?.run {
                    isWrapBefore = true
                    view.layoutParams = this
                }
            }
        }

        super.onNewFlexItemAdded(view, index, newIndex, line)
    }
}
