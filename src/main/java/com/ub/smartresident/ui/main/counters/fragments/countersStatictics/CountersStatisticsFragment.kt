/*
 * Shows a list of meter statistics with swipe-to-refresh, driven by CountersStatisticsViewModel.
 * On setup it builds the list, hooks the swipe gesture, then sends an Update event. States from
 * the view model arrive in handleState, which fills the adapter and toggles the spinner. One-off
 * actions arrive in performAction, which opens the monthly statistics screen or the demo dialog.
 * Item taps go from the adapter straight back to the view model as events.
 */
package com.ub.smartresident.ui.main.counters.fragments.countersStatictics

import android.content.Context
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import com.ub.smartresident.R
import com.ub.smartresident.databinding.FragmentCountersStatisticsBinding
import com.ub.smartresident.ui.chains.dialogs.DemoDialog
import com.ub.smartresident.ui.main.counters.fragments.countersStatictics.adapter.CountersStatisticsAdapter
import com.ub.smartresident.ui.main.counters.fragments.countersStatictics.domain.CountersStatisticsAction
import com.ub.smartresident.ui.main.counters.fragments.countersStatictics.domain.CountersStatisticsUiEvent
import com.ub.smartresident.ui.main.counters.fragments.countersStatictics.domain.CountersStatisticsUiState
import com.ub.smartresident.ui.main.counters.fragments.countersStatictics.fragments.CounterMonthlyStatisticsArgument
import com.ub.smartresident.ui.main.counters.fragments.countersStatictics.fragments.CounterMonthlyStatisticsFragment
import com.ub.smartresident.ui.main.root.RootNavigationListener
import dagger.hilt.android.AndroidEntryPoint
import jp.wasabeef.recyclerview.animators.SlideInLeftAnimator
import ru.telvolin.lib.base.presentation.mvvm.SingleAction
import ru.telvolin.lib.base.presentation.mvvm.UiState
import ru.telvolin.lib.base.presentation.utils.BaseArgument
import ru.telvolin.lib.base.presentation.view.BaseFragment

@AndroidEntryPoint
internal class CountersStatisticsFragment : Hilt_CountersStatisticsFragment<BaseArgument>(R.layout.fragment_counters_statistics) {

    /**
     * Non-null only when the host context implements RootNavigationListener; otherwise navigation
     * actions are silently dropped by the safe call in performAction.
     */
    private var navigationListener: RootNavigationListener? = null

    private val binding: FragmentCountersStatisticsBinding by viewBinding(CreateMethod.BIND)

    override val viewModel: CountersStatisticsViewModel by viewModels()

    /**
     * Lazy, so the view model is only reached when the adapter is first used; every adapter event
     * is forwarded unchanged to viewModel.handleEvent.
     */
    override val adapter: CountersStatisticsAdapter by lazy {
        CountersStatisticsAdapter(delegate = viewModel::handleEvent)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The as? cast yields null instead of throwing when the host does not implement the
        // interface.
        navigationListener = context as? RootNavigationListener
    }

    /**
     * The Update event is sent last, after the list and the swipe listener are set up.
     */
    override fun initView() {
        initRecyclerView()
        initListeners()
        viewModel.handleEvent(CountersStatisticsUiEvent.Update)

    }

    private fun initRecyclerView() {
        binding.rvCountersStatistics.apply {
            layoutManager = LinearLayoutManager(context)
            itemAnimator =  SlideInLeftAnimator()
            adapter = this@CountersStatisticsFragment.adapter
        }
    }

    private fun initListeners() {
        // A swipe sends RefreshLayoutSwiped; the spinner stays on until an Update or LoadComplete
        // state turns it off.
        binding.swlCountersStatistics.setOnRefreshListener {
            viewModel.handleEvent(CountersStatisticsUiEvent.RefreshLayoutSwiped)
        }
    }

    /**
     * Idle turns the refresh spinner on, Update passes the new items to the adapter and turns it
     * off, LoadComplete only turns it off.
     */
    override fun handleState(state: UiState) {
        when (state) {
            is CountersStatisticsUiState.Update -> {
                adapter.itemRange(state.items)
                binding.swlCountersStatistics.isRefreshing = false
            }
            is CountersStatisticsUiState.Idle -> {
                binding.swlCountersStatistics.isRefreshing = true
            }
            is CountersStatisticsUiState.LoadComplete -> {
                binding.swlCountersStatistics.isRefreshing = false
            }
        }

    }

    override fun performAction(action: SingleAction) {
        when (action) {
            is CountersStatisticsAction.ShowMonthlyStatisticsScreen -> {
                // The tapped meter's data travels to the monthly screen wrapped in
                // CounterMonthlyStatisticsArgument.
                navigationListener?.navigateToDirect(newInstance(CounterMonthlyStatisticsFragment(), CounterMonthlyStatisticsArgument(action.meterData)))
            }
            is CountersStatisticsAction.ShowDemoInstruction -> {
                // The tag lookup keeps a second DemoDialog from stacking on one already shown, and
                // the context check skips showing it while the fragment is detached.
                if (childFragmentManager.findFragmentByTag(DemoDialog::class.java.name) == null && context != null) {
                    DemoDialog().show(
                        childFragmentManager,
                        DemoDialog::class.java.name
                    )
                }
            }
        }
    }
}
