/*
 * Bitmap extensions that mask an image into a rounded square or a circle: an anti-aliased shape is
 * painted onto a transparent ARGB_8888 bitmap, then the source is drawn with SRC_IN so only the
 * pixels inside the shape remain. Blurring is delegated to BlurBuilder.
 */
package ru.telvolin.push.utils.extensions

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.graphics.RectF

import kotlin.math.min

import ru.telvolin.push.utils.image.BlurBuilder

/**
 * Делаем прямоугольник со скруглёнными краями из прямоугольной картинки.
 */
internal fun Bitmap.asRoundedRect(radius: Float): Bitmap {
    // Eight values because addRoundRect takes an x and a y radius for each of the four corners.
    val radii = floatArrayOf(radius, radius, radius, radius, radius, radius, radius, radius)

    // The output is a square of the shorter side; for a 200x120 source it is 120x120, and the
    // top-left 120x120 region is copied unscaled.
    val size = min(width, height)
    val output = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888)
    val rect = Rect(0, 0, size, size)
    val paint = Paint().apply {
        isAntiAlias = true
    }
    val canvas = Canvas(output).apply {
        drawARGB(0, 0, 0, 0)
        val path = Path().apply {
            addRoundRect(RectF(rect), radii, Path.Direction.CW)
        }
        drawPath(path, paint)
    }

    // Set only after the shape is drawn: SRC_IN keeps source pixels just where the destination
    // already has alpha.
    paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)
    canvas.drawBitmap(this, rect, rect, paint)

    return output
}

/**
 * Делаем круглую картинку из квадратной.
 */
internal val Bitmap.asRounded: Bitmap
    get() {
        val output = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val rect = Rect(0, 0, width, height)
        val paint = Paint().apply {
            isAntiAlias = true
        }
        val canvas = Canvas(output).apply {
            drawARGB(0, 0, 0, 0)
            // The radius comes from the width; for 100x60 the circle is centered at (50,30) with
            // radius 50.
            drawCircle(width / 2f, height / 2f, width / 2f, paint)
        }

        paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)
        canvas.drawBitmap(this, rect, rect, paint)

        return output
    }

/**
 * Блюрит bitmap.
 * @param context [Context]
 * @return блюренный bitmap.
 */
fun Bitmap.applyBlur(context: Context): Bitmap? = BlurBuilder.blur(context, this)
