package ru.telvolin.support_chat

import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

/**
 * Hands the window insets of [view] to [onInsets] while [owner] lives; without a callback the view
 * is padded by the system bars. The listener is dropped when the owner is destroyed.
 */
internal class LifecycleBinder(
    view: View,
    owner: LifecycleOwner,
    onInsets: ((WindowInsetsCompat) -> Unit)?,
) {
    init {
        ViewCompat.setOnApplyWindowInsetsListener(view) { target, insets ->
            if (onInsets != null) {
                onInsets(insets)
            } else {
                val bars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
                target.updatePadding(top = bars.top, bottom = bars.bottom)
            }
            insets
        }
        ViewCompat.requestApplyInsets(view)
        owner.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) {
                ViewCompat.setOnApplyWindowInsetsListener(view, null)
            }
        })
    }
}
