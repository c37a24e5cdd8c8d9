/*
 * Hosts the Compose dashboard in a fragment and bends the host activity's window around it: it
 * hides the toolbar and bottom menu, draws edge-to-edge with a transparent status bar, and
 * switches to a landscape, screen-on mode while a camera is fullscreen. Twelve view models are
 * created here and passed into DashboardScreen, which reports user actions back through callbacks
 * that either call a view model, navigate through RootNavigationListener or start marketplace
 * activities. The saved status bar color and orientation are shared between onCreateView, the
 * fullscreen toggle and onDestroyView, which puts the window back. A back callback closes open
 * dashboard layers one at a time before letting the system handle back.
 */
package com.ub.smartresident.ui.main.new_design_compose.dashboard

import android.app.Activity
import android.content.pm.ActivityInfo
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.activity.OnBackPressedCallback
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.fragment.app.viewModels
import com.ub.smartresident.R
import com.ub.smartresident.ui.chains.billNew.BillPayHolderFragment
import com.ub.smartresident.ui.chains.onboarding.OnboardingFragment
import com.ub.smartresident.ui.chains.pdf.ShowPdfData
import com.ub.smartresident.ui.chains.pdf.ShowPdfFragment
import com.ub.smartresident.ui.chains.preview.image.PreviewImageData
import com.ub.smartresident.ui.chains.preview.image.PreviewImageFragment
import com.ub.smartresident.ui.main.counters.CountersFragment
import com.ub.smartresident.ui.main.dashboard.MarketplaceActivity
import com.ub.smartresident.ui.main.events.EventsHolderFragment
import com.ub.smartresident.ui.main.new_design_compose.bid.BidListState
import com.ub.smartresident.ui.main.new_design_compose.bid.BidListViewModel
import com.ub.smartresident.ui.main.new_design_compose.bid.create.BidCreateViewModel
import com.ub.smartresident.ui.main.new_design_compose.bid.edit.BidEditViewModel
import com.ub.smartresident.ui.main.new_design_compose.bid.read.BidReadViewModel
import com.ub.smartresident.ui.main.new_design_compose.dashboard.ble_settings.BleSettingsViewModel
import com.ub.smartresident.ui.main.new_design_compose.dashboard.call_settings.CallSettingsViewModel
import com.ub.smartresident.ui.main.new_design_compose.dashboard.camera_detail.CameraDetailViewModel
import com.ub.smartresident.ui.main.new_design_compose.dashboard.guest_settings.GuestSettingsViewModel
import com.ub.smartresident.ui.main.new_design_compose.dashboard.news_detail.NewsDetailViewModel
import com.ub.smartresident.ui.main.new_design_compose.dashboard.pass_list.PassListViewModel
import com.ub.smartresident.ui.main.new_design_compose.download_clip.DownloadClipViewModel
import com.ub.smartresident.ui.main.root.RootContainerActivity
import com.ub.smartresident.ui.main.root.RootNavigationListener
import com.ub.smartresident.ui.start.updateApp.UpdateApp
import dagger.hilt.android.AndroidEntryPoint
import ru.telvolin.lib.base.presentation.view.BaseBottomSheetDialogFragment

/**
 * Fragment для нового дашборда на Compose.
 *
 * Скрывает тулбар и нижнее меню RootContainerActivity.
 */
@AndroidEntryPoint
class DashboardScreenFragment : Hilt_DashboardScreenFragment() {

    /**
     * Captured once in onCreateView before the dashboard chrome turns the bar transparent, and
     * written back in onDestroyView; it stays 0 if the activity was null at creation.
     */
    private var savedStatusBarColor: Int = 0

    /**
     * Each view model is scoped to this fragment by viewModels(), so all of them outlive a
     * recomposition and are cleared with the fragment, not with the activity.
     */
    private val viewModel: DashboardViewModel by viewModels()
    private val cameraDetailViewModel: CameraDetailViewModel by viewModels()
    private val newsDetailViewModel: NewsDetailViewModel by viewModels()
    private val downloadClipViewModel: DownloadClipViewModel by viewModels()
    private val callSettingsViewModel: CallSettingsViewModel by viewModels()
    private val guestSettingsViewModel: GuestSettingsViewModel by viewModels()
    private val passListViewModel: PassListViewModel by viewModels()
    private val bleSettingsViewModel: BleSettingsViewModel by viewModels()
    private val bidListViewModel: BidListViewModel by viewModels()
    private val bidCreateViewModel: BidCreateViewModel by viewModels()
    private val bidReadViewModel: BidReadViewModel by viewModels()
    private val bidEditViewModel: BidEditViewModel by viewModels()

    /**
     * Overwritten only when camera fullscreen starts. Exiting fullscreen and onDestroyView both
     * write it back, so a dashboard that never went fullscreen leaves the activity in portrait.
     */
    private var savedOrientation: Int = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Сбрасываем дочерние фрагменты до создания UI.
        if (childFragmentManager.fragments.isNotEmpty()) {
            // commitNow runs synchronously, so the child list is empty before the ComposeView
            // below is built. The state-loss variant avoids an exception if state was already
            // saved.
            childFragmentManager.beginTransaction().apply {
                childFragmentManager.fragments.forEach { remove(it) }
            }.commitNowAllowingStateLoss()
        }
        // Скрываем верхний тулбар и нижнее меню
        // Make window edge-to-edge first
        activity?.let {
            // Store original status bar color
            savedStatusBarColor = it.window.statusBarColor
            // Must follow the color capture above: applyDashboardChrome sets the bar transparent,
            // so reversing the two would save and later restore a transparent bar.
            applyDashboardChrome(it)
        }

        // Handle system back button
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
            // Closes exactly one layer per press, in the order of the branches, so bid screens win
            // over dashboard flags. Example: with showBids and selectedCamera both set, the first
            // press closes the bid list and the second closes the camera detail. The callback is
            // bound to viewLifecycleOwner and is dropped with the view.
            override fun handleOnBackPressed() {
                // Reads the current state snapshot synchronously; the branch is chosen from these
                // values at the moment of the press.
                val dashState: DashboardState = viewModel.container.stateFlow.value
                val bidState: BidListState = bidListViewModel.container.stateFlow.value
                when {
                    bidState.showCreateBid -> bidListViewModel.closeCreateBid()
                    bidState.showBidDetails -> bidListViewModel.closeBidDetails()
                    dashState.showBids -> viewModel.closeBids()
                    dashState.selectedNewsId != null -> viewModel.closeNewsDetail()
                    dashState.showAllNews -> viewModel.closeAllNews()
                    dashState.showCallSettings -> viewModel.closeCallSettings()
                    dashState.showGuestSettings -> viewModel.closeGuestSettings()
                    dashState.showBleSettings -> viewModel.closeBleSettings()
                    dashState.showDownloadClip -> viewModel.closeDownloadClip()
                    dashState.selectedCamera != null -> viewModel.closeCameraDetail()
                    else -> {
                        // No internal state to handle, let system handle the back press
                        isEnabled = false
                        // Disable the callback before re-dispatching. Otherwise the dispatcher
                        // would call this same callback again and recurse. It is re-enabled right
                        // after, so later presses still close dashboard overlays.
                        requireActivity().onBackPressedDispatcher.onBackPressed()
                        isEnabled = true
                    }
                }
            }
        })

        return ComposeView(requireContext()).apply {
            // Ties disposal of the composition to the fragment's view lifecycle rather than to the
            // view leaving its window.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                // The host activity must implement RootNavigationListener; this unchecked cast
                // throws otherwise, unlike the safe casts used for the chrome and BLE calls.
                val navigationListener = requireActivity() as RootNavigationListener
                // Screen pushes go through navigateToDirect, marketplace actions start intents,
                // and the update sheet is attached to childFragmentManager, so the removal in
                // onDestroyView also takes it down.
                DashboardScreen(
                    viewModel = viewModel,
                    cameraDetailViewModel = cameraDetailViewModel,
                    newsDetailViewModel = newsDetailViewModel,
                    downloadClipViewModel = downloadClipViewModel,
                    callSettingsViewModel = callSettingsViewModel,
                    guestSettingsViewModel = guestSettingsViewModel,
                    passListViewModel = passListViewModel,
                    bleSettingsViewModel = bleSettingsViewModel,
                    bidListViewModel = bidListViewModel,
                    bidCreateViewModel = bidCreateViewModel,
                    bidReadViewModel = bidReadViewModel,
                    bidEditViewModel = bidEditViewModel,
                    fragmentManager = childFragmentManager,
                    navigation = navigationListener,
                    onNewsOpenImage = { url ->
                        navigationListener.navigateToDirect(
                            PreviewImageFragment.newInstance(
                                PreviewImageData(url)
                            )
                        )
                    },
                    onNewsOpenPdf = { name, url ->
                        navigationListener.navigateToDirect(
                            ShowPdfFragment.newInstance(
                                ShowPdfData(name, url)
                            )
                        )
                    },
                    onCameraFullscreenModeChanged = { fullscreen ->
                        applyCameraFullscreenChrome(requireActivity(), fullscreen)
                    },
                    onGuestClick = { isPinServiceEnabled ->
                        viewModel.openGuestSettings(isPinServiceEnabled)
                    },
                    onCountersClick = {
                        navigationListener.navigateToDirect(CountersFragment())
                    },
                    onBillPayClick = {
                        navigationListener.navigateToDirect(BillPayHolderFragment())
                    },
                    onBasketClick = {
                        startActivity(MarketplaceActivity.buildBasketIntent(requireContext()))
                    },
                    onOrdersClick = {
                        startActivity(MarketplaceActivity.buildOrdersIntent(requireContext()))
                    },
                    onCatalogClick = {
                        startActivity(MarketplaceActivity.buildCatalogIntent(requireContext()))
                    },
                    onShowOnboarding = {
                        navigationListener.navigateToDirect(OnboardingFragment.newInstance())
                    },
                    onShowUpdateApp = {
                        if (childFragmentManager.findFragmentByTag(UpdateApp::class.java.name) == null) {
                            // The lookup by the class-name tag keeps this to one sheet: a repeated
                            // request while an UpdateApp sheet is attached shows nothing new.
                            BaseBottomSheetDialogFragment.newInstance(UpdateApp()).show(
                                childFragmentManager,
                                UpdateApp::class.java.name
                            )
                        }
                    },
                    onNotificationsClick = {
                        navigationListener.navigateToDirect(EventsHolderFragment())
                    },
                    onInitBle = { key, config, handsFree ->
                        (requireActivity() as? RootContainerActivity)
                            ?.initBle(key, config, handsFree)
                    }
                )
            }
        }
    }

    /**
     * Favorites, services and network status are refreshed each time the fragment resumes, such as
     * on return from a pushed screen.
     */
    override fun onResume() {
        viewModel.reloadFavorites()
        viewModel.refreshServices()
        viewModel.refreshNetworkStatus()
        super.onResume()
        // The chrome is re-applied after super.onResume so the hidden toolbar, bottom menu and
        // edge-to-edge layout hold on every return, whatever changed them while the dashboard was
        // paused.
        activity?.let { applyDashboardChrome(it) }
    }

    /**
     * Undoes what applyDashboardChrome and the fullscreen mode did to the window, after dropping
     * child fragments so none outlive this view.
     */
    override fun onDestroyView() {
        // Remove all child fragments before the view is destroyed
        if (childFragmentManager.fragments.isNotEmpty()) {
            childFragmentManager.beginTransaction().apply {
                childFragmentManager.fragments.forEach { remove(it) }
            }.commitNowAllowingStateLoss()
        }

        // If the fragment is already detached, the early return below skips all window
        // restoration.
        super.onDestroyView()
        // Restore original window state
        val act = activity ?: return
        WindowCompat.setDecorFitsSystemWindows(act.window, true)

        // Restore fitsSystemWindows in RootContainerActivity views
        act.findViewById<View>(R.id.root_container_coordinator_layout)?.let {
            it.fitsSystemWindows = true
            // Forces a new insets pass so the layout gets its system-bar padding back now that
            // fitsSystemWindows is on again.
            ViewCompat.requestApplyInsets(it)
        }

        // Restore clipping in content frame
        (act.findViewById<View>(R.id.root_container_content_frame) as? ViewGroup)?.let {
            it.clipChildren = true
            it.clipToPadding = true
        }

        // Restore original status bar color
        act.window.statusBarColor = savedStatusBarColor

        // Restore original orientation
        act.requestedOrientation = savedOrientation

        // Clear KEEP_SCREEN_ON flag
        act.window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    /**
     * Called from the composable each time camera fullscreen changes; true saves the orientation
     * and hides the bars, false reverses that and returns to the normal dashboard chrome.
     */
    private fun applyCameraFullscreenChrome(
        act: Activity,
        isFullscreen: Boolean
    ) {
        if (isFullscreen) {
            // Saved before forcing landscape so the false branch and onDestroyView can return to
            // it.
            savedOrientation = act.requestedOrientation
            act.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
            // Keeps the display awake while the fullscreen camera is shown; both the false branch
            // and onDestroyView clear the flag.
            act.window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)

            WindowCompat.setDecorFitsSystemWindows(act.window, false)
            WindowCompat.getInsetsController(act.window, act.window.decorView).apply {
                // With this behavior, a swipe reveals the hidden bars only temporarily, and they
                // hide again on their own.
                systemBarsBehavior =
                    WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
                hide(WindowInsetsCompat.Type.systemBars())
                hide(WindowInsetsCompat.Type.navigationBars())
                hide(WindowInsetsCompat.Type.statusBars())
            }
            act.window.statusBarColor = Color.TRANSPARENT
        } else {
            // Restoring the saved value instead of forcing portrait returns the activity to
            // whatever orientation it had before fullscreen began.
            act.requestedOrientation = savedOrientation
            act.window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)

            WindowCompat.getInsetsController(act.window, act.window.decorView).apply {
                show(WindowInsetsCompat.Type.systemBars())
                systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_DEFAULT
            }

            // Rather than restoring a saved color, exiting falls back to the dashboard chrome,
            // which itself keeps the status bar transparent and the window edge-to-edge.
            applyDashboardChrome(act)
        }
    }

    /**
     * Changes only visibility, padding, clipping and listeners, so repeated calls from
     * onCreateView, onResume and the fullscreen exit leave the same result. Every view lookup is
     * null-tolerant, so a host without these ids is skipped.
     */
    private fun applyDashboardChrome(act: Activity) {
        (act as? RootNavigationListener)?.showToolBar(false)
        (act as? RootNavigationListener)?.showBottomMenu(false)

        // Lets content draw behind the system bars; onDestroyView sets this back to true.
        WindowCompat.setDecorFitsSystemWindows(act.window, false)

        act.findViewById<View>(R.id.root_container_coordinator_layout)?.apply {
            fitsSystemWindows = false
            // Clears any padding left from earlier insets so the Compose content starts at the
            // window edge.
            setPadding(0, 0, 0, 0)
        }

        act.findViewById<View>(R.id.root_container_bottom_navigation_container)?.apply {
            visibility = View.GONE
            // Detaching the insets listeners stops these bottom navigation views from reacting to
            // insets while the dashboard runs.
            ViewCompat.setOnApplyWindowInsetsListener(this, null)
        }
        act.findViewById<View>(R.id.root_container_bottom_navigation_view)?.let {
            ViewCompat.setOnApplyWindowInsetsListener(it, null)
        }

        (act.findViewById<View>(R.id.root_container_content_frame) as? ViewGroup)?.apply {
            // Without clipping, content may draw outside the frame's bounds and padding, under the
            // transparent bars; onDestroyView turns both back on.
            clipChildren = false
            clipToPadding = false
        }

        act.window.statusBarColor = Color.TRANSPARENT
    }
}
