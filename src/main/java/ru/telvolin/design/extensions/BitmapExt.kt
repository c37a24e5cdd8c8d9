package ru.telvolin.design.extensions

import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Shader
import android.graphics.drawable.Drawable
import androidx.core.graphics.drawable.toBitmap

/** Draws [background] into a bitmap of [width] x [height] (at least 1 x 1). */
@JvmName("convertDrawableToBitmap")
fun convertToBitmap(background: Drawable, width: Int, height: Int): Bitmap =
    background.toBitmap(width.coerceAtLeast(1), height.coerceAtLeast(1))

/** Draws this drawable into a bitmap of [width] x [height] (at least 1 x 1). */
fun Drawable.convertToBitmap(width: Int, height: Int): Bitmap = convertToBitmap(this, width, height)

/** A copy of this bitmap with its corners rounded by [corners] pixels. */
fun Bitmap.createCorners(corners: Int): Bitmap {
    val output = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
    val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        shader = BitmapShader(this@createCorners, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
    }
    Canvas(output).drawRoundRect(RectF(0f, 0f, width.toFloat(), height.toFloat()), corners.toFloat(), corners.toFloat(), paint)
    return output
}
