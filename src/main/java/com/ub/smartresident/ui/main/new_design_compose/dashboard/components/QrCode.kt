/*
 * Renders a string as a QR code in Compose and also shares it as a JPEG through the system
 * chooser. The on-screen image and both share files come from generateQrMatrixBitmap, which
 * encodes with ZXing and maps each module to an opaque black or white pixel. shareQrCode first
 * looks for an Activity in the context chain, then tries the internal cache file, falls back to
 * the external cache, and hands the file to other apps through FileProvider. The top-level
 * lastQrShareData ties the internal cache file to the data it holds, so repeated shares of the
 * same data within a minute reuse it. Failures while building and sharing are caught, logged and
 * returned as null or false.
 */
package com.ub.smartresident.ui.main.new_design_compose.dashboard.components

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.graphics.Bitmap
import android.util.Log
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.core.content.FileProvider
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.qrcode.QRCodeWriter
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel
import com.ub.smartresident.R
import java.io.File

private const val TAG = "PassQrShare"

/**
 * The same name is used in both the internal and the external cache directory, so each new share
 * overwrites the previous image there.
 */
private const val QR_SHARE_FILE_NAME = "pass_qr_share.jpg"

// Data encoded in the cached share file, or null when the file content is not known.
private var lastQrShareData: String? = null

/**
 * Draws the QR image inside a white box with rounded corners; if encoding fails the box stays
 * plain white.
 */
@Composable
fun PassQrCode(
    data: String,
    modifier: Modifier = Modifier,
    size: Dp = 202.dp,
    cornerRadius: Dp = 20.dp
) {
    val density = LocalDensity.current
    // The Dp size becomes device pixels, e.g. 202.dp at density 2.0 gives 404 px; the floor of 1
    // keeps a size that rounds to 0 px a valid bitmap request.
    val sizePx = with(density) { size.toPx().toInt() }.coerceAtLeast(1)
    // Keyed on data and sizePx, so recomposition does not re-encode the QR until either value
    // changes.
    val bitmap = remember(data, sizePx) {
        generateQrBitmap(data, sizePx)?.asImageBitmap()
    }

    Box(
        modifier = modifier
            .size(size)
            .clip(RoundedCornerShape(cornerRadius))
            .background(Color.White),
        contentAlignment = Alignment.Center
    ) {
        if (bitmap != null) {
            Image(
                bitmap = bitmap,
                contentDescription = null,
                modifier = Modifier.size(size)
            )
        }
    }
}

/** Файл QR-кода (JPEG) для шаринга в кэше; файл моложе минуты используется повторно. */
fun buildQrShareFile(context: Context, data: String): File? {
    // Any exception is logged and turned into null, the same result as an encoding or write
    // failure.
    return try {
        val file = File(context.cacheDir, QR_SHARE_FILE_NAME)
        // Reuses the cached file unless it is missing, holds other data or was last written 60 s
        // or more ago.
        if (!file.exists() || lastQrShareData != data ||
            file.lastModified() <= System.currentTimeMillis() - 60_000L) {
            // The marker is cleared before rewriting, so a failed or partial write is never
            // mistaken for a valid cached file by a later call with the same data.
            lastQrShareData = null
            // The share image has a fixed 512 px size regardless of screen density, and uses level
            // H error correction instead of the on-screen M.
            val qrSharePx = 512
            val bitmap = generateQrMatrixBitmap(data, qrSharePx, errorCorrection = ErrorCorrectionLevel.H)
            if (bitmap == null) {
                Log.w(TAG, "buildQrShareFile: matrix failed")
                return null
            }
            // compress reports failure as false, and use closes the stream even when writing
            // throws.
            val ok = file.outputStream().use { out ->
                bitmap.compress(Bitmap.CompressFormat.JPEG, 95, out)
            }
            bitmap.recycle()
            if (!ok || !file.exists() || file.length() == 0L) {
                Log.w(TAG, "buildQrShareFile: empty file")
                return null
            }
            // Set only after the file is checked, so the marker always describes content that was
            // fully written.
            lastQrShareData = data
            Log.i(TAG, "buildQrShareFile: ok ${file.length()}B")
        }
        file
    } catch (e: Exception) {
        Log.e(TAG, "buildQrShareFile failed", e)
        null
    }
}

/**
 * Returns true once the chooser has been started, and false when no file could be built, no app
 * handles the share, or anything else throws.
 */
fun shareQrCode(context: Context, data: String): Boolean {
    val shareContext = context.findComponentActivity() ?: context
    return try {
        // The external cache is tried only when the internal one yields null.
        val file = buildQrShareFile(shareContext, data)
            ?: buildQrShareFileExternal(shareContext, data)
        if (file == null) {
            Log.e(TAG, "shareQrCode: file not prepared")
            return false
        }
        // The authority is the package name; getUriForFile throws IllegalArgumentException when no
        // provider with that authority covers the file's directory, which ends in the generic
        // catch and returns false.
        val uri = FileProvider.getUriForFile(
            shareContext,
            shareContext.packageName,
            file
        )
        Log.i(TAG, "shareQrCode uri=$uri size=${file.length()}B")
        val sendIntent = Intent(Intent.ACTION_SEND).apply {
            type = "image/jpeg"
            putExtra(Intent.EXTRA_STREAM, uri)
            // Lets the receiving app read the content URI without having any storage permission of
            // its own.
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        }
        shareContext.startActivity(
            Intent.createChooser(sendIntent, shareContext.getString(R.string.share))
        )
        Log.i(TAG, "shareQrCode: chooser started OK")
        true
    } catch (e: ActivityNotFoundException) {
        Log.w(TAG, "shareQrCode: no app to handle image share", e)
        false
    } catch (e: Exception) {
        Log.e(TAG, "shareQrCode failed", e)
        false
    }
}

/**
 * Returns null when external storage is unavailable; unlike the internal variant it rewrites the
 * file on every call and leaves lastQrShareData untouched.
 */
private fun buildQrShareFileExternal(context: Context, data: String): File? {
    return try {
        val dir = context.externalCacheDir ?: return null
        val bitmap = generateQrMatrixBitmap(data, 512, errorCorrection = ErrorCorrectionLevel.H)
            ?: return null
        val file = File(dir, QR_SHARE_FILE_NAME)
        file.outputStream().use { out ->
            bitmap.compress(Bitmap.CompressFormat.JPEG, 95, out)
        }
        bitmap.recycle()
        if (file.exists() && file.length() > 0) file else null
    } catch (e: Exception) {
        Log.e(TAG, "buildQrShareFileExternal failed", e)
        null
    }
}

/**
 * Follows baseContext through nested ContextWrapper layers and returns the first Activity, or null
 * once the chain reaches a context that is not a wrapper.
 */
private fun Context.findComponentActivity(): Context? {
    var current: Context? = this
    while (current != null) {
        if (current is Activity) return current
        current = (current as? ContextWrapper)?.baseContext
    }
    return null
}

private fun generateQrBitmap(data: String, sizePx: Int): Bitmap? {
    return generateQrMatrixBitmap(data, sizePx)
}

/**
 * ZXing scales the module matrix to sizePx by sizePx, with margin giving the quiet zone in
 * modules. Pixels are filled row by row: with sizePx 4, index 6 maps to x 2, y 1.
 */
private fun generateQrMatrixBitmap(
    data: String,
    sizePx: Int,
    margin: Int = 2,
    errorCorrection: ErrorCorrectionLevel = ErrorCorrectionLevel.M,
): Bitmap? {
    return try {
        val hints = mapOf(
            EncodeHintType.MARGIN to margin,
            EncodeHintType.ERROR_CORRECTION to errorCorrection,
        )
        val bitMatrix = QRCodeWriter()
            .encode(data, BarcodeFormat.QR_CODE, sizePx, sizePx, hints)
        val pixels = IntArray(sizePx * sizePx)
        for (i in pixels.indices) {
            val x = i % sizePx
            val y = i / sizePx
            pixels[i] = if (bitMatrix.get(x, y)) 0xFF000000.toInt() else 0xFFFFFFFF.toInt()
        }
        Bitmap.createBitmap(pixels, sizePx, sizePx, Bitmap.Config.ARGB_8888)
    } catch (_: Throwable) {
        null
    }
}
