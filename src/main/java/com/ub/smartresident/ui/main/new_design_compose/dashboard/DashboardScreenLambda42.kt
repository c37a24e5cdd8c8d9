/*
 * Packages one call of dashboardScreenContent42 as a (Composer?, Int) -> Unit object. It holds
 * every view model, navigation listener, callback, modifier and integer argument, so the screen
 * can be drawn again with the same inputs. Callers build it once with all values and later call
 * invoke with a composer. Nothing is rebuilt or re-read between calls, so each call passes the
 * exact objects held at construction.
 */
package com.ub.smartresident.ui.main.new_design_compose.dashboard

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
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

/** Re-invokes the dashboard screen with the captured arguments on recomposition. */
class DashboardScreenLambda42(
    private val dashboardViewModel: DashboardViewModel,
    private val cameraDetailViewModel: CameraDetailViewModel,
    private val newsDetailViewModel: NewsDetailViewModel,
    private val downloadClipViewModel: DownloadClipViewModel,
    private val callSettingsViewModel: CallSettingsViewModel,
    private val guestSettingsViewModel: GuestSettingsViewModel,
    private val passListViewModel: PassListViewModel,
    private val bleSettingsViewModel: BleSettingsViewModel,
    private val bidListViewModel: BidListViewModel,
    private val bidCreateViewModel: BidCreateViewModel,
    private val bidReadViewModel: BidReadViewModel,
    private val bidEditViewModel: BidEditViewModel,
    private val fragmentManager: FragmentManager,
    private val rootNavigationListener: RootNavigationListener,
    private val newsCallback: (String) -> Unit,
    private val content: @Composable () -> Unit,
    private val onSelect: (Int) -> Unit,
    private val onChange: (Int) -> Unit,
    private val onBack: () -> Unit,
    private val onRefresh: () -> Unit,
    private val onOpenBle: () -> Unit,
    private val onOpenGuest: () -> Unit,
    private val onOpenCall: () -> Unit,
    private val onOpenPass: () -> Unit,
    private val onOpenNews: () -> Unit,
    private val onOpenDownload: () -> Unit,
    private val onInitBle: (String, String, Boolean) -> Unit,
    private val modifier: Modifier,
    private val index: Int,
    private val count: Int,
    private val flag: Int,
    private val mask: Int,
) : Function2<Composer?, Int, Unit> {
    // The composer and changed are the only inputs that vary per call, and changed is passed on as
    // judgeCount. The four trailing integers index, count, flag and mask are forwarded unchanged
    // beside them. This class neither reads nor combines any of them, so what they mean is decided
    // entirely by dashboardScreenContent42.
    override fun invoke(
        composer: Composer?,
        changed: Int,
    ) {
        // Arguments are matched by name, so reordering fields is harmless. Parameters that share a
        // type still have to stay paired with the right names, such as the many () -> Unit
        // callbacks or the Int values. A line mapping onOpenGuest = onOpenCall, or flag = mask,
        // would still compile and quietly send actions or values to the wrong place. onInitBle
        // takes the same key, config and handsFree triple that the BLE and dashboard side-effect
        // collectors in this package pass to their own onInitBle.
        dashboardScreenContent42(
            dashboardViewModel = dashboardViewModel,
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
            fragmentManager = fragmentManager,
            rootNavigationListener = rootNavigationListener,
            newsCallback = newsCallback,
            content = content,
            onSelect = onSelect,
            onChange = onChange,
            onBack = onBack,
            onRefresh = onRefresh,
            onOpenBle = onOpenBle,
            onOpenGuest = onOpenGuest,
            onOpenCall = onOpenCall,
            onOpenPass = onOpenPass,
            onOpenNews = onOpenNews,
            onOpenDownload = onOpenDownload,
            onInitBle = onInitBle,
            modifier = modifier,
            index = index,
            count = count,
            flag = flag,
            mask = mask,
            composer = composer,
            judgeCount = changed,
        )
    }
}
