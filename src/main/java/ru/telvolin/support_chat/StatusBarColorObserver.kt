package ru.telvolin.support_chat

import android.view.Window
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

/** Puts the window's status bar colour back to [originColor] when the owner is destroyed. */
internal class StatusBarColorObserver(
    private val window: Window,
    private val originColor: Int,
) : DefaultLifecycleObserver {
    override fun onDestroy(owner: LifecycleOwner) {
        window.statusBarColor = originColor
        owner.lifecycle.removeObserver(this)
    }
}
