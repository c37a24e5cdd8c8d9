/*
 * Wraps one call of dashboardScreenContent41 as a (Composer?, Int) -> Unit object, so the same
 * dashboard content can be drawn again with identical inputs. The constructor captures every view
 * model, state holder, list, callback and index up front. invoke supplies only the composer and
 * the changed value. Nothing is recomputed here, so every captured field keeps the object it was
 * given when the instance was built.
 */
package com.ub.smartresident.ui.main.new_design_compose.dashboard

import androidx.compose.foundation.ScrollState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.State
import androidx.compose.ui.graphics.painter.Painter
import androidx.fragment.app.FragmentManager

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
import com.ub.smartresident.ui.main.root.RootNavigationListener

/** Re-invokes the dashboard content with the captured arguments on recomposition. */
class DashboardScreenLambda41(
    private val painter: Painter,
    private val newsDetailViewModel: NewsDetailViewModel,
    private val newsCallback: (String) -> Unit,
    private val content: @Composable () -> Unit,
    private val dashboardViewModel: DashboardViewModel,
    private val bidListViewModel: BidListViewModel,
    private val bidCreateViewModel: BidCreateViewModel,
    private val bidReadViewModel: BidReadViewModel,
    private val bidEditViewModel: BidEditViewModel,
    private val callSettingsViewModel: CallSettingsViewModel,
    private val passListViewModel: PassListViewModel,
    private val guestSettingsViewModel: GuestSettingsViewModel,
    private val bleSettingsViewModel: BleSettingsViewModel,
    private val downloadClipViewModel: DownloadClipViewModel,
    private val cameraDetailViewModel: CameraDetailViewModel,
    private val sideState: State<*>,
    private val uiState: State<DashboardState>,
    private val rootNavigationListener: RootNavigationListener,
    private val bids: List<*>,
    private val passes: List<*>,
    private val selectedTab: MutableIntState,
    private val scrollState: ScrollState,
    private val onRefresh: () -> Unit,
    private val onSelect: (Int) -> Unit,
    private val onOpenBid: () -> Unit,
    private val onOpenPass: () -> Unit,
    private val onOpenGuest: () -> Unit,
    private val onOpenBle: () -> Unit,
    private val onOpenCall: () -> Unit,
    private val fragmentManager: FragmentManager,
    private val selectedIndex: Int,
) : Function2<Composer?, Int, Unit> {
    // Each call forwards the captured fields by name, so field order here need not match the
    // callee's parameter order. composer and changed come from the caller of invoke and pass
    // straight through, with changed going under the name judgeCount. References are shared, not
    // copied. selectedTab is a MutableIntState, and uiState and sideState are State holders, so
    // the content reads their current values at each call. selectedIndex, by contrast, is a plain
    // Int fixed at construction.
    override fun invoke(
        composer: Composer?,
        changed: Int,
    ) {
        // Keep this argument list in step with dashboardScreenContent41: a parameter added there
        // can only receive a value from this object through a matching constructor field and a
        // line here. bids and passes are List<*> and sideState is State<*>, so their element types
        // are not checked at this point. They reach the content exactly as the caller supplied
        // them. The composer may be null and is passed on without a check.
        dashboardScreenContent41(
            painter = painter,
            newsDetailViewModel = newsDetailViewModel,
            newsCallback = newsCallback,
            content = content,
            dashboardViewModel = dashboardViewModel,
            bidListViewModel = bidListViewModel,
            bidCreateViewModel = bidCreateViewModel,
            bidReadViewModel = bidReadViewModel,
            bidEditViewModel = bidEditViewModel,
            callSettingsViewModel = callSettingsViewModel,
            passListViewModel = passListViewModel,
            guestSettingsViewModel = guestSettingsViewModel,
            bleSettingsViewModel = bleSettingsViewModel,
            downloadClipViewModel = downloadClipViewModel,
            cameraDetailViewModel = cameraDetailViewModel,
            sideState = sideState,
            uiState = uiState,
            rootNavigationListener = rootNavigationListener,
            bids = bids,
            passes = passes,
            selectedTab = selectedTab,
            scrollState = scrollState,
            onRefresh = onRefresh,
            onSelect = onSelect,
            onOpenBid = onOpenBid,
            onOpenPass = onOpenPass,
            onOpenGuest = onOpenGuest,
            onOpenBle = onOpenBle,
            onOpenCall = onOpenCall,
            fragmentManager = fragmentManager,
            selectedIndex = selectedIndex,
            composer = composer,
            judgeCount = changed,
        )
    }
}
