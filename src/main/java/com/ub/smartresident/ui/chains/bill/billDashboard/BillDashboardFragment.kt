/*
 * Shows a two-tab bill screen, one tab with the bill list and one with the Gosuslugi page, and
 * opens a bill's details on request. Data flows one way: in onViewCreated the fragment hands its
 * input data to the presenter, starts collecting the presenter's state and events, and then calls
 * initView. Once the state holds both tab inputs, the pager is rebuilt with fresh child fragments.
 * The toolbar and screen navigation go through the host activity when it implements
 * RootNavigationListener.
 */
package com.ub.smartresident.ui.chains.bill.billDashboard

import ru.telvolin.vdome.core.ui.base.XBaseInputDataFragment
import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import com.google.android.material.tabs.TabLayoutMediator
import com.ub.smartresident.R
import com.ub.smartresident.databinding.FragmentBillDashboardBinding
import com.ub.smartresident.models.ToolbarSettings
import com.ub.smartresident.ui.chains.bill.billDashboard.adapter.BillDashboardAdapter
import com.ub.smartresident.ui.chains.bill.billInfo.BillInfoData
import com.ub.smartresident.ui.chains.bill.billInfo.BillInfoFragment
import com.ub.smartresident.ui.chains.bill.billList.BillListData
import com.ub.smartresident.ui.chains.bill.billList.BillListFragment
import com.ub.smartresident.ui.chains.billNew.BillDashboardData
import com.ub.smartresident.ui.chains.billNew.fragments.billGosuslugi.BillGosuslugiData
import com.ub.smartresident.ui.chains.billNew.fragments.billGosuslugi.BillGosuslugiFragment
import com.ub.smartresident.ui.main.root.RootNavigationListener
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch

@AndroidEntryPoint
class BillDashboardFragment :
    Hilt_BillDashboardFragment<BillDashboardData>(),
    BillDashboardView {
    @Inject
    lateinit var presenter: BillDashboardPresenter

    /**
     * Bound to the view created from getLayoutResource, so it is only usable between view creation
     * and view destruction.
     */
    private val binding: FragmentBillDashboardBinding by viewBinding(CreateMethod.BIND)
    /**
     * Set in onAttach and cleared in onDetach; it stays null when the host does not implement
     * RootNavigationListener.
     */
    private var navigationListener: RootNavigationListener? = null
    /**
     * Kept so that the previous mediator can be detached before the pager gets a new adapter.
     */
    private var tabLayoutMediator: TabLayoutMediator? = null

    override fun getLayoutResource() = R.layout.fragment_bill_dashboard

    private fun observeState() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection is cancelled when the view drops below STARTED and restarts when it
            // returns, so pager updates only happen while the view is visible.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                presenter.state.collect { state ->
                    val billListData = state.billListData
                    val billGosuslugiData = state.billGosuslugiData
                    // Both inputs are needed. If the presenter finds no selected flat it never
                    // sets them, and the pager stays without an adapter.
                    if (billListData != null && billGosuslugiData != null) {
                        showFragments(
                            billListData = billListData,
                            billGosuslugiData = billGosuslugiData,
                        )
                    }
                }
            }
        }
    }

    private fun observeEvents() {
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // The when block handles only OpenBillDetailsScreen, so any other event type is
                // ignored.
                presenter.events.collect { event ->
                    when (event) {
                        is BillDashboardView.OpenBillDetailsScreen -> openBillDetailsScreen(
                            billInfoData = event.billInfoData,
                        )
                    }
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()

        // Each call uses a safe call, so with no listener the toolbar is left untouched.
        with(navigationListener) {
            this?.updateToolBar(
                ToolbarSettings(
                    showBackButton = false,
                    titleResId = R.string.bills,
                ),
            )
            this?.showToolBar(true)
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The as? cast yields null for a host that is not a listener, which turns toolbar updates
        // and navigation into no-ops.
        navigationListener = context as? RootNavigationListener
    }

    override fun onDetach() {
        navigationListener = null
        super.onDetach()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The !! throws if the fragment was created without input data, for example not through
        // newInstance. This must run before initView, which reads the presenter's lateinit
        // billDashboardData.
        presenter.billDashboardData = getInputData()!!

        observeState()
        observeEvents()

        presenter.initView()
    }

    fun showFragments(
        billListData: BillListData,
        billGosuslugiData: BillGosuslugiData,
    ) {
        // Запрещаем свайпы
        binding.billDashboardViewpager.isUserInputEnabled = false

        // Detaching first stops the old mediator from tracking the adapter that is about to be
        // replaced.
        tabLayoutMediator?.detach()

        // Each call creates new child fragment instances. Their list order must match the tab
        // positions used by the mediator below.
        binding.billDashboardViewpager.adapter = BillDashboardAdapter(
            this@BillDashboardFragment,
            listOf(
                BillListFragment.newInstance(billListData),
                BillGosuslugiFragment.newInstance(billGosuslugiData),
            ),
        )

        tabLayoutMediator = TabLayoutMediator(
            binding.billDashboardTablayout,
            binding.billDashboardViewpager,
        ) { tab, position ->
            when (position) {
                0 -> tab.setText(R.string.mc)
                1 -> tab.setText(R.string.gosuslugi)
            }
        }.also { it.attach() }
    }

    fun openBillDetailsScreen(billInfoData: BillInfoData) {
        navigationListener?.navigateToDirect(
            BillInfoFragment.newInstance(billInfoData),
        )
    }

    companion object {
        fun newInstance(
            billDashboardData: BillDashboardData,
        ) = BillDashboardFragment().apply {
            (this as XBaseInputDataFragment<BillDashboardData>).setInputData(billDashboardData)
        }
    }
}
