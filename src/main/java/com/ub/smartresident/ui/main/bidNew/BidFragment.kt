/*
 * Shows the bid list in a RecyclerView driven by BidViewModel. Item taps reach
 * viewModel.handleEvent through the adapter's EventsDelegate, and the view model answers in two
 * ways: UiState values go to handleState and SingleAction values go to performAction. Bid details
 * open as child fragments inside a container added to the root view at runtime, while the create
 * form opens as a dialog in the parent fragment manager. A reload is requested by sending
 * BidUiEvent.Update from several paths: view setup, resume, pull-to-refresh, the child back stack
 * emptying, and a RESULT_BID result. Toolbar and bottom-menu setup in initView, onResume and
 * handleState is skipped when ARG_SUPPRESS_ACTIVITY_TOOLBAR is true.
 */
package com.ub.smartresident.ui.main.bidNew

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.RelativeLayout

import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding

import com.ub.smartresident.R
import com.ub.smartresident.databinding.FragmentSimpleBinding
import com.ub.smartresident.models.ToolbarSettings
import com.ub.smartresident.ui.chains.billNew.fragments.billList.data.InvoiceEmptyData
import com.ub.smartresident.ui.chains.dialogs.DemoDialog
import com.ub.smartresident.ui.main.bidNew.adapter.BidAdapter
import com.ub.smartresident.ui.main.bidNew.domain.BidAction
import com.ub.smartresident.ui.main.bidNew.domain.BidUiEvent
import com.ub.smartresident.ui.main.bidNew.domain.BidUiState
import com.ub.smartresident.ui.main.bidNew.fragments.create.BidCreateFragment
import com.ub.smartresident.ui.main.bidNew.fragments.read.BidReadArgument
import com.ub.smartresident.ui.main.bidNew.fragments.read.BidReadFragment
import com.ub.smartresident.ui.main.root.RootContainerActivity
import com.ub.smartresident.ui.main.root.RootNavigationListener
import ru.telvolin.vdome.core.utils.LogUtils

import dagger.hilt.android.AndroidEntryPoint

import ru.telvolin.lib.base.presentation.mvvm.EventsDelegate
import ru.telvolin.lib.base.presentation.mvvm.SingleAction
import ru.telvolin.lib.base.presentation.mvvm.UiState
import ru.telvolin.lib.base.presentation.utils.BaseArgument
import ru.telvolin.lib.base.presentation.view.BaseDialogFragment
import ru.telvolin.lib.base.presentation.view.BaseFragment
import ru.telvolin.support_chat.publicapi.SupportFragment
import ru.telvolin.vdome.core.utils.kotlin.extensions.show

@AndroidEntryPoint
class BidFragment : Hilt_BidFragment<BaseArgument>(R.layout.fragment_simple) {

    companion object {
        /**
         * Argument key read once, lazily, by suppressActivityToolbar; a missing argument counts as
         * false.
         */
        const val ARG_SUPPRESS_ACTIVITY_TOOLBAR = "arg_suppress_activity_toolbar"
        /**
         * Result key listened for on both the parent manager (onCreate) and the child manager
         * (initView); any result triggers a reload and its bundle is ignored.
         */
        const val RESULT_BID = "result_bid"
    }

    /**
     * Looked up by id in initView; if the layout has no R.id.recycler it stays null and list setup
     * is skipped.
     */
    private var recycler: RecyclerView? = null
    override val viewModel: BidViewModel by viewModels()
    /**
     * Set in onAttach only when the host implements RootNavigationListener, and cleared in
     * onDetach; while null, toolbar updates and chat navigation do nothing.
     */
    private var navigationListener: RootNavigationListener? = null

    /**
     * Lazy, so the view model is first resolved when the adapter is first used.
     */
    override val adapter: BidAdapter by lazy {
        BidAdapter(EventsDelegate(viewModel::handleEvent))
    }

    private val binding: FragmentSimpleBinding by viewBinding(CreateMethod.BIND)
    /**
     * NO_ID until ensureChildContainer adds the container; the id survives view recreation so the
     * same id is reused.
     */
    private var childContainerId: Int = View.NO_ID

    private val suppressActivityToolbar: Boolean by lazy {
        arguments?.getBoolean(ARG_SUPPRESS_ACTIVITY_TOOLBAR, false) ?: false
    }

    override fun initView() {
        recycler = view?.findViewById(R.id.recycler)
        // The cast requires the host activity to be RootContainerActivity whenever the toolbar is
        // not suppressed.
        if (!suppressActivityToolbar) {
            (activity as RootContainerActivity).showBottomMenuWithOutAnimation(true)
        }
        // Must run before the back-stack listener or openBidDetails can use childContainerId.
        ensureChildContainer()
        val layoutManager = LinearLayoutManager(context)
        recycler?.apply {
            this.layoutManager = layoutManager
            // No item animator, so replacing items through itemRange does not animate changes.
            itemAnimator = null
            adapter = this@BidFragment.adapter
        }
        viewModel.handleEvent(BidUiEvent.Update)
        binding.bottomButton.setOnClickListener {
            viewModel.handleEvent(BidUiEvent.OpenCreateBid)
        }
        binding.rlEvents.setOnRefreshListener {
            // The swipe spinner is hidden at once; loading progress is shown by progressLayout on
            // the Idle state instead.
            binding.rlEvents.isRefreshing = false
            viewModel.handleEvent(BidUiEvent.Update)
        }
        // After the last details fragment is popped, hides the container, shows the list again and
        // reloads it.
        childFragmentManager.addOnBackStackChangedListener {
            if (childFragmentManager.backStackEntryCount == 0 && childContainerId != View.NO_ID) {
                view?.findViewById<View>(childContainerId)?.visibility = View.GONE
                binding.rlEvents.visibility = View.VISIBLE
                viewModel.handleEvent(BidUiEvent.Update)
            }
        }
        // Bound to viewLifecycleOwner, so the listener is removed when the view is destroyed.
        childFragmentManager.setFragmentResultListener(RESULT_BID, viewLifecycleOwner) { _, _ ->
            viewModel.handleEvent(BidUiEvent.Update)
        }
    }

    // Adds a hidden full-size container to the root layout for child (details) fragments
    private fun ensureChildContainer() {
        // Skips when the current view already holds the container, so repeated calls never add a
        // second one. A recreated view gets a new container with the same id.
        if (childContainerId != View.NO_ID && view?.findViewById<View>(childContainerId) != null) return
        // With a root that is not a RelativeLayout, no container is added, and openBidDetails then
        // returns early while the id is still NO_ID.
        val root = view as? RelativeLayout ?: return
        val container = FrameLayout(requireContext()).apply {
            id = if (childContainerId != View.NO_ID) childContainerId else View.generateViewId()
            layoutParams = RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            visibility = View.GONE
        }
        // Appended last, so it draws over the list in the same root.
        root.addView(container)
        childContainerId = container.id
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The Fragment extension registers on parentFragmentManager, the same manager
        // openCreateBid shows its dialog in.
        setFragmentResultListener(RESULT_BID) { _, _ ->
            viewModel.handleEvent(BidUiEvent.Update)
        }
    }

    override fun handleState(state: UiState) {
        when (state) {
            is BidUiState.Update -> {
                // An InvoiceEmptyData item in the list makes the toolbar carry the add view from
                // getAddDemoBidView.
                if (!suppressActivityToolbar && state.items.any { it is InvoiceEmptyData }) {
                    navigationListener?.let {
                        it.updateToolBar(ToolbarSettings(true, false, R.string.issues, null, getAddDemoBidView(), false))
                        it.showToolBar(true)
                    }
                }
                adapter.itemRange(state.items)
            }

            is BidUiState.Idle -> {
                // Idle shows the progress overlay; LoadComplete hides it.
                binding.progressLayout.visibility = View.VISIBLE
            }

            is BidUiState.LoadComplete -> {
                binding.progressLayout.visibility = View.GONE
            }
        }
    }

    override fun performAction(action: SingleAction) {
        when (action) {
            is BidAction.OpenSearchFlat -> {
                openSearchFlat()
            }
            is BidAction.CallPhone -> {
                callPhone(action.phone)
            }
            is BidAction.OpenCreateBid -> {
                openCreateBid()
            }
            is BidAction.OpenChat -> {
                openChat()
            }
            is BidAction.OpenBidDetails -> {
                openBidDetails(action.bidId, action.bidNumber)
            }
            is BidAction.ShowBottomButton -> {
                showBottomButton(action.show)
            }
            is BidAction.ShowDemoInstruction -> {
                // The tag check keeps repeated actions from stacking a second dialog; a null
                // context skips it while detached.
                if (childFragmentManager.findFragmentByTag(DemoDialog::class.java.name) == null && context != null) {
                    DemoDialog().also { dialog ->
                        dialog.show(childFragmentManager, DemoDialog::class.java.name)
                    }
                }
            }
            else -> {}
        }
    }

    private fun showBottomButton(show: Boolean) {
        binding.bottomButton.show(show)
    }

    private fun openSearchFlat() {
    }

    private fun openBidDetails(bidId: String?, bidNumber: String?) {
        // Ignores a repeat tap while a details fragment is already present.
        if (childFragmentManager.findFragmentByTag(BidReadFragment::class.simpleName) != null) return
        val containerId = childContainerId
        if (containerId == View.NO_ID) return
        val fragment = BaseFragment.newInstance(
            BidReadFragment(),
            BidReadArgument(bidId.orEmpty(), bidNumber.orEmpty())
        )
        childFragmentManager
            .beginTransaction()
            .setCustomAnimations(R.anim.slide_in_left, R.anim.slide_out_right)
            .replace(containerId, fragment, BidReadFragment::class.simpleName)
            .addToBackStack(BidReadFragment::class.simpleName)
            .commit()
        // Visibility changes take effect at once, while the commit itself runs later on the main
        // thread.
        view?.findViewById<View>(containerId)?.visibility = View.VISIBLE
        binding.rlEvents.visibility = View.GONE
    }

    /**
     * Returns true when there was a child entry to pop; the pop is asynchronous, and the
     * back-stack listener then restores the list.
     */
    fun popChildOrClose(): Boolean {
        return if (childFragmentManager.backStackEntryCount > 0) {
            childFragmentManager.popBackStack()
            true
        } else false
    }

    private fun callPhone(phone: String?) {
        phone?.let {
            try {
                // ACTION_DIAL opens a dialer with the number filled in without placing the call; a
                // null phone does nothing.
                startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:$it")))
            } catch (e: ActivityNotFoundException) {
                LogUtils.e("Call", "Phone", e)
            }
        }
    }

    private fun openCreateBid() {
        // Checks parentFragmentManager because the dialog is shown there, so a second tap does not
        // open another one.
        if (parentFragmentManager.findFragmentByTag(BidCreateFragment::class.simpleName) != null) return
        BidCreateFragment().also { createFragment ->
            BaseDialogFragment.newInstance(createFragment, null).show(
                parentFragmentManager,
                BidCreateFragment::class.simpleName
            )
        }
    }

    private fun openChat() {
        navigationListener?.let {
            it.showToolBar(false)
        }
        navigationListener?.apply {
            navigateToDirect(SupportFragment.newInstance())
        }
    }

    override fun onResume() {
        super.onResume()
        if (!suppressActivityToolbar) {
            navigationListener?.let {
                // Resets the toolbar to its plain form; the add view only returns after an Update
                // that holds an InvoiceEmptyData item.
                it.updateToolBar(ToolbarSettings(true, false, R.string.issues))
                it.showToolBar(true)
            }
        }
        // Runs on every resume, so the first display sends Update both here and in initView.
        viewModel.handleEvent(BidUiEvent.Update)
    }

    private fun getAddDemoBidView(): View {
        // Inflated without a parent, so layout params are set explicitly to centre it inside the
        // toolbar's FrameLayout.
        return LayoutInflater.from(context).inflate(R.layout.toolbar_add_menu_item, null).apply {
            layoutParams = FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                Gravity.CENTER
            )
            setOnClickListener {
                openCreateBid()
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The safe cast leaves the listener null for a host that does not implement
        // RootNavigationListener.
        navigationListener = context as? RootNavigationListener
    }

    override fun onDetach() {
        navigationListener = null
        super.onDetach()
    }
}
