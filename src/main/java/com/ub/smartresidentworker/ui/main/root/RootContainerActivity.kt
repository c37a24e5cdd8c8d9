/*
 * Hosts one content frame and a toolbar, and swaps screens in and out through fragment
 * transactions that fragments request through RootNavigationListener. Push data that arrives in
 * the launch intent or a new intent is removed from that intent and handed to the presenter. The
 * presenter answers through its events flow, which is collected only while the activity is started
 * and ends in a dashboard replacement. On resume with no typed push data and an empty frame, the
 * dashboard becomes the start screen. Error and progress overlays are raised above the content
 * whenever they are shown.
 */
package com.ub.smartresidentworker.ui.main.root

import android.animation.LayoutTransition
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle

import com.google.android.material.appbar.AppBarLayout
import com.ub.smartresidentworker.BaseApplication
import com.ub.smartresidentworker.models.PushData
import com.ub.smartresidentworker.models.ToolbarSettings
import com.ub.smartresidentworker.ui.main.issueDashboard.IssueDashboardData
import com.ub.smartresidentworker.ui.main.issueDashboard.IssueDashboardFragment
import com.ub.smartresidentworker.utils.Utils
import com.ub.smartresidentworker.utils.kotlin.show
import com.ub.smartresidentworker.utils.kotlin.extensions.putPushData
import com.ub.smartresidentworker.utils.kotlin.extensions.removePushData
import com.ub.smartresidentworker.utils.kotlin.extensions.takePushData
import com.ub.smartresidentworker.utils.notifications.NotificationType
import com.ub.smartresidentworker.views.ErrorInfoControl

import javax.inject.Inject

import kotlinx.coroutines.launch

import ru.telvolin.vdome.core.ui.base.XBackListener
import ru.telvolin.vdome.core.ui.base.XBaseActivity
import ru.telvolin.vdome.core.ui.custom.ProgressLayout
import ru.telvolin.vdome.resident.worker.R

class RootContainerActivity : XBaseActivity(), RootNavigationListener {

    companion object {
        /**
         * The clear-task flags discard the existing task, so this activity becomes its only root.
         * The slide animation is applied only when the caller is an Activity, because the safe
         * cast skips it for any other Context.
         */
        fun startNewInstance(context: Context, data: RootContainerData? = null) {
            context.startActivity(Intent(context, RootContainerActivity::class.java).apply {
                addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                putPushData(data?.pushData)
            })
            (context as? Activity)?.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
        }
    }

    /**
     * Each view getter runs findViewById on every access instead of caching the view. Callers must
     * handle the nullable ones being absent from the layout.
     */
    private val rootContainerContentFrame: FrameLayout get() = findViewById(R.id.root_container_content_frame)
    private val toolbar: Toolbar? get() = findViewById(R.id.root_container_toolbar)
    private val toolbarTitle: TextView? get() = findViewById(R.id.root_container_toolbar_layout_title)
    private val toolbarSubTitle: TextView? get() = findViewById(R.id.root_container_toolbar_layout_subtitle)
    private val toolbarMenuAction: FrameLayout? get() = findViewById(R.id.root_container_toolbar_layout_menu_action)
    private val appBarLayout: AppBarLayout? get() = findViewById(R.id.root_container_app_bar_layout)
    private val rootContainerContent: ConstraintLayout? get() = findViewById(R.id.root_container_content)
    private val coordinatorLayout: CoordinatorLayout get() = findViewById(R.id.root_container_coordinator_layout)
    private val rootContainerToolbarNavPaddingBlock: View? get() = findViewById(R.id.root_container_toolbar_layout_nav_padding_block) // отступ под кнопку назад
    private val errorInfoControl: ErrorInfoControl get() = findViewById(R.id.root_container_error_info_control)
    private val progressControl: ProgressLayout? get() = findViewById(R.id.component_progress_control)

    @Inject
    lateinit var presenter: RootContainerPresenter

    override fun getLayoutResource(): Int = R.layout.activity_root_container

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must happen before anything reads the lateinit presenter, including
        // observeEvents and onResumeFragments.
        BaseApplication.getFullComponent().presenterComponent().inject(this)

        initActionBar()
        observeEvents()
    }

    override fun onResumeFragments() {
        super.onResumeFragments()

        // Typed push data is removed from the intent before it is handled, so a later resume does
        // not process it twice. Otherwise the dashboard is shown only when the frame holds no
        // fragment, so returning to the activity keeps the current screen.
        val data = intent.takePushData()
        if (data?.type != null) {
            intent.removePushData()
            presenter.workWithPushData(data)
        } else if (supportFragmentManager.findFragmentById(rootContainerContentFrame.id) == null) {
            showStartFragment(IssueDashboardFragment.newInstance(IssueDashboardData()))
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)

        // Any non-null push data is forwarded here, whatever its type. The removal acts on the
        // intent passed in.
        intent.takePushData()?.let {
            intent.removePushData()
            presenter.workWithPushData(it)
        }
    }

    private fun initActionBar() {
        toolbar?.let { toolbar ->
            setSupportActionBar(toolbar)
            // The built-in title is blanked because updateToolBar writes titles into the layout's
            // own TextViews.
            supportActionBar?.title = ""
        }
    }

    private fun observeEvents() {
        lifecycleScope.launch {
            // repeatOnLifecycle cancels collection below STARTED and restarts it on return, so
            // fragment transactions run only while started. Events of any other type are ignored.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                presenter.events.collect {
                    if (it is RootContainerView.NavigateWithPushData) {
                        navigateWithPushData(it.pushData)
                    }
                }
            }
        }
    }

    override fun showErrorInfo(
        uniqueId: String,
        show: Boolean,
        iconResId: Int?,
        titleResId: Int?,
        messageResId: Int?,
        refreshAction: (() -> Unit)?
    ) {
        // The change is posted to the view's message queue. When the overlay is shown, bringing it
        // to the front and re-laying out its parent puts it above the content frame.
        try {
            errorInfoControl.post {
                errorInfoControl.changeStatus(
                    uniqueId,
                    show,
                    iconResId,
                    titleResId,
                    messageResId,
                    refreshAction
                )
                if (show) {
                    errorInfoControl.bringToFront()
                    errorInfoControl.parent.let {
                        (it as? View)?.requestLayout()
                    }
                }
            }
        } catch (e: Exception) {
        }
    }

    override fun showProgress(show: Boolean) {
        // Does nothing if the layout has no progress control. When shown, the control is raised
        // above its siblings in the same way as the error overlay.
        progressControl?.let {
            it.show(show)
            if (show) {
                it.bringToFront()
                it.parent.let {
                    (it as? View)?.requestLayout()
                }
            }
        }
    }

    private fun showActionBarBackButton(canBack: Boolean) {
        supportActionBar?.setDisplayHomeAsUpEnabled(canBack)
    }

    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

    /**
     * The active fragment gets the first chance to handle back, and a true result stops everything
     * else. Otherwise the default handling runs, and executePendingTransactions finishes any pop
     * so that isVisible reflects the outcome. A fragment still visible after that is removed
     * explicitly.
     */
    override fun onBackPressed() {
        val activeFragment: Fragment? = getCurrentFragment()
        if ((activeFragment as? XBackListener)?.onBackPressed() == true) return

        val fragmentManager: FragmentManager = supportFragmentManager
        super.onBackPressed()
        if (activeFragment != null) {
            fragmentManager.executePendingTransactions()
            if (activeFragment.isVisible) {
                fragmentManager.beginTransaction()
                    .remove(activeFragment)
                    .commit()
            }
        }
    }

    /**
     * Replaces the frame's content without a back-stack entry, so back cannot return to the
     * replaced screen. It is used for the first screen and for push navigation.
     */
    private fun showStartFragment(fragment: Fragment) {
        supportFragmentManager.beginTransaction().run {
            setCustomAnimations(
                R.anim.top_in_under, R.anim.under_out_down,
                R.anim.down_in_under, R.anim.under_out_top
            )
            replace(rootContainerContentFrame.id, fragment)
            commit()
        }
    }

    override fun navigateToDirect(fragment: Fragment) {
        supportFragmentManager.beginTransaction().run {
            setCustomAnimations(
                R.anim.top_in_under, R.anim.under_out_down,
                R.anim.down_in_under, R.anim.under_out_top
            )
            replace(rootContainerContentFrame.id, fragment)
            // The current millisecond count is appended so that repeated entries of the same
            // fragment class get distinct back-stack names, for example "IssueListFragment123" and
            // "IssueListFragment456".
            addToBackStack(fragment::class.java.simpleName + System.currentTimeMillis())
            commit()
        }
    }

    /**
     * Does the same transaction as showStartFragment. The current screen is dropped rather than
     * kept on the back stack.
     */
    override fun navigateToDirectWithExitCurrent(fragment: Fragment) {
        supportFragmentManager.beginTransaction().run {
            setCustomAnimations(
                R.anim.top_in_under, R.anim.under_out_down,
                R.anim.down_in_under, R.anim.under_out_top
            )
            replace(rootContainerContentFrame.id, fragment)
            commit()
        }
    }

    override fun updateToolBar(toolbarSettings: ToolbarSettings) {
        if (supportActionBar == null) initActionBar()

        // With the back arrow, the padding block is removed so the arrow takes its space. Without
        // the arrow, the block stays INVISIBLE so it still reserves that width.
        if (toolbarSettings.showBackButton) {
            rootContainerToolbarNavPaddingBlock?.visibility = View.GONE
            showActionBarBackButton(true)
        } else {
            showActionBarBackButton(false)
            rootContainerToolbarNavPaddingBlock!!.visibility = View.INVISIBLE
        }

        toolbarTitle?.text = toolbarSettings.titleText
        // Title and subtitle are hidden when their text is null.
        toolbarTitle?.show(toolbarSettings.titleText != null)

        toolbarSubTitle?.text = toolbarSettings.subTitleText
        toolbarSubTitle?.show(toolbarSettings.subTitleText != null)

        // The menu container is cleared on every call, so action views from the previous screen do
        // not pile up. It is shown even when no new view is added.
        toolbarMenuAction?.removeAllViews()
        toolbarSettings.viewMenuAction?.let { toolbarMenuAction?.addView(it) }
        toolbarMenuAction?.show(true)

        // The elevation is set in a posted runnable: 4 dp converted to pixels when dropShadow is
        // set, and 0 otherwise.
        appBarLayout?.post {
            ViewCompat.setElevation(
                appBarLayout!!,
                if (toolbarSettings.dropShadow) {
                    Utils.convertDpToPx(this@RootContainerActivity.applicationContext, 4)
                } else {
                    0f
                }
            )
        }
    }

    override fun showToolBar(show: Boolean) {
        val layoutParams = (rootContainerContent?.layoutParams as CoordinatorLayout.LayoutParams)
        if (show) {
            // ScrollingViewBehavior lays the content out below the app bar. Clearing the behavior
            // lets the content take the coordinator's full area while the bar is hidden.
            layoutParams.behavior = AppBarLayout.ScrollingViewBehavior()
        } else {
            layoutParams.behavior = null
        }
        (rootContainerContent)?.requestLayout()
        if (show) {
            // The support action bar is set up again whenever the toolbar is shown.
            initActionBar()
        }
        appBarLayout?.show(show)
    }

    override fun showToolbarWithOutAnimation(show: Boolean) {
        // The coordinator's LayoutTransition is detached while visibility and layout change, then
        // the saved one is restored, which may be null. This keeps the toolbar toggle from
        // animating.
        val savedLayoutTransition: LayoutTransition? = (coordinatorLayout).layoutTransition
        (coordinatorLayout).layoutTransition = null
        showToolBar(show)
        (coordinatorLayout).layoutTransition = savedLayoutTransition
    }

    private fun navigateWithPushData(pushData: PushData) {
        // Every notification type opens the dashboard carrying the push data. The dashboard
        // replaces the frame's content without a back-stack entry.
        if (pushData.type == NotificationType.ISSUE) {
            showStartFragment(IssueDashboardFragment.newInstance(IssueDashboardData(pushData)))
        } else {
            showStartFragment(IssueDashboardFragment.newInstance(IssueDashboardData(pushData)))
        }
    }
}
