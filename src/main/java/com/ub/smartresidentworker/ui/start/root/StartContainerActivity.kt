/*
 * Hosts the start-up screens in one content frame and routes their navigation through an injected
 * presenter. Fragments call onNavigateTo, the presenter answers with ChangeStartScreen events, and
 * observeEvents turns each event into one of two things: a fragment replacement, or a hand-off to
 * RootContainerActivity carrying push data from the launching intent. The presenter has to be
 * injected in onCreate before observeEvents or onResumeFragments touch it. onResumeFragments asks
 * for a first screen only while the frame is empty. onNavigateToDirect skips the presenter and
 * pushes a given fragment onto the back stack.
 */
package com.ub.smartresidentworker.ui.start.root

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.ub.smartresidentworker.BaseApplication
import com.ub.smartresidentworker.ui.main.root.RootContainerActivity
import com.ub.smartresidentworker.ui.main.root.RootContainerData
import com.ub.smartresidentworker.ui.start.StartNavigationListener
import com.ub.smartresidentworker.ui.start.StartScreen
import com.ub.smartresidentworker.ui.start.login.LoginFragment
import com.ub.smartresidentworker.ui.start.splash.SplashFragment
import com.ub.smartresident.utils.markTimeMillis
import com.ub.smartresidentworker.utils.kotlin.show
import com.ub.smartresidentworker.utils.kotlin.extensions.removePushData
import com.ub.smartresidentworker.utils.kotlin.extensions.takePushData
import com.ub.smartresidentworker.views.ErrorInfoControl
import kotlinx.coroutines.launch
import javax.inject.Inject
import ru.telvolin.vdome.core.ui.base.XBaseActivity
import ru.telvolin.vdome.core.ui.base.XBaseFragment
import ru.telvolin.vdome.resident.worker.R

/**
 * Контейнер, отодбражающий фрагменты стартовых экранов (Splash, Login, ...).
 */
class StartContainerActivity: XBaseActivity(), StartNavigationListener {

    /**
     * Set in onCreate through the application component and read by observeEvents,
     * onResumeFragments and onNavigateTo, so none of them may run before injection.
     */
    @Inject lateinit var presenter: StartContainerPresenter

    override fun getLayoutResource(): Int = R.layout.start_container_activity

    companion object {
        /**
         * Always starts the activity in a new task. With isClearBackStack true, the existing task
         * is also cleared, so this activity becomes its only one.
         */
        fun startInstance(context: Context, isClearBackStack: Boolean) {
            val intent = Intent(context, StartContainerActivity::class.java).apply {
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                if (isClearBackStack) {
                    addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                }
            }
            context.startActivity(intent)
        }
    }

    /* #########################################################################################
     ######  LIFECYCLE
     ######################################################################################### */

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Must come before observeEvents, which reads the lateinit presenter and would fail if it
        // were still uninitialized.
        BaseApplication.getFullComponent().presenterComponent().inject(this)

        observeEvents()
    }

    override fun onResumeFragments() {
        super.onResumeFragments()

        // This runs on every resume. A fragment already in the frame, whether added earlier or
        // restored from saved state, stops the first-start request from repeating.
        val currentVisibleFragment = supportFragmentManager.findFragmentById(findViewById<FrameLayout>(R.id.start_container_content_container).id)
        // запускаем первый старт основного сценария
        if (currentVisibleFragment == null) {
            presenter.onFirstStart()
        }
    }

    /* #########################################################################################
     ######  RENDER PRESENTER EVENTS
     ######################################################################################### */

    private fun observeEvents() {
        this.lifecycleScope.launch {
            // Collection is cancelled when the activity drops below STARTED and restarts on the
            // next start, so fragment transactions are not committed while the activity is
            // stopped.
            this@StartContainerActivity.repeatOnLifecycle(Lifecycle.State.STARTED) {
                presenter.events.collect { event ->
                    (event as? StartContainerView.ChangeStartScreen)?.let {
                        // Any other event type is ignored.
                        changeStartScreen(it.selectedStartScreen)
                    }
                }
            }
        }
    }


    /**
     * Builds a fresh SplashFragment or LoginFragment and replaces whatever the content frame
     * holds. When isClearStack is true, every back-stack entry is popped first. changeStartScreen
     * passes false, so entries added by onNavigateToDirect stay.
     */
    private fun showSelectedScreenFragment(selectedStartScreen: StartScreen, isClearStack: Boolean = true) {
        val screenFragmentManager = supportFragmentManager
        if (isClearStack) {
            // A null name with POP_BACK_STACK_INCLUSIVE pops all entries.
            screenFragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
        }
        val fragment: XBaseFragment? = when (selectedStartScreen) {
            StartScreen.SPLASH -> SplashFragment.newInstance()
            StartScreen.LOGIN -> LoginFragment.newInstance()
            else -> null
        }
        fragment!!

        val fragmentTransaction = screenFragmentManager.beginTransaction()
        // The first fragment placed into an empty frame appears without animation, and any later
        // replacement fades.
        fragmentTransaction.setTransition(
            if (screenFragmentManager.findFragmentById(findViewById<FrameLayout>(R.id.start_container_content_container)?.id!!) == null) {
                FragmentTransaction.TRANSIT_NONE
            } else {
                FragmentTransaction.TRANSIT_FRAGMENT_FADE
            }
        )
        fragmentTransaction.replace(findViewById<FrameLayout>(R.id.start_container_content_container).id, fragment)
        // The commit is scheduled rather than run immediately.
        fragmentTransaction.commit()
    }

    /**
     * MAIN leaves this container, and every other screen is shown in the frame without clearing
     * the back stack.
     */
    private fun changeStartScreen(selectedStartScreen: StartScreen) {
        // В случае, когда надо перейти в корневой контейнер, то выходим из этой активити
        // ВАЖНО! В корневой контейнер передаем контектные данные полученные в пуше
        when (selectedStartScreen) {
            StartScreen.MAIN -> {
                // Push data is read from the launching intent before removePushData is called on
                // it, so the read must stay ahead of the removal.
                val rootContainerData = RootContainerData(pushData = intent.takePushData())
                intent.removePushData()
                // No finish call follows, so this activity is left for the flags set inside
                // startNewInstance, if any, to remove.
                RootContainerActivity.startNewInstance(this, rootContainerData)
            }
            else -> showSelectedScreenFragment(selectedStartScreen, false)
        }
    }

    /* #########################################################################################
     ######  CONTROL ERROR INFO CONTROL
     ######################################################################################### */

    override fun showErrorInfo(
        uniqueId: String,
        show: Boolean,
        iconResId: Int?,
        titleResId: Int?,
        messageResId: Int?,
        refreshAction: (() -> Unit)?
    ) {
        // The nullable lookup means nothing happens when the layout lacks the control.
        findViewById<ErrorInfoControl?>(R.id.start_container_error_info_control)?.changeStatus(
            uniqueId,
            show,
            iconResId,
            titleResId,
            messageResId,
            refreshAction
        )
    }

    /* #########################################################################################
     ######  CONTROL PROGRESS CONTROL
     ######################################################################################### */

    override fun showProgress(show: Boolean) {
        findViewById<View>(R.id.component_progress_control).show(show)
    }

    /* #########################################################################################
     ######  NAVIGATION INTERFACE
     ######################################################################################### */

    override fun onNavigateTo(screen: StartScreen) {
        // Not handled locally: the presenter records the screen in its state and emits
        // ChangeStartScreen, which returns here through observeEvents.
        presenter.onNavigateTo(screen)
    }

    /**
     * Unlike presenter-driven screens, the given fragment is added to the back stack, so Back
     * returns to the previous fragment.
     */
    override fun onNavigateToDirect(fragment: Fragment) {
        val screenFragmentManager = supportFragmentManager
        val fragmentTransaction = screenFragmentManager.beginTransaction()
        fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
        fragmentTransaction.replace(findViewById<FrameLayout>(R.id.start_container_content_container).id, fragment)
        // The entry name joins the fragment's simple class name with markTimeMillis(). A later
        // showSelectedScreenFragment call with isClearStack true pops these entries whatever their
        // names.
        fragmentTransaction.addToBackStack(fragment.javaClass.simpleName + markTimeMillis())
        fragmentTransaction.commit()
    }
}
