package ru.telvolin.support_chat

import android.view.Window
import androidx.core.view.WindowInsetsControllerCompat
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

/** Puts the navigation bar's colour and light mode back when the owner is destroyed. */
internal class NavigationBarColorObserver(
    private val windowInsetsController: WindowInsetsControllerCompat,
    private val navigationBarLightMode: Boolean,
    private val window: Window,
    private val navigationBarColor: Int,
) : DefaultLifecycleObserver {
    override fun onDestroy(owner: LifecycleOwner) {
        windowInsetsController.isAppearanceLightNavigationBars = navigationBarLightMode
        window.navigationBarColor = navigationBarColor
        owner.lifecycle.removeObserver(this)
    }
}
