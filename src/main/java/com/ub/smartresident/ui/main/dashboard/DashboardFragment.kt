/*
 * Runs the resident's home dashboard screen: it renders view-model items in a RecyclerView, reacts
 * to view-model states and one-off actions, and shows door-opening results, permission prompts and
 * connectivity hints. Data flows one way: initView, swipes, network changes and onResume send
 * DashboardUiEvent values to the view model; it answers through handleState, which throttles and
 * deduplicates list updates before processItemsForDisplay fills in fragment-owned views and hands
 * the list to the adapter. One-off DashboardAction values reach performAction, which opens
 * dialogs, screens, activities or web links. The door observer and navigation listener are bound
 * to the view and attach lifecycles and released in onDestroyView and onDetach.
 */
package com.ub.smartresident.ui.main.dashboard

import android.Manifest
import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.widget.Toast

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContract
import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.net.toUri
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager

import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding

import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.ub.smartresident.R
import com.ub.smartresident.core.utils.VibratorUtils
import com.ub.smartresident.databinding.FragmentDashboardBinding
import com.ub.smartresident.models.ToolbarSettings
import com.ub.smartresident.ui.chains.billNew.BillPayHolderFragment
import com.ub.smartresident.ui.chains.billNew.fragments.billGosuslugi.BillGosuslugiData
import com.ub.smartresident.ui.chains.billNew.fragments.billGosuslugi.BillGosuslugiFragment
import com.ub.smartresident.ui.chains.chat.ChatFragment
import com.ub.smartresident.ui.chains.news.adapter.DashboardNewsAdapter
import com.ub.smartresident.ui.chains.news.newsInfo.NewsInfoFragment
import com.ub.smartresident.ui.chains.news.newsList.NewsListFragment
import com.ub.smartresident.ui.chains.onboarding.OnboardingFragment
import com.ub.smartresident.ui.chains.search.flat.SearchFlatFragment
import com.ub.smartresident.ui.main.AllIntercoms.AllIntercomsFragment
import com.ub.smartresident.ui.main.allcameras.AllCamerasFragment
import com.ub.smartresident.ui.main.bidNew.fragments.create.BidCreateFragment
import com.ub.smartresident.ui.main.counters.CountersFragment
import com.ub.smartresident.ui.main.dashboard.adapter.DashboardAdapter
import com.ub.smartresident.ui.main.dashboard.adapter.DoorOpenProgressController
import com.ub.smartresident.ui.main.dashboard.data.DashboardFavoriteContainerData
import com.ub.smartresident.ui.main.dashboard.data.DashboardNewsData
import com.ub.smartresident.ui.main.dashboard.dialogs.AddPhoneNumberDialog
import com.ub.smartresident.ui.main.dashboard.dialogs.ServiceBlockedDialog
import com.ub.smartresident.ui.main.dashboard.dialogs.countersNotConnected.CountersNotConnectedArgument
import com.ub.smartresident.ui.main.dashboard.dialogs.countersNotConnected.CountersNotConnectedDialog
import com.ub.smartresident.ui.main.dashboard.domain.DashboardAction
import com.ub.smartresident.ui.main.dashboard.domain.DashboardUiEvent
import com.ub.smartresident.ui.main.dashboard.domain.DashboardUiState
import com.ub.smartresident.ui.main.esmart.EsmartFragment
import com.ub.smartresident.ui.main.intercomNew.IntercomHolderFragment
import com.ub.smartresident.ui.main.more.fragments.autoOpen.AutoOpenFragment
import com.ub.smartresident.ui.main.mainSettings.data.MainSettingsData
import com.ub.smartresident.ui.main.root.RootContainerActivity
import com.ub.smartresident.ui.main.root.RootNavigationListener
import com.ub.smartresident.ui.start.updateApp.UpdateApp
import com.ub.smartresident.utils.getLocalizedFullDate

import dagger.hilt.android.AndroidEntryPoint

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import ru.telvolin.design.MTSSnackbar
import ru.telvolin.design.MTSToast
import ru.telvolin.lib.base.presentation.adapters.IItemType
import ru.telvolin.lib.base.presentation.mvvm.EventsDelegate
import ru.telvolin.lib.base.presentation.mvvm.SingleAction
import ru.telvolin.lib.base.presentation.mvvm.UiState
import ru.telvolin.lib.base.presentation.utils.BaseArgument
import ru.telvolin.lib.base.presentation.view.BaseBottomSheetDialogFragment
import ru.telvolin.lib.base.presentation.view.BaseDialogFragment
import ru.telvolin.lib.base.presentation.view.BaseFragment
import ru.telvolin.paysdkuikit.ext.hide
import ru.telvolin.paysdkuikit.ext.show
import ru.telvolin.vdome.core.ui.base.XBaseView

/**
 * Hilt-injected fragment with no custom argument; navigation, dialogs and result launchers all
 * hang off this single instance, so state in the fields below lives as long as the fragment, not
 * the view.
 */
@AndroidEntryPoint
class DashboardFragment :
    Hilt_DashboardFragment<BaseArgument>(R.layout.fragment_dashboard) {

    /**
     * Set in onAttach only when the host activity implements RootNavigationListener, so every
     * navigation call below goes through a safe call and silently does nothing otherwise.
     */
    private var navigationListener: RootNavigationListener? = null
    override val viewModel: DashboardViewModel by viewModels()
    private val binding: FragmentDashboardBinding by viewBinding(CreateMethod.BIND)
    /**
     * Set once the add-phone dialog has been shown, so it is shown at most once per fragment
     * instance even after the dialog is dismissed and its tag disappears.
     */
    private var addPhoneDialogShowed: Boolean = false
    /**
     * Assigned in onAttach, so performAction must not launch access requests before the fragment
     * is attached.
     */
    private lateinit var accessRequestLauncher: ActivityResultLauncher<AccessResultContract.RequestType>

    // Поля для батчинга и фильтрации обновлений
    private var lastUpdateTime = 0L
    /**
     * Cooldown used by handleState: an accepted Update blocks further list updates for this many
     * milliseconds.
     */
    private val UPDATE_COOLDOWN_MS = 1000L // Минимальный интервал между обновлениями UI
    /**
     * Starts at 0; an empty list hashes to 1, so even a first empty list counts as a change and is
     * applied.
     */
    private var lastItemsHash = 0 // Для проверки изменений в списке элементов
    /**
     * Holds only the most recent throttled Update; a newer one replaces it, and the delayed retry
     * compares by identity to decide whether it still owns the pending slot.
     */
    private var pendingUpdate: UiState? = null

    /**
     * These flags live on the class, not the instance, so every DashboardFragment sees the same
     * values; they are read by the counters branch of performAction.
     */
    companion object {
        var isHouseConnected: Boolean = false
        var isCountersConnected: Boolean = true
    }

    /**
     * Created lazily so viewModel is available; item clicks travel through EventsDelegate straight
     * into viewModel.handleEvent.
     */
    override val adapter: DashboardAdapter by lazy {
        DashboardAdapter(
            EventsDelegate(viewModel::handleEvent)
        ).apply {
            // Must be set before the adapter is attached in initRecyclerView, because RecyclerView
            // refuses to change stable-id mode while the adapter has registered observers.
            setHasStableIds(true)
        }
    }

    /**
     * Shared by every news item: optimizeItemsForDisplay copies it into each DashboardNewsData,
     * and clicks with a null news item are ignored.
     */
    internal val newsAdapter = DashboardNewsAdapter { news ->
        news?.let { viewModel.handleEvent(DashboardUiEvent.ShowNewsClicked(it)) }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Safe cast: a host that does not implement the listener leaves navigation disabled
        // instead of crashing.
        navigationListener = context as? RootNavigationListener
        // Registered here, before the fragment is created, because result launchers must be
        // registered before the STARTED state; the callback receives
        // AccessResultContract.parseResult's Boolean.
        accessRequestLauncher = registerForActivityResult(AccessResultContract()) {
            // A success toast appears only for RESULT_OK and only while the view exists; a
            // cancelled request shows nothing.
            if (it) {
                view?.let { rootView ->
                    MTSToast
                        .Builder(rootView)
                        .success()
                        .message("Заявка создана")
                        .build()
                        .show()
                }
            }
        }
    }

    /**
     * Without an active network or its capabilities, this returns false. The result is true only
     * when the network has NET_CAPABILITY_INTERNET, is validated and is not a captive portal.
     */
    fun hasInternet(context: Context): Boolean {
        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetwork = cm.activeNetwork ?: return false
        val caps = cm.getNetworkCapabilities(activeNetwork) ?: return false

        val hasInternetCapability = caps.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        val isValidated = caps.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        val notCaptivePortal = !caps.hasCapability(NetworkCapabilities.NET_CAPABILITY_CAPTIVE_PORTAL) &&
                caps.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        return hasInternetCapability && isValidated && notCaptivePortal
    }

    /**
     * Kept as one stored lambda so the same reference can be passed to addObserver and
     * removeObserver; a fresh lambda would not match the one registered. The first argument is
     * ignored, and null or any other result falls into the empty else branch.
     */
    private val doorCompletionObserver: (String, DoorOpenProgressController.DoorCompletionResult?) -> Unit =
        { _, result ->
            when (result) {
                // Each outcome shows a toast whose message is the current date and time and whose
                // title names the outcome; the view check skips toasts that arrive while no view
                // exists.
                DoorOpenProgressController.DoorCompletionResult.OPENED -> {
                    if (view != null) {
                        MTSToast.SuccessToastBuilder(requireView())
                            .apply {
                                message(getLocalizedFullDate(System.currentTimeMillis()))
                                title(getString(R.string.opened_door_title))
                            }
                            .build()
                            .show()
                    }
                }

                DoorOpenProgressController.DoorCompletionResult.FAILED -> {
                    if (view != null) {
                        MTSToast.WarningToastBuilder(requireView())
                            .apply {
                                warning()
                                message(getLocalizedFullDate(System.currentTimeMillis()))
                                title(getString(R.string.dashboard_open_door_fail))
                            }
                            .build()
                            .show()
                    }
                }

                DoorOpenProgressController.DoorCompletionResult.TIMEOUT -> {
                    if (view != null) {
                        MTSToast.WarningToastBuilder(requireView())
                            .apply {
                                warning()
                                message(getLocalizedFullDate(System.currentTimeMillis()))
                                title(getString(R.string.dashboard_open_door_timeout))
                            }
                            .build()
                            .show()
                    }
                }

                else -> {}
            }
        }

    /**
     * Removes the observer added in initView before the view goes away, so each view lifetime
     * registers and unregisters exactly once and the observer never touches a destroyed view.
     */
    override fun onDestroyView() {
        // Удаляем подписку
        DoorOpenProgressController.removeObserver(doorCompletionObserver)
        super.onDestroyView()
    }

    /**
     * Drops the activity reference taken in onAttach so the detached fragment does not keep the
     * host alive.
     */
    override fun onDetach() {
        navigationListener = null
        super.onDetach()
    }

    /**
     * Called per view creation: subscribes to door results, wires the list and swipe listener,
     * sets the offline label, then asks the view model for its first Update.
     */
    override fun initView() {
        // Подписаться на события завершения открытия дверей
        DoorOpenProgressController.addObserver(doorCompletionObserver)

        viewModel.feature.context = activity
        initRecyclerView()
        initListeners()

        // tvVpn is shown while there is no validated network with internet access.
        // onNetworkStateChanged keeps it current afterwards.
        if (hasInternet(requireContext()))
            binding.tvVpn.visibility = View.GONE
        else
            binding.tvVpn.visibility = View.VISIBLE

        // Sent last so that any state arriving in response finds the adapter and listeners already
        // in place.
        viewModel.handleEvent(DashboardUiEvent.Update)
    }

    private fun initRecyclerView() {
        with(binding.rvDashboard) {
            layoutManager = LinearLayoutManager(context)
            adapter = this@DashboardFragment.adapter
            // Keeps up to 20 off-screen item views ready for reuse without rebinding.
            setItemViewCacheSize(20)
            // Tells RecyclerView that adapter content changes do not resize the list itself, so it
            // can skip a full layout pass on updates.
            setHasFixedSize(true)
            isDrawingCacheEnabled = true
            drawingCacheQuality = View.DRAWING_CACHE_QUALITY_HIGH
        }
    }

    private fun initListeners() {
        // Clears the spinner at once; loading is then shown through setProgressBarVisibility when
        // the view model emits Loading.
        binding.swlDashboard.setOnRefreshListener {
            binding.swlDashboard.isRefreshing = false
            viewModel.handleEvent(DashboardUiEvent.RefreshLayoutSwiped)
            VibratorUtils(requireContext()).vibrate(400)
        }
    }

    /**
     * The cast is unchecked, so hosting this fragment in any other activity throws
     * ClassCastException here and in onResume.
     */
    override fun onPause() {
        super.onPause()
        (requireActivity() as RootContainerActivity).setTnpsVisible(false)
    }

    /**
     * Every resume restores the toolbar and bottom menu, re-checks permissions and refreshes the
     * basket.
     */
    override fun onResume() {
        super.onResume()
        (requireActivity() as RootContainerActivity).setTnpsVisible(true)
        // Configures the toolbar for the main page before showing it.
        navigationListener?.updateToolBar(ToolbarSettings(true, false, R.string.main_page))
        navigationListener?.let {
            it.showBottomMenu(true)
            it.showToolBar(true)
        }
        // The microphone check comes first; the notification prompt is an else branch, so at most
        // one snackbar appears per resume, and only once the microphone is granted.
        if (
            requireContext().checkCallingOrSelfPermission(
                Manifest.permission.RECORD_AUDIO
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            // Anchored to the list and lifted by a bottom margin of 120.
            MTSSnackbar.WarningSnackbarBuilder(binding.rvDashboard)
                .message("Для корректной работы звонков, необходим доступ к микрофону")
                .buttonText("В настройки")
                .marginBottom(120)
                .buttonClickListener {
                    // Opens this app's own details page in system settings, identified by a
                    // package URI, where the user can grant the permission.
                    val i = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
                        data = Uri.fromParts("package", requireContext().packageName, null)
                    }
                    startActivity(i)
                }
                .build()
                .show()
        } else if (
            requireContext().checkCallingOrSelfPermission(
                Manifest.permission.POST_NOTIFICATIONS
            ) != PackageManager.PERMISSION_GRANTED
            && Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
        ) {
            // POST_NOTIFICATIONS exists only from API 33, which is why the SDK check is part of
            // the condition.
            MTSSnackbar.WarningSnackbarBuilder(binding.rvDashboard)
                .message("Для корректной работы звонков, необходим доступ к уведомлениям")
                .buttonText("В настройки")
                .marginBottom(120)
                .buttonClickListener {
                    val i = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
                        data = Uri.fromParts("package", requireContext().packageName, null)
                    }
                    startActivity(i)
                }
                .build()
                .show()
        }
        // Sent on every resume, not only the first, so the basket state is refreshed after
        // returning from other screens.
        viewModel.handleEvent(DashboardUiEvent.UpdateBasket)
    }

    /**
     * Only a regained connection triggers a full Update; losing it just shows the offline label
     * without touching the list.
     */
    override fun onNetworkStateChanged(isConnected: Boolean) {
        super.onNetworkStateChanged(isConnected)
        if (isConnected) {
            viewModel.handleEvent(DashboardUiEvent.Update)
            binding.tvVpn.visibility = View.GONE
        } else {
            binding.tvVpn.visibility = View.VISIBLE
        }
    }

    // Оптимизированный метод handleState с дедупликацией
    override fun handleState(state: UiState) {
        // Update goes through throttling and deduplication; the remaining states drive the global
        // progress bar and the door-opening progress window directly.
        when (state) {
            is DashboardUiState.Update -> {
                // Проверяем cooldown и изменения в списке
                val currentTime = System.currentTimeMillis()
                // An Update arriving less than 1000 ms after the last accepted one is deferred
                // until the cooldown ends. Only the latest deferred state is applied then.
                if (currentTime - lastUpdateTime < UPDATE_COOLDOWN_MS) {
                    // Example: last accepted at 10 000 ms, new Update at 10 300: the difference is
                    // 300, so this waits 700 ms. If another arrives at 10 600 it replaces
                    // pendingUpdate; the first retry then fails its identity check, and the second
                    // waits 400 ms, so both would fire around 11 000 and only the newest is
                    // applied.
                    pendingUpdate = state
                    // Tied to the view lifecycle, so a pending retry is cancelled if the view is
                    // destroyed during the delay.
                    viewLifecycleOwner.lifecycleScope.launch {
                        delay(UPDATE_COOLDOWN_MS - (currentTime - lastUpdateTime))
                        // The retry re-enters handleState; by then the cooldown has elapsed, so it
                        // reaches the hash check instead of deferring again.
                        if (pendingUpdate === state) handleState(state)
                    }
                    return // Пропускаем слишком частые обновления
                }
                // A state that passes the cooldown clears any older deferred one, so a later retry
                // for that older state finds no match and does nothing.
                pendingUpdate = null
                
                // List hashCode combines element hash codes, so an equal list of equal items is
                // treated as unchanged even when it is a new object.
                val newItemsHash = state.items.hashCode()
                // An unchanged list returns before lastUpdateTime is touched, so duplicates do not
                // extend the cooldown.
                if (newItemsHash == lastItemsHash) {
                    return // Пропускаем если список не изменился
                }
                
                lastItemsHash = newItemsHash
                // Only applied updates start a new cooldown window.
                lastUpdateTime = currentTime
                
                // Асинхронная обработка элементов в фоновом потоке
                processItemsForDisplay(state.items)
            }
            // Both progress states go through the host activity; see setProgressBarVisibility for
            // hosts without that support.
            DashboardUiState.LoadComplete -> setProgressBarVisibility(false)
            DashboardUiState.Loading -> setProgressBarVisibility(true)
            // Shows the same progressWindow that optimizeItemsForDisplay puts into the camera
            // items.
            DashboardUiState.ShowProgressOpenDoor -> {
                binding.progressWindow.show()
            }

            DashboardUiState.HideProgressOpenDoor -> {
                binding.progressWindow.hide()
            }

            is DashboardUiState.ShowProgressOpen -> {
                // Passes the progress value from the state unchanged to the door progress view.
                binding.progressDoor.setProgress(state.progress)
            }
        }
    }

    // Метод для асинхронной обработки элементов
    private fun processItemsForDisplay(items: List<IItemType>) {
        // Runs on the view's lifecycle scope, so the work is cancelled with the view; preparation
        // happens off the main thread.
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Default) {
            // Подготавливаем элементы к отображению в фоне
            val optimizedItems = optimizeItemsForDisplay(items)
            
            // Переключаемся на main поток только для UI операций
            withContext(Dispatchers.Main) {
                // Only the adapter update runs on Main, since RecyclerView adapters must be
                // changed on the UI thread.
                adapter.itemRange(optimizedItems)
            }
        }
    }

    // Подставляет в элементы адаптер новостей и окно прогресса открытия двери
    private suspend fun optimizeItemsForDisplay(items: List<IItemType>): List<IItemType> = 
        withContext(Dispatchers.Default) {
            // Mapping keeps list size and order; only two item types are rebuilt with
            // fragment-owned objects and all others pass through unchanged.
            items.map { item ->
                when (item) {
                    is DashboardNewsData -> {
                        // Подставляем адаптер новостей
                        item.copy(newsAdapter)
                    }
                    is DashboardFavoriteContainerData -> {
                        // Подставляем окно прогресса в элементы камер
                        val optimizedCameras = item.cameraList.map { camera ->
                            if (camera is MainSettingsData) {
                                // Only MainSettingsData cameras get the progress window; other
                                // camera entries are kept as they are.
                                camera.copy(view = binding.progressWindow)
                            } else {
                                camera
                            }
                        }
                        item.copy(cameraList = optimizedCameras)
                    }
                    else -> item
                }
            }
        }

    /**
     * A host activity that is not an XBaseView makes this a no-op, so no progress is shown at all.
     */
    private fun setProgressBarVisibility(isVisible: Boolean) {
        (requireActivity() as? XBaseView)?.showProgress(isVisible)
    }

    /**
     * Any status other than SUCCESS, such as missing, disabled or out-of-date services, counts as
     * unavailable.
     */
    private fun isGooglePlayServicesAvailable(context: Context): Boolean {
        val googleApiAvailability = GoogleApiAvailability.getInstance()
        val status = googleApiAvailability.isGooglePlayServicesAvailable(context)
        return status == ConnectionResult.SUCCESS
    }

    /**
     * Handles one-off view-model actions; most dialogs are guarded by a tag lookup so repeated
     * actions do not stack duplicate dialogs.
     */
    override fun performAction(action: SingleAction) {
        when (action) {
            is DashboardAction.ShowUpdateApp -> {
                // The dialog class name doubles as the fragment tag, which the lookup above
                // depends on.
                if (childFragmentManager.findFragmentByTag(UpdateApp::class.java.name) == null) {
                    BaseBottomSheetDialogFragment.newInstance(UpdateApp())
                        .show(childFragmentManager, UpdateApp::class.java.name)
                }
            }

            is DashboardAction.ShowRateApp -> {
                // Builds a support-info text from profile and flat data; every missing value
                // becomes an empty string so the format call always gets all its arguments.
                if (childFragmentManager.findFragmentByTag(DialogRateApp::class.java.name) == null) {
                    val residentName = action.profile?.name ?: ""
                    val company = action.residentFlatItem?.company?.name ?: ""
                    val address = action.residentFlatItem?.house?.address ?: ""
                    val phone = action.profile?.phone ?: ""
                    val residentType = action.descriptionResponse?.list?.firstOrNull()?.name ?: ""
                    val mc = action.residentFlatItem?.house?.address ?: ""
                    val androidVersion = Build.VERSION.RELEASE
                    val manufacturer = Build.MANUFACTURER
                    val model = Build.MODEL
                    val brand = Build.BRAND
                    // The operating-system label depends on whether Google Play services are
                    // available, not on the device brand fields read above.
                    val os = if (isGooglePlayServicesAvailable(requireContext())) "Android" else "HarmonyOs"
                    val info = getString(
                        R.string.email_support_info_text,
                        residentName,
                        company,
                        address,
                        phone,
                        residentType,
                        mc,
                        androidVersion,
                        "3.0.3",
                        manufacturer,
                        model,
                        brand,
                        os,
                    )
                    // Guards against a detached fragment, since the dialog needs a valid child
                    // fragment manager.
                    if (context != null) {
                        DialogRateApp(
                            arrayOf(
                                getString(R.string.email_support),
                                getString(R.string.email_support_additional)
                            ),
                            "Обратная связь о приложении VDome",
                            info,
                            action.onSuccess,
                            action.onClose,
                        ).show(childFragmentManager, DialogRateApp::class.java.name)
                    }
                }
            }

            is DashboardAction.ShowAddContacts -> {
                // Runs 2000 ms later on the main looper, so the fragment may have changed state by
                // then; the try block covers that window.
                Handler(Looper.getMainLooper()).postDelayed({
                    try {
                        if (childFragmentManager.findFragmentByTag(AddPhoneNumberDialog::class.java.name) == null
                            && !addPhoneDialogShowed
                        ) {
                            // Set before the dialog is created, so this branch runs at most once
                            // for the fragment instance.
                            addPhoneDialogShowed = true
                            if (context != null) {
                                AddPhoneNumberDialog(action.blockShow, action.nextShow)
                                    .show(
                                        childFragmentManager,
                                        AddPhoneNumberDialog::class.java.name
                                    )
                            }
                        }
                    } catch (e: Exception) {
                    }
                }, 2000)
            }

            is DashboardAction.ShowOnboarding -> {
                navigationListener?.navigateToDirect(OnboardingFragment.newInstance())
            }

            is DashboardAction.ShowSearchFlatScreen -> {
                navigationListener?.navigateToDirect(SearchFlatFragment.newInstance(action.searchFlatData))
            }

            is DashboardAction.ShowCountersScreen -> {
                // Reads the shared companion flag; when counters are not connected, a bottom sheet
                // receives isHouseConnected instead of opening the counters screen.
                if (!isCountersConnected) {
                    if (childFragmentManager.findFragmentByTag(CountersNotConnectedDialog::class.java.name) == null)
                        // Tag lookup keeps only one such sheet visible at a time.
                        BaseBottomSheetDialogFragment.newInstance(
                            CountersNotConnectedDialog(),
                            CountersNotConnectedArgument(isHouseConnected)
                        ).show(childFragmentManager, CountersNotConnectedDialog::class.java.name)
                } else {
                    navigationListener?.navigateToDirect(CountersFragment())
                }
            }

            is DashboardAction.ShowBidCreateScreen -> {
                // Unlike the other dialogs, this one lives in the parent fragment manager and uses
                // the simple class name as its tag, so the lookup must use the same manager and
                // tag.
                if (parentFragmentManager.findFragmentByTag(BidCreateFragment::class.simpleName) == null) {
                    BaseDialogFragment.newInstance(BidCreateFragment(), null)
                        .show(parentFragmentManager, BidCreateFragment::class.simpleName)
                }
            }

            is DashboardAction.ShowBillScreen -> {
                // With showMeters the bill holder opens with the dashboard bill data; otherwise a
                // screen opens with a URL taken from string resources.
                if (action.showMeters)
                    navigationListener?.replaceToDirect(
                        BaseFragment.newInstance(
                            BillPayHolderFragment(),
                            action.billDashboardData
                        )
                    )
                else
                    navigationListener?.replaceToDirect(
                        BillGosuslugiFragment.newInstance(
                            BillGosuslugiData(requireContext().getString(R.string.url_gosuslugi))
                        )
                    )
            }

            is DashboardAction.ShowIntercomScreen -> {
                navigationListener?.replaceToDirect(
                    BaseFragment.newInstance(
                        IntercomHolderFragment(),
                        action.arg
                    )
                )
            }

            is DashboardAction.ShowBlockedIntercom -> {
                // Both blocked-service dialogs share one tag, so while either is shown, neither
                // can be opened again.
                if (childFragmentManager.findFragmentByTag(ServiceBlockedDialog::class.java.name) == null)
                    ServiceBlockedDialog.newInstance(
                        R.string.dashboard_service_blocked_title,
                        R.string.dashboard_service_blocked_message_video
                    )
                        .show(childFragmentManager, ServiceBlockedDialog::class.java.name)
            }

            is DashboardAction.ShowBlockedDoors -> {
                if (childFragmentManager.findFragmentByTag(ServiceBlockedDialog::class.java.name) == null)
                    ServiceBlockedDialog.newInstance(
                        R.string.dashboard_service_blocked_title,
                        R.string.dashboard_service_blocked_message_intercom
                    )
                        .show(childFragmentManager, ServiceBlockedDialog::class.java.name)
            }

            is DashboardAction.ShowOpenedDoorDialog -> {
                // Same toast as the OPENED branch of doorCompletionObserver, but uses requireView
                // without a null check, so it assumes the view exists.
                MTSToast.SuccessToastBuilder(requireView())
                    .apply {
                        message(getLocalizedFullDate(System.currentTimeMillis()))
                        title(getString(R.string.opened_door_title))
                    }
                    .build()
                    .show()
            }

            is DashboardAction.OpenWebLink -> {
                // The action carries a string resource id that holds the URL, resolved here before
                // opening.
                val url = getString(action.urlRes)
                openWebLink(url)
            }

            is DashboardAction.ShowNewsListScreen -> {
                navigationListener?.navigateToDirect(NewsListFragment.newInstance(action.newsListData))
            }

            is DashboardAction.ShowEsmart -> {
                navigationListener?.navigateToDirect(EsmartFragment())
            }

            is DashboardAction.ShowNewsScreen -> {
                navigationListener?.navigateToDirect(NewsInfoFragment.newInstance(action.newsInfoData))
            }

            is DashboardAction.ShowContactsYKScreen -> {
                navigationListener?.navigateTo(5)
            }

            is DashboardAction.ShowChatScreen -> {
                navigationListener?.navigateToDirect(ChatFragment.newInstance(action.chatData))
            }

            is DashboardAction.ShowCamerasListScreen -> {
                navigationListener?.navigateToDirect(
                    BaseFragment.newInstance(
                        AllCamerasFragment(),
                        action.camerasList
                    )
                )
            }

            is DashboardAction.ShowIntercomListScreen -> {
                navigationListener?.navigateToDirect(
                    BaseFragment.newInstance(
                        AllIntercomsFragment(),
                        action.intercomList
                    )
                )
            }

            is DashboardAction.ShowElevatorsListScreen -> {
                navigationListener?.navigateToDirect(
                    BaseFragment.newInstance(
                        AllIntercomsFragment(),
                        action.intercomList
                    )
                )
            }

            is DashboardAction.ShowAutoOpenFragment -> {
                navigationListener?.navigateToDirect(BaseFragment.newInstance(AutoOpenFragment()))
            }

            is DashboardAction.ShowMarketPlace -> {
                // The three marketplace actions start activities whose intents are built by
                // MarketplaceActivity, from the fragment's context.
                requireContext().startActivity(
                    MarketplaceActivity.buildCatalogIntent(requireContext())
                )
            }

            is DashboardAction.ShowBasket -> {
                requireContext().startActivity(
                    MarketplaceActivity.buildBasketIntent(requireContext())
                )
            }

            is DashboardAction.ShowOrders -> {
                requireContext().startActivity(
                    MarketplaceActivity.buildOrdersIntent(requireContext())
                )
            }

            is DashboardAction.ShowIndividualAccessRequest -> {
                // Results come back to the callback registered in onAttach, which shows a toast on
                // success.
                accessRequestLauncher.launch(AccessResultContract.RequestType.Individual)
            }

            is DashboardAction.ShowVehicleAccessRequest -> {
                accessRequestLauncher.launch(AccessResultContract.RequestType.Vehicle)
            }

            is DashboardAction.ShowToast -> {
                // Warning toast titled with the action's string resource, using the current date
                // and time as its message.
                MTSToast.WarningToastBuilder(requireView())
                    .apply {
                        warning()
                        message(getLocalizedFullDate(System.currentTimeMillis()))
                        title(getString(action.textRes))
                    }
                    .build()
                    .show()
            }
        }
    }

    /**
     * Opens the URL in a Custom Tab, preferring the browser package tested below when it supports
     * the Custom Tabs service.
     */
    private fun openWebLink(url: String) {
        val uri = url.toUri()
        // Collects the packages of every activity that can handle ACTION_VIEW for this URI.
        val packageNames = requireActivity().packageManager.queryIntentActivities(
            Intent(Intent.ACTION_VIEW, uri), 0
        ).map { it.activityInfo.packageName }

        // Keeps only the packages that also expose a Custom Tabs service, tested by resolving a
        // service intent pinned to each package.
        val chromeCustomTabsPackagesNames = packageNames.filter { packageName ->
            Intent().run {
                action = "android.support.customtabs.action.CustomTabsService"
                `package` = packageName
                requireActivity().packageManager.resolveService(this, 0) != null
            }
        }

        val customTabsIntent = CustomTabsIntent.Builder().build()

        // When that package is not in the list, the intent stays unpinned and the system picks the
        // handler.
        if (chromeCustomTabsPackagesNames.contains("com.android.chrome"))
            customTabsIntent.intent.`package` = "com.android.chrome"

        // If no activity can handle the URI, the ActivityNotFoundException becomes a short failure
        // toast instead of a crash.
        try {
            customTabsIntent.launchUrl(requireActivity(), uri)
        } catch (e: ActivityNotFoundException) {
            Toast.makeText(context, R.string.action_failed, Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Maps a request kind to an access-request activity intent and turns its result code into a
     * Boolean for the launcher in onAttach.
     */
    class AccessResultContract : ActivityResultContract<AccessResultContract.RequestType, Boolean>() {
        sealed interface RequestType {
            object Individual : RequestType
            object Vehicle : RequestType
        }
        /**
         * The when is exhaustive over the sealed RequestType, so adding a kind forces a new branch
         * here.
         */
        override fun createIntent(context: Context, input: RequestType): Intent {
            return when (input) {
                RequestType.Individual ->
                    AccessRequestActivity.buildIndividualIntent(context)
                RequestType.Vehicle ->
                    AccessRequestActivity.buildVehicleIntent(context)
            }
        }

        /**
         * Only RESULT_OK counts as success; cancellation or any other code gives false, and the
         * result intent is ignored.
         */
        override fun parseResult(resultCode: Int, intent: Intent?): Boolean {
            return resultCode == Activity.RESULT_OK
        }
    }
}
