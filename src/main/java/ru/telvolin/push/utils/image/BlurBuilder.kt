/*
 * Produces a blurred, downscaled copy of a bitmap with the RenderScript blur intrinsic. It falls
 * back to the input bitmap when any step throws.
 */
package ru.telvolin.push.utils.image

import android.content.Context
import android.graphics.Bitmap
import android.renderscript.Element
import android.renderscript.RenderScript
import android.renderscript.ScriptIntrinsicBlur
import android.renderscript.Allocation
import kotlin.math.roundToInt
import ru.telvolin.push.utils.Logging

internal object BlurBuilder {

    private const val BITMAP_SCALE = 0.4f
    private const val BLUR_RADIUS = 7.5f

    fun blur(context: Context, image: Bitmap): Bitmap {
        return try {
            // For example, a 1000x500 image is blurred at 400x200 and returned at that size.
            val width = (image.width * BITMAP_SCALE).roundToInt()
            val height = (image.height * BITMAP_SCALE).roundToInt()

            val inputBitmap = Bitmap.createScaledBitmap(image, width, height, false)
            // The output starts as a copy of the scaled input and is overwritten by tmpOut.copyTo.
            val outputBitmap = Bitmap.createBitmap(inputBitmap)

            val rs = RenderScript.create(context)
            try {
                val theIntrinsic = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs))
                val tmpIn = Allocation.createFromBitmap(rs, inputBitmap)
                val tmpOut = Allocation.createFromBitmap(rs, outputBitmap)

                theIntrinsic.setRadius(BLUR_RADIUS)

                theIntrinsic.setInput(tmpIn)
                theIntrinsic.forEach(tmpOut)
                tmpOut.copyTo(outputBitmap)

                tmpIn.destroy()
                tmpOut.destroy()
                theIntrinsic.destroy()
            } finally {
                // The RenderScript context is destroyed even if blurring throws. The outer catch
                // then logs the error and returns the original full-size image.
                rs.destroy()
            }

            outputBitmap
        } catch (e: Throwable) {
            Logging.e(e)
            image
        }
    }
}
