/*
 * Reserves space under each RecyclerView item and draws a centred, word-wrapped label there, with
 * the text supplied per adapter position by textProvider. getItemOffsets and onDrawOver wrap the
 * text the same way, with the same paint and maxWidth, so the reserved height matches the number
 * of drawn lines. Labels in one row share a baseline so they line up even when the children differ
 * in height.
 */
package ru.telvolin.profile.ui.allApps.decor

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

@Suppress("NestedBlockDepth")
internal class TextLabelDecoration(
    private val maxWidth: Int,
    private val bottomPadding: Float,
    textStyle: TextStyle,
    private val textProvider: (Int) -> String
) : RecyclerView.ItemDecoration() {

    private val paint: Paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = textStyle.color
        textSize = textStyle.size
        textAlign = Paint.Align.CENTER
        textStyle.typeface?.let { typeface = it }
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        val adapterPosition = parent.getChildAdapterPosition(view)
        // Views with no adapter position get no extra bottom space and, in onDrawOver, no label.
        if (adapterPosition != RecyclerView.NO_POSITION) {
            val text = textProvider(adapterPosition)
            val textLines = ArrayList<String>()
            for (line in text.split("\n")) {
                textLines.addAll(wrapText(line, paint, maxWidth.toFloat()))
            }
            val lineCount = textLines.size
            // For example, fontSpacing 20, three wrapped lines and padding 8 reserve 68 px.
            val bottom: Int = (paint.fontSpacing * lineCount + bottomPadding).toInt()
            outRect.bottom = bottom
        }
    }

    override fun onDrawOver(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDrawOver(canvas, parent, state)
        // lowest bottom edge among the children of each row, keyed by the row's top
        val minBottomForRow = (0 until parent.childCount).map { parent.getChildAt(it) }.map {
            it.top to it.bottom
        }.groupBy {
            it.first
        }.map { (top, rowBounds) ->
            top to rowBounds.minBy { it.second }.second
        }.toMap()
        for (index in 0 until parent.childCount) {
            val child = parent.getChildAt(index)
            val adapterPosition = parent.getChildAdapterPosition(child)
            if (adapterPosition != RecyclerView.NO_POSITION) {
                val textLines = ArrayList<String>()
                for (line in textProvider(adapterPosition).split("\n")) {
                    textLines.addAll(wrapText(line, paint, maxWidth.toFloat()))
                }
                val x = child.left + child.width / 2f
                // The ascent is negative, so subtracting it moves the first baseline down by the
                // text height above it.
                var y = (minBottomForRow[child.top] ?: child.bottom) + bottomPadding - paint.ascent()
                for (line in textLines) {
                    canvas.drawText(line, x, y, paint)
                    y += paint.fontSpacing
                }
            }
        }
    }


    companion object {
        // greedily fills each line with as many words as fit into maxWidth
        @JvmStatic
        fun wrapText(text: String, textPaint: Paint, maxWidth: Float): ArrayList<String> {
            val wrappedLines = ArrayList<String>()
            val words = text.split(" ")
            // An empty input splits into a single empty word, which fits, stays empty and adds no
            // line, so blank label lines reserve no height.
            if (words.isNotEmpty()) {
                var currentString = ""
                for (word in words) {
                    // If "ab cd" fits but "ab cd ef" does not, the result is "ab cd" followed by
                    // "ef".
                    val candidate = if (currentString.isEmpty()) word else "$currentString $word"
                    if (textPaint.measureText(candidate) <= maxWidth) {
                        currentString = candidate
                        continue
                    }
                    if (currentString.isNotEmpty()) {
                        wrappedLines += currentString
                    }
                    // A word wider than maxWidth is not broken and takes a line of its own.
                    currentString = word
                }
                if (currentString.isNotEmpty()) {
                    wrappedLines += currentString
                }
            }
            return wrappedLines
        }
    }
}
