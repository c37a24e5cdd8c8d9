/*
 * Mirrors the host owner's resume and pause onto the view's lifecycleRegistry, moving it to
 * RESUMED and back to STARTED; other lifecycle events are not forwarded.
 */
package ru.telvolin.profile.view

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner

internal class ViewLifecycleObserver(private val view: MtsProfileView) : DefaultLifecycleObserver {

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        view.lifecycleRegistry.currentState = Lifecycle.State.RESUMED
    }

    override fun onPause(owner: LifecycleOwner) {
        super.onPause(owner)
        view.lifecycleRegistry.currentState = Lifecycle.State.STARTED
    }
}
