package ru.telvolin.design.cells

import android.content.Context
import android.util.AttributeSet
import ru.telvolin.design.Badge

/**
 * Cell with a badge of free text and colour in its right block.
 */
open class MTSCellBadge @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : MTSCell(context, attrs, defStyle) {

    private lateinit var badge: Badge

    override fun initView() {
        super.initView()
        badge = Badge(context)
        binding.rightBlock.addView(badge)
    }

    fun setBadgeText(text: String) {
        badge.text = text
    }

    fun setBadgeColor(color: Int) {
        badge.setBackgroundColor(color)
    }
}
