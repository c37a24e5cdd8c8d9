package ru.telvolin.support_chat

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import kotlinx.coroutines.flow.Flow

/** Collects [flow] while the fragment's view is at least started. */
internal fun <T> Fragment.collectState(flow: Flow<T>, action: (T) -> Unit) {
    CoroutineLauncher.observe(this, flow, action)
}

/** Sets the padding, given in dp. */
internal fun View.applyPadding(start: Int, top: Int, end: Int, bottom: Int) {
    setPaddingRelative(resources.dpToPx(start), resources.dpToPx(top), resources.dpToPx(end), resources.dpToPx(bottom))
}

/** The view's height before layout: measured at its full width with no height limit. */
internal fun View.measureHeight(): Int {
    measure(
        View.MeasureSpec.makeMeasureSpec(resources.displayMetrics.widthPixels, View.MeasureSpec.AT_MOST),
        View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
    )
    return measuredHeight
}

/** Pads the view's top and bottom by the given dp; null keeps that side's padding. */
internal fun View.setup(topDp: Int?, bottomDp: Int?) {
    setPadding(
        paddingLeft,
        topDp?.let { resources.dpToPx(it) } ?: paddingTop,
        paddingRight,
        bottomDp?.let { resources.dpToPx(it) } ?: paddingBottom
    )
}

/** The view's height before layout plus its bottom margin. */
internal fun View.measureHeightWithMargin(): Int =
    measureHeight() + ((layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin ?: 0)

/** Puts [text] on the clipboard; without a context nothing happens. */
internal fun copyToClipboard(text: String, context: Context?) {
    val clipboard = context?.getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager ?: return
    clipboard.setPrimaryClip(ClipData.newPlainText(text, text))
}
