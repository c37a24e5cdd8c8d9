package ru.telvolin.design

import android.animation.ObjectAnimator
import android.view.animation.LinearInterpolator
import com.google.android.material.snackbar.Snackbar
import java.util.concurrent.TimeUnit
import kotlin.jvm.internal.Ref
import ru.telvolin.design.snackbar.databinding.LayoutMtsSnackbarTimerBinding

/**
 * Once the snackbar shows, empties its progress bar over [progressTimer] seconds, counts the
 * seconds down on the label and dismisses the snackbar at the end.
 */
internal class SnackbarTimerCallback(
    private val binding: LayoutMtsSnackbarTimerBinding,
    private val progressTimer: Ref.IntRef,
    private val timeListener: Ref.ObjectRef<TimeOverListener>,
    private val snackbar: Snackbar,
) : MTSSnackbarBaseCallback() {

    private var animator: ObjectAnimator? = null

    override fun onShown(transientBottomBar: Snackbar?) {
        val progressBar = binding.progressBar
        animator = ObjectAnimator.ofInt(progressBar, "progress", progressBar.max, 0).apply {
            duration = TimeUnit.SECONDS.toMillis(progressTimer.element.toLong())
            interpolator = LinearInterpolator()
            addListener(SnackbarTimerStartListener(progressTimer, binding, timeListener))
            addListener(SnackbarDismissListener(snackbar))
            start()
        }
    }

    override fun onDismissed(transientBottomBar: Snackbar?, event: Int) {
        animator?.removeAllListeners()
        animator?.cancel()
    }
}
