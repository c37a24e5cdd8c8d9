/*
 * Adds an icon to the right block of the base cell: initView inflates the icon layout into
 * binding.rightBlock. readAttributes, the two setters and state restore all end in
 * updateRightIcon, which finds the ImageView by id and applies the drawable, the tint and the
 * visibility. Both values are saved to MTSCellRightIconSavedState and restored from it.
 */
package ru.telvolin.design.cells

import android.content.Context
import android.os.Parcelable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import androidx.core.content.ContextCompat
import ru.telvolin.design.cell.R
import ru.telvolin.design.savedstate.MTSCellRightIconSavedState

open class MTSCellRightIcon @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : MTSCell(context, attrs, defStyle) {

    /**
     * Drawable resource id; 0 does not clear the drawable but sets the icon view to GONE.
     */
    var rightIcon: Int = 0
        set(value) {
            field = value
            updateRightIcon()
        }

    // A zero tint is ignored and keeps the previous one
    var rightIconTint: Int = 0
        set(value) {
            if (value == 0) {
                return
            }

            field = value
            updateRightIcon()
        }

    override fun initView() {
        super.initView()

        val rightBlock = binding.rightBlock
        val view = LayoutInflater.from(context).inflate(R.layout.mts_cell_icon, null, false)
        rightBlock.addView(view)
    }

    val rightIconView: ImageView?
        get() = findViewById(R.id.iconRight) as? ImageView

    private fun updateRightIcon() {
        // Returns with no effect while the icon layout is absent; the field keeps its value, so a
        // later setter call draws it.
        val iconView = findViewById(R.id.iconRight) as? ImageView ?: return

        if (rightIcon != 0) {
            val drawable = ContextCompat.getDrawable(iconView.context, rightIcon)

            if (rightIconTint != 0) {
                // mutate gives this drawable its own state, so the tint does not carry over to
                // other drawables loaded from the same resource.
                drawable?.mutate()?.setTint(rightIconTint)
            }

            iconView.setImageDrawable(drawable)
            iconView.visibility = View.VISIBLE
        } else {
            iconView.visibility = View.GONE
        }
    }

    override fun readAttributes(context: Context, attrs: AttributeSet?) {
        super.readAttributes(context, attrs)

        val array = context.obtainStyledAttributes(attrs, R.styleable.MTSCellRightIcon)

        try {
            rightIcon = array.getResourceId(
                R.styleable.MTSCellRightIcon_cellRightIcon, 0
            )

            // A missing attribute yields 0, which the setter discards, so the current tint stays.
            rightIconTint = array.getColor(
                R.styleable.MTSCellRightIcon_cellRightIconTint, 0
            )
        } finally {
            array.recycle()
        }
    }

    override fun onSaveInstanceState(): Parcelable {
        val savedState = MTSCellRightIconSavedState(super.onSaveInstanceState())
        savedState.rightIcon = rightIcon
        savedState.rightIconTint = rightIconTint
        return savedState
    }

    override fun onRestoreInstanceState(state: Parcelable?) {
        if (state is MTSCellRightIconSavedState) {
            super.onRestoreInstanceState(state.superState)
            rightIcon = state.rightIcon
            // Set after rightIcon, so the first redraw uses the current tint and this one
            // reapplies the saved tint; a saved 0 leaves the current tint in place.
            rightIconTint = state.rightIconTint
        } else {
            super.onRestoreInstanceState(state)
        }
    }

}
