/*
 * Hosts the bills screen: a tab pager whose pages come from TabAdapter, plus a recycler bound to
 * the fragment's adapter. initView wires both views, sends an Update event to the view model and
 * builds the tabs. handleState passes Update item lists to the adapter, and performAction turns
 * ShowToolBar actions into a toolbar title and flat subtitle. The toolbar belongs to the host
 * activity, reached through a RootNavigationListener that is held from onAttach to onDetach.
 */
package com.ub.smartresident.ui.chains.billNew

import android.content.Context
import android.view.View
import androidx.fragment.app.FragmentPagerAdapter
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import com.google.android.material.tabs.TabLayout
import com.ub.smartresident.R
import com.ub.smartresident.databinding.FragmentBillHolderBinding
import com.ub.smartresident.models.ToolbarSettings
import com.ub.smartresident.repositories.LocalDataRepository
import com.ub.smartresident.ui.chains.billNew.adapter.BillPayHolderAdapter
import com.ub.smartresident.ui.chains.billNew.adapter.TabAdapter
import com.ub.smartresident.ui.chains.billNew.domain.BillPayHolderAction
import com.ub.smartresident.ui.chains.billNew.domain.BillPayHolderUiEvent
import com.ub.smartresident.ui.chains.billNew.domain.BillPayHolderUiState
import com.ub.smartresident.ui.main.root.RootNavigationListener
import com.ub.smartresident.views.CustomViewPager
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import ru.telvolin.lib.base.presentation.mvvm.SingleAction
import ru.telvolin.lib.base.presentation.mvvm.UiState
import ru.telvolin.lib.base.presentation.utils.BaseArgument

@AndroidEntryPoint
class BillPayHolderFragment :
    Hilt_BillPayHolderFragment<BaseArgument>(
        R.layout.fragment_bill_holder
    ) {
    /**
     * Hilt injects this field in onAttach, before initView runs. It is read only in initTabs to
     * choose the starting page.
     */
    @Inject
    lateinit var localDataRepository: LocalDataRepository

    override val viewModel: BillPayHolderViewModel by viewModels()
    override val adapter: BillPayHolderAdapter? = null
    private val binding: FragmentBillHolderBinding by viewBinding(CreateMethod.BIND)

    private var navigationListener: RootNavigationListener? = null

    private var recycler: RecyclerView? = null
    private var tabs: TabLayout? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The safe cast leaves the listener null when the host activity does not implement
        // RootNavigationListener, and every toolbar update then does nothing.
        navigationListener = context as? RootNavigationListener
    }

    override fun onNetworkStateChanged(isConnected: Boolean) {
    }

    override fun initView() {
        // The views are looked up in the fragment's root view, so this must run after the view is
        // created; if the view is null, recycler and tabs stay null.
        recycler = view?.findViewById(R.id.recycler)

        val layoutManager = LinearLayoutManager(context)

        recycler?.run {
            this.layoutManager = layoutManager
            // With no item animator, item ranges replaced on each Update show without change
            // animations.
            itemAnimator = null
            this.adapter = this@BillPayHolderFragment.adapter
        }
        // Requests the first load here; the view model sends the same event again whenever the
        // selected flat changes.
        viewModel.handleEvent(BillPayHolderUiEvent.Update)
        initTabs()
    }

    private fun showToolBar(flat: String?) {
        navigationListener?.run {
            updateToolBar(
                ToolbarSettings(
                    titleResId = R.string.bills,
                    subTitle = flat,
                )
            )
            showToolBar(true)
            // Sets the shared app bar's elevation to zero every time the toolbar is shown.
            activity?.findViewById<View>(R.id.root_container_app_bar_layout)?.elevation = .0f
        }
    }

    private fun initTabs() {
        tabs = view?.findViewById(R.id.tabs)

        val tabAdapter = TabAdapter(
            context = requireContext(),
            fm = childFragmentManager,
            behavior = FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT,
        )
        val viewPager = view?.findViewById<CustomViewPager>(R.id.view_pager)
        viewPager?.adapter = tabAdapter
        // Builds the tab strip from the pager adapter's pages and keeps the selected tab and the
        // shown page in step.
        tabs?.setupWithViewPager(viewPager)

        // Demo companies open on the second tab
        if (localDataRepository.getSelectedFlat()?.company?.status == "DEMO")
            // If there is no selected flat, no company or any other status, the pager falls back
            // to page 0.
            viewPager?.currentItem = 1
        else
            viewPager?.currentItem = 0
    }

    /**
     * Only Update states are handled. When adapter is null, the safe call drops the items.
     */
    override fun handleState(state: UiState) {
        when (state) {
            is BillPayHolderUiState.Update -> adapter?.run { itemRange(state.items) }
        }
    }

    /**
     * The flat from ShowToolBar becomes the toolbar subtitle under the bills title; other actions
     * are ignored.
     */
    override fun performAction(action: SingleAction) {
        when (action) {
            is BillPayHolderAction.ShowToolBar -> showToolBar(action.flat)
        }
    }

    override fun onDetach() {
        // Cleared before super so the detached fragment stops holding on to the activity.
        navigationListener = null
        super.onDetach()
    }
}
