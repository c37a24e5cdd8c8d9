package ru.telvolin.support_chat

import androidx.activity.OnBackPressedDispatcher
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

/**
 * Collects flows for a fragment's view and finds the back-press dispatcher of its activity.
 */
internal object CoroutineLauncher {

    /**
     * Collects the host state while the view is at least STARTED.
     */
    fun <T> observeState(fragment: Fragment, flow: Flow<T>, action: (T) -> Unit): Job =
        observe(fragment, flow, action)

    /**
     * Collects flow while the fragment's view is at least STARTED; collection stops with the view.
     */
    fun <T> observe(fragment: Fragment, flow: Flow<T>, action: (T) -> Unit): Job {
        val owner = fragment.viewLifecycleOwner
        return owner.lifecycleScope.launch {
            owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                flow.collect { action(it) }
            }
        }
    }

    /**
     * Null while the fragment is not attached to an activity.
     */
    fun backPressedDispatcher(fragment: Fragment): OnBackPressedDispatcher? =
        fragment.activity?.onBackPressedDispatcher
}
