package ru.telvolin.design.blur

import android.content.Context
import android.graphics.Bitmap
import android.renderscript.Allocation
import android.renderscript.Element
import android.renderscript.RenderScript
import android.renderscript.ScriptIntrinsicBlur

private const val MAX_RENDER_SCRIPT_RADIUS = 25f

/**
 * Blurs with RenderScript's intrinsic Gaussian blur.
 */
@Suppress("DEPRECATION")
class RenderScriptBlur(context: Context) : BlurAlgorithm {

    private val renderScript = RenderScript.create(context)
    private val blurScript = ScriptIntrinsicBlur.create(renderScript, Element.U8_4(renderScript))

    override fun blur(bitmap: Bitmap, blurRadius: Float): Bitmap {
        val input = Allocation.createFromBitmap(renderScript, bitmap)
        val output = Allocation.createTyped(renderScript, input.type)
        blurScript.setRadius(blurRadius.coerceIn(1f, MAX_RENDER_SCRIPT_RADIUS))
        blurScript.setInput(input)
        blurScript.forEach(output)
        output.copyTo(bitmap)
        input.destroy()
        output.destroy()
        return bitmap
    }

    override fun destroy() {
        blurScript.destroy()
        renderScript.destroy()
    }
}
