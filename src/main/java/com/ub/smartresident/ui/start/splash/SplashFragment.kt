/*
 * Splash screen that, on creation, starts collecting the presenter's state and event flows and
 * then asks the presenter to initialise. Both collections run only while the fragment is at least
 * STARTED and are cancelled below that state. Navigation events are passed to the host activity
 * through a listener reference that is held only between attach and detach.
 */
package com.ub.smartresident.ui.start.splash

import android.content.Context
import android.os.Bundle
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.ub.smartresident.R
import com.ub.smartresident.ui.start.StartNavigationListener
import com.ub.smartresident.ui.start.StartScreen
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch

@AndroidEntryPoint
class SplashFragment : Hilt_SplashFragment() {

    @Inject
    lateinit var presenter: SplashPresenter

    private var navigationListener: StartNavigationListener? = null

    companion object {
        fun newInstance(): SplashFragment {
            return SplashFragment()
        }
    }

    // ###########################################################################################
    // [Fragment lifecycle] ######################################################################
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The collectors are launched before initPresenter is called, but each one starts
        // collecting only once the fragment reaches STARTED.
        observeState()
        observeEvents()

        presenter.initPresenter()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The as? cast gives null when the host does not implement StartNavigationListener, and
        // navigation then does nothing.
        navigationListener = context as? StartNavigationListener
    }

    override fun onDetach() {
        // Clearing the listener here means no navigation reaches a host the fragment has left.
        navigationListener = null
        super.onDetach()
    }

    override fun getLayoutResource(): Int = R.layout.fragment_splash

    // The state is collected while started, but not rendered.
    private fun observeState() {
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                presenter.state.collect { }
            }
        }
    }

    private fun observeEvents() {
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                presenter.events.collect { event ->
                    when (event) {
                        is SplashView.navigateTo -> navigateTo(event.nextScreen)
                    }
                }
            }
        }
    }

    private fun navigateTo(nextScreen: StartScreen) {
        navigationListener?.onNavigateTo(nextScreen)
    }
}
