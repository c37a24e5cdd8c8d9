package com.ub.smartresident.ui.main.root

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.core.view.ViewCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import com.ub.smartresident.R
import com.ub.smartresident.backend.api.EventsApi
import com.ub.smartresident.databinding.ActivityRootContainerBinding
import com.ub.smartresident.repositories.LocalDataRepository
import com.ub.smartresident.backend.models.answer.BadgeCounters
import com.ub.smartresident.backend.models.answer.ResidentFlatItem
import com.ub.smartresident.models.ToolbarSettings
import com.ub.smartresident.models.push.PushData
import com.ub.smartresident.repositories.intercom.IntercomRepository
import com.ub.smartresident.ui.chains.company.CompanyData
import com.ub.smartresident.ui.chains.company.CompanyFragment
import com.ub.smartresident.ui.chains.emergencyServices.model.ServiceItem
import com.ub.smartresident.ui.chains.search.flat.SearchFlatData
import com.ub.smartresident.ui.chains.search.flat.SearchFlatFragment
import com.ub.smartresident.ui.main.bidNew.BidArgument
import com.ub.smartresident.ui.main.bidNew.BidFragment
import com.ub.smartresident.ui.main.counters.CountersArgument
import com.ub.smartresident.ui.main.counters.CountersFragment
import com.ub.smartresident.ui.main.events.EventsHolderFragment
import com.ub.smartresident.ui.main.moreNew.MoreArgument
import com.ub.smartresident.ui.main.moreNew.MoreFragment
import com.ub.smartresident.ui.main.new_design_compose.dashboard.DashboardScreenFragment
import com.ub.smartresident.ui.main.root.phone_menu.PhoneCustomMenuAdapter
import com.ub.smartresident.ui.main.root.select_flat_menu.FlatMenuItem
import com.ub.smartresident.ui.main.root.select_flat_menu.SelectFlatCustomMenu
import com.ub.smartresident.ui.main.root.select_flat_menu.SelectFlatCustomMenuAdapter
import com.ub.smartresident.ui.main.vote.VoteData
import com.ub.smartresident.ui.main.vote.VoteFragment
import com.ub.smartresident.utils.Utils
import com.ub.smartresident.utils.kotlin.extensions.removePushData
import com.ub.smartresident.utils.kotlin.extensions.takePushData
import com.ub.smartresident.utils.kotlin.powermenu.CustomMenuFactory
import com.ub.smartresident.utils.notifications.NotificationType
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch
import ru.dortavo.mtsquestionnaire.api.TnpsSdk
import ru.telvolin.lib.base.presentation.view.BaseFragment
import ru.telvolin.vdome.core.ui.base.RootPageConstants
import ru.telvolin.vdome.core.ui.base.XBackListener
import ru.telvolin.vdome.core.utils.kotlin.extensions.show
import ru.telvolin.vdome.core.utils.kotlin.extensions.showWithAnimation

/**
 * The main screen that the start flow opens after sign-in (M1 host).
 */
@AndroidEntryPoint
class RootContainerActivity : Hilt_RootContainerActivity(), RootContainerView, RootNavigationListener {

    @Inject
    lateinit var presenter: RootContainerPresenter

    @Inject
    lateinit var localRepository: LocalDataRepository

    @Inject
    lateinit var intercomRepository: IntercomRepository

    @Inject
    lateinit var eventsApi: EventsApi

    private val binding: ActivityRootContainerBinding by viewBinding(createMethod = CreateMethod.BIND)

    private val flatMenuAdapter = SelectFlatCustomMenuAdapter()

    private val flatMenu by lazy {
        SelectFlatCustomMenu().create(this, this, flatMenuAdapter).apply {
            // The entry with a null id is the add-a-flat item.
            setOnMenuItemClickListener { _, item ->
                if (item.id == null) presenter.onFlatSelectClicked(true) else presenter.onFlatItemSelected(item)
            }
        }
    }

    private val phoneMenu by lazy {
        CustomMenuFactory<ServiceItem>().create(this, this, PhoneCustomMenuAdapter()).apply {
            setOnMenuItemClickListener { _, item -> callPhone(item.value) }
        }
    }

    private var pushDataToOpen: PushData? = null

    private var tnpsShown = false

    override fun getLayoutResource(): Int = R.layout.activity_root_container

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setSupportActionBar(binding.rootContainerToolbar)
        supportActionBar?.title = ""
        binding.rootContainerToolbarLayoutSelectFlat.setOnClickListener { presenter.onFlatSelectClicked(false) }
        binding.phoneRoot.setOnClickListener { presenter.phoneClicked() }
        binding.rootContainerBottomNavigationView.setOnItemSelectedListener { navigateTo(it.order); true }
        if (savedInstanceState == null) {
            pushDataToOpen = intent.getParcelableExtra<RootContainerData>(ROOT_CONTAINER_DATA)?.pushData
        }
        // The saved flat, else the first, shows in the toolbar with its phones before any pick.
        presenter.setSelectedFlat()
        lifecycleScope.launch {
            // Collected only while started, so no fragment transaction runs after state is saved.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch { RootContainerEventsObserver(this@RootContainerActivity).observe() }
                RootContainerStateObserver(this@RootContainerActivity).observe()
            }
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)
    }

    override fun onResume() {
        super.onResume()
        presenter.onResume()
    }

    override fun onPause() {
        presenter.onPause()
        super.onPause()
    }

    override fun onResumeFragments() {
        super.onResumeFragments()
        // A push from the start intent or a later one is handled once; otherwise the first page
        // opens only while the content frame is empty.
        val pushData = pushDataToOpen ?: intent.takePushData()
        pushDataToOpen = null
        if (pushData != null) {
            intent.removePushData()
            presenter.workWithPushData(pushData)
        } else if (supportFragmentManager.findFragmentById(binding.rootContainerContentFrame.id) == null) {
            navigateTo(RootPageConstants.DASHBOARD_PAGE_INDEX)
        }
    }

    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

    override fun onBackPressed() {
        val activeFragment = supportFragmentManager.findFragmentById(binding.rootContainerContentFrame.id)
        if ((activeFragment as? XBackListener)?.onBackPressed() == true) return
        super.onBackPressed()
    }

    private fun pageFragment(screenIndex: Int, pushData: PushData?): Fragment? = when (screenIndex) {
        RootPageConstants.DASHBOARD_PAGE_INDEX -> DashboardScreenFragment()
        RootPageConstants.BID_PAGE_INDEX -> BaseFragment.newInstance(BidFragment(), BidArgument(pushData))
        RootPageConstants.COUNTERS_PAGE_INDEX -> BaseFragment.newInstance(
            CountersFragment(),
            CountersArgument(binding.rootContainerToolbarLayoutSelectFlatSubtitle.text.toString(), false)
        )
        RootPageConstants.VOTE_PAGE_INDEX -> VoteFragment.newInstance(VoteData(pushData))
        RootPageConstants.MORE_PAGE_INDEX -> BaseFragment.newInstance(MoreFragment(), MoreArgument(pushData))
        RootPageConstants.CONTACTS_INDEX -> CompanyFragment.newInstance(CompanyData(null))
        else -> null
    }

    private fun showPage(fragment: Fragment) {
        supportFragmentManager.beginTransaction()
            .replace(binding.rootContainerContentFrame.id, fragment)
            .commit()
    }

    override fun navigateTo(@RootNavigationListener.ScreenPageIndex screenIndex: Int) {
        pageFragment(screenIndex, null)?.let { showPage(it) }
    }

    override fun navigateWithPushData(screenIndex: Int, pushData: PushData?) {
        // An events push (index 3, the votes page's) opens the event journal, as the home's notifications button does.
        if (pushData?.type == NotificationType.EVENTS) return showPage(EventsHolderFragment())
        pageFragment(screenIndex, pushData)?.let { showPage(it) }
    }

    override fun navigateToDirect(fragment: Fragment) {
        supportFragmentManager.beginTransaction()
            .replace(binding.rootContainerContentFrame.id, fragment)
            // The timestamp keeps entry names apart when the same fragment class is pushed twice.
            .addToBackStack(fragment::class.java.simpleName + System.currentTimeMillis())
            .commit()
    }

    override fun replaceToDirect(fragment: Fragment) {
        showPage(fragment)
    }

    override fun navigateToDirectWithExitCurrent(fragment: Fragment) {
        supportFragmentManager.popBackStack()
        navigateToDirect(fragment)
    }

    override fun openBottomSheetFragment(bottomSheetDialogFragment: DialogFragment, tag: String) {
        // On the back stack, so that a sheet that closes itself with popBackStack (the bill modals) closes.
        bottomSheetDialogFragment.show(supportFragmentManager.beginTransaction().addToBackStack(tag), tag)
    }

    override fun updateToolBar(toolbarSettings: ToolbarSettings) {
        supportActionBar?.setDisplayHomeAsUpEnabled(toolbarSettings.showBackButton)
        binding.rootContainerToolbarLayoutNavPaddingBlock.visibility =
            if (toolbarSettings.showBackButton) View.GONE else View.INVISIBLE
        binding.rootContainerToolbarLayoutSelectFlatContainer.show(toolbarSettings.showSwitchObject)
        binding.rootContainerToolbarLayoutTitle.text = toolbarSettings.titleText
        binding.rootContainerToolbarLayoutTitle.show(!toolbarSettings.showSwitchObject && toolbarSettings.titleText != null)
        binding.rootContainerToolbarLayoutSubtitle.text = toolbarSettings.subTitleText
        binding.rootContainerToolbarLayoutSubtitle.show(!toolbarSettings.showSwitchObject && toolbarSettings.subTitleText != null)
        // The previous screen's action view goes first, so actions never pile up.
        binding.rootContainerToolbarLayoutMenuAction.removeAllViews()
        toolbarSettings.viewMenuAction?.let { binding.rootContainerToolbarLayoutMenuAction.addView(it) }
        binding.toolbarRightImage.show(toolbarSettings.rightImageIcon != 0)
        if (toolbarSettings.rightImageIcon != 0) binding.toolbarRightImage.setImageResource(toolbarSettings.rightImageIcon)
        binding.toolbarRightImage.setOnClickListener { toolbarSettings.rightFun() }
        ViewCompat.setElevation(
            binding.rootContainerAppBarLayout,
            if (toolbarSettings.dropShadow) Utils.convertDpToPx(applicationContext, 4) else 0f
        )
    }

    override fun restoreDefaultToolbar() {
        updateToolBar(ToolbarSettings(showSwitchObject = true, showBackButton = false))
    }

    override fun updateToolbarExtraContent(content: View) {
        binding.rootContainerToolbarExtra.removeAllViews()
        binding.rootContainerToolbarExtra.addView(content)
    }

    override fun showToolBar(show: Boolean) {
        binding.rootContainerAppBarLayout.showWithAnimation(show)
    }

    override fun showToolbarWithOutAnimation(show: Boolean) {
        // A fade that hid it leaves its alpha at 0: stop it and show it whole.
        binding.rootContainerAppBarLayout.apply { animate().cancel(); alpha = 1f }.show(show)
    }

    override fun showBottomMenu(show: Boolean) {
        binding.rootContainerBottomNavigationContainer.showWithAnimation(show)
    }

    override fun showBottomMenuWithOutAnimation(show: Boolean) {
        binding.rootContainerBottomNavigationContainer.apply { animate().cancel(); alpha = 1f }.show(show)
    }

    override fun showFlatMenuSelect() {
        flatMenu.showAsDropDown(binding.rootContainerToolbarLayoutSelectFlat)
    }

    override fun updateFlatMenuAdapter(items: List<FlatMenuItem>) {
        flatMenu.clearItems()
        flatMenu.addItemList(items)
    }

    override fun updateFlatMenuSelect(item: FlatMenuItem?) {
        binding.rootContainerToolbarLayoutSelectFlatTitle.text = item?.title
        binding.rootContainerToolbarLayoutSelectFlatSubtitle.text = item?.subtitle
    }

    override fun showMcPhonesWithAnchor(anchorView: View, phoneList: List<ServiceItem>) {
        phoneMenu.clearItems()
        phoneMenu.addItemList(phoneList)
        phoneMenu.showAsDropDown(anchorView)
    }

    override fun showMcPhonesWithAnchor(anchorXY: Pair<Int, Int>, phoneList: List<ServiceItem>) {
        phoneMenu.clearItems()
        phoneMenu.addItemList(phoneList)
        phoneMenu.showAtLocation(binding.root, anchorXY.first, anchorXY.second)
    }

    override fun showPhonesMenuSelect(phoneList: List<ServiceItem>) {
        showMcPhonesWithAnchor(binding.phoneRoot, phoneList)
    }

    override fun showPhonesButton(selectedFlatItem: ResidentFlatItem?) {
        binding.phoneRoot.show(selectedFlatItem != null)
    }

    override fun updateBadges(badgeCounters: BadgeCounters?) {
        badgeCounters ?: return
        // Menu items are ordered by page index.
        val menu = binding.rootContainerBottomNavigationView.menu
        listOf(
            RootPageConstants.COUNTERS_PAGE_INDEX to badgeCounters.notEnteredCounters,
            RootPageConstants.DASHBOARD_PAGE_INDEX to badgeCounters.unpaidBills,
            RootPageConstants.MORE_PAGE_INDEX to badgeCounters.unreadMessages
        ).filter { it.first < menu.size() }.forEach { (index, count) ->
            val itemId = menu.getItem(index).itemId
            if ((count ?: 0) > 0) {
                binding.rootContainerBottomNavigationView.getOrCreateBadge(itemId).number = count!!
            } else {
                binding.rootContainerBottomNavigationView.removeBadge(itemId)
            }
        }
    }

    override fun updateAvatar(url: String) {
        // The main layout holds no avatar view; the profile screens show it.
    }

    override fun callPhone(phone: String?) {
        phone ?: return
        startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:$phone")))
    }

    override fun showTnpsBtn(show: Boolean, tnps: TnpsSdk?, url: String?, token: String?) {
        tnpsShown = show
        binding.fabLl.root.show(show)
        binding.fabLl.root.setOnClickListener { url?.let { openWebLink(it) } }
    }

    // The dashboard hides the poll button while it is paused and shows it again, if a poll is waiting, on resume.
    fun setTnpsVisible(visible: Boolean) {
        binding.fabLl.root.show(visible && tnpsShown)
    }

    override fun openSearchFlat() {
        navigateToDirect(SearchFlatFragment.newInstance(SearchFlatData()))
    }

    override fun initBle(key: String, config: String, handsFree: Boolean) {
        (application as com.ub.smartresident.ResidentApp).apply {
            bleHandsFree = handsFree
            bleWantedLib = true
            initSDK()
        }
    }

    override fun openWebLinkMain(url: String) {
        openWebLink(url)
    }

    override fun logOut() {
        presenter.logoutApp()
    }

    override fun showErrorInfo(
        uniqueId: String,
        show: Boolean,
        iconResId: Int?,
        titleResId: Int?,
        messageResId: Int?,
        refreshAction: (() -> Unit)?
    ) {
        binding.rootContainerErrorInfoControl.changeStatus(uniqueId, show, iconResId, titleResId, messageResId, refreshAction)
    }

    override fun showProgress(show: Boolean) {
        binding.componentProgressControl.showWithAnimation(show)
    }

    companion object {
        private const val ROOT_CONTAINER_DATA = "root_container_data"

        /**
         * Opens the main screen in a new task; the extras of [sourceIntent] (the start intent) go
         * along, and [data] carries the push that started the app.
         */
        fun startNewInstance(context: Context, data: RootContainerData, sourceIntent: Intent?) {
            Intent(context, RootContainerActivity::class.java).apply {
                sourceIntent?.extras?.let { putExtras(it) }
                putExtra(ROOT_CONTAINER_DATA, data)
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                context.startActivity(this)
            }
        }
    }
}
