/*
 * Adds a right-side title and subtitle to the base cell. Each has a normal and an inverted
 * TextView, inflated from one layout into binding.rightBlock. The setters write text into both
 * views of a pair and show at most one of them: the inverted view when titlesRightInvertedMode is
 * true, the normal one otherwise, and neither when the text is null or blank. Whether the subtitle
 * has text also switches the cell's minHeight between two dimension resources.
 */
package ru.telvolin.design.cells

import android.content.Context
import android.os.Parcelable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.TextView
import androidx.core.view.isVisible
import ru.telvolin.design.cell.R
import ru.telvolin.design.savedstate.MTSCellRightTitlesSavedState

open class MTSCellRightTitles @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : MTSCell(context, attrs, defStyle) {

    /**
     * Text goes into both views, so a later mode switch only changes visibility. For example, "A"
     * with mode false shows titleRight and hides titleRightInverted, and "  " hides both.
     */
    var titleRight: String? = null
        set(value) {
            field = value

            val titleRightView = findViewById(R.id.titleRight) as? TextView
            val titleRightInvertedView = findViewById(R.id.titleRightInverted) as? TextView

            val emptyText = value.isNullOrBlank()
            titleRightInvertedView?.text = value
            titleRightView?.text = value

            titleRightView?.isVisible = !titlesRightInvertedMode && !emptyText
            titleRightInvertedView?.isVisible = titlesRightInvertedMode && !emptyText
        }

    var subtitleRight: String? = null
        set(value) {
            field = value

            val subtitleRightView = findViewById(R.id.subtitleRight) as? TextView
            val subtitleRightInvertedView =
                findViewById(R.id.subtitleRightInverted) as? TextView

            val emptyText = value.isNullOrBlank()
            subtitleRightView?.text = value
            subtitleRightInvertedView?.text = value

            subtitleRightView?.isVisible = !titlesRightInvertedMode && !emptyText
            subtitleRightInvertedView?.isVisible = titlesRightInvertedMode && !emptyText

            // Non-blank subtitle text needs the taller extended minimum, while null, empty or
            // blank text falls back to mts_cell_min_height. The pixel value from getDimension is a
            // float, and toInt truncates it.
            minHeight =
                resources.getDimension(if (!emptyText) R.dimen.mts_cell_min_height_extended
                else R.dimen.mts_cell_min_height)
                    .toInt()
        }

    /**
     * Only changes visibility, reading the current titleRight and subtitleRight so blank text
     * stays hidden. This means it gives the same result whether it is set before or after the
     * texts.
     */
    var titlesRightInvertedMode: Boolean = false
        set(value) {
            field = value

            val titleRightView = findViewById(R.id.titleRight) as? TextView
            val titleRightInvertedView = findViewById(R.id.titleRightInverted) as? TextView

            val subtitleRightView = findViewById(R.id.subtitleRight) as? TextView
            val subtitleRightInvertedView =
                findViewById(R.id.subtitleRightInverted) as? TextView

            val emptyTitle = titleRight.isNullOrBlank()
            val emptySubtitle = subtitleRight.isNullOrBlank()

            titleRightView?.isVisible = !value && !emptyTitle
            subtitleRightView?.isVisible = !value && !emptySubtitle

            titleRightInvertedView?.isVisible = value && !emptyTitle
            subtitleRightInvertedView?.isVisible = value && !emptySubtitle
        }

    override fun initView() {
        super.initView()

        val rightBlock = binding.rightBlock
        val view = LayoutInflater.from(context).inflate(R.layout.mts_cell_titles, null, false)
        rightBlock.addView(view)
    }

    override fun readAttributes(context: Context, attrs: AttributeSet?) {
        super.readAttributes(context, attrs)

        val array = context.obtainStyledAttributes(attrs, R.styleable.MTSCellRightTitles)

        try {
            // A missing attribute becomes an empty string, which still runs the setter and hides
            // both title views.
            titleRight = array.getString(
                R.styleable.MTSCellRightTitles_cellTitleRight
            ) ?: ""

            subtitleRight = array.getString(
                R.styleable.MTSCellRightTitles_cellSubtitleRight
            ) ?: ""

            // Read after the texts, and its setter recomputes visibility from them, which replaces
            // the visibility the text setters chose under the previous mode.
            titlesRightInvertedMode = array.getBoolean(
                R.styleable.MTSCellRightTitles_cellRightTitlesInvertedMode, false
            )
        } finally {
            array.recycle()
        }
    }

    override fun onSaveInstanceState(): Parcelable {
        val savedState = MTSCellRightTitlesSavedState(super.onSaveInstanceState())
        savedState.titleRight = titleRight
        savedState.subtitleRight = subtitleRight
        return savedState
    }

    override fun onRestoreInstanceState(state: Parcelable?) {
        if (state is MTSCellRightTitlesSavedState) {
            super.onRestoreInstanceState(state.superState)
            // Restored texts go through the setters, so visibility and minHeight are recomputed
            // with whatever mode is set when the restore runs.
            titleRight = state.titleRight
            subtitleRight = state.subtitleRight
        } else {
            super.onRestoreInstanceState(state)
        }
    }

    /**
     * Each accessor looks the view up by id on every call and returns null if no such view exists
     * or it is of another type.
     */
    val rightTitle: TextView?
        get() = findViewById(R.id.titleRight) as? TextView

    val rightTitleInverted: TextView?
        get() = findViewById(R.id.titleRightInverted) as? TextView

    val rightSubtitle: TextView?
        get() = findViewById(R.id.subtitleRight) as? TextView

    val rightSubtitleInverted: TextView?
        get() = findViewById(R.id.subtitleRightInverted) as? TextView

}
