package ru.telvolin.support_chat

import android.graphics.Canvas
import android.graphics.Paint
import android.text.style.ReplacementSpan

// Takes no width and draws a horizontal line across the whole canvas at the middle of the line.
class CenterLineSpan : ReplacementSpan() {
    /**
     * Returning zero adds no horizontal space and leaves fm unchanged.
     */
    override fun getSize(paint: Paint, text: CharSequence?, start: Int, end: Int, fm: Paint.FontMetricsInt?): Int = 0

    override fun draw(canvas: Canvas, text: CharSequence?, start: Int, end: Int, x: Float, top: Int, y: Int, bottom: Int, paint: Paint) {
        // Changes style and width on the paint that is passed in.
        paint.style = Paint.Style.STROKE
        paint.strokeWidth = 1f

        // Integer division: top 10 and bottom 31 give 20.
        val middleY = (top + bottom) / 2
        canvas.drawLine(0f, middleY.toFloat(), canvas.width.toFloat(), middleY.toFloat(), paint)
    }
}
