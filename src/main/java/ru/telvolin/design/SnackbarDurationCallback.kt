package ru.telvolin.design

import android.os.Handler
import android.os.Looper
import com.google.android.material.snackbar.Snackbar

private const val SHORT_DURATION_MS = 1500L
private const val LONG_DURATION_MS = 2750L

/**
 * Dismisses an indefinite snackbar once it has been shown for [duration]
 * (Snackbar.LENGTH_SHORT, Snackbar.LENGTH_LONG or milliseconds).
 */
internal class SnackbarDurationCallback(
    private val duration: Int,
    private val snackbar: Snackbar,
) : MTSSnackbarBaseCallback() {

    private val handler = Handler(Looper.getMainLooper())
    private val dismiss = Runnable { snackbar.dismiss() }

    override fun onShown(transientBottomBar: Snackbar?) {
        val delay = when (duration) {
            Snackbar.LENGTH_SHORT -> SHORT_DURATION_MS
            Snackbar.LENGTH_LONG -> LONG_DURATION_MS
            else -> duration.toLong()
        }
        handler.postDelayed(dismiss, delay)
    }

    override fun onDismissed(transientBottomBar: Snackbar?, event: Int) {
        handler.removeCallbacks(dismiss)
    }
}
