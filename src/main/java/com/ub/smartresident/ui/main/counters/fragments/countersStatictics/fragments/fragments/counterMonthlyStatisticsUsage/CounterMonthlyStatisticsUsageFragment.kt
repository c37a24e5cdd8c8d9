/*
 * Shows monthly counter usage statistics as a vertical list. When the view is set up, the list is
 * wired to a shared statistics adapter and the view model is asked for an Update. A
 * CounterMonthlyStatisticsCommonUiState.Update state replaces the adapter's items. Adapter events
 * go back to the same view model's handleEvent.
 */
package com.ub.smartresident.ui.main.counters.fragments.countersStatictics.fragments.fragments.counterMonthlyStatisticsUsage

import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager

import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding

import com.ub.smartresident.R
import com.ub.smartresident.databinding.FragmentCounterMonthlyStatisticsUsageBinding
import com.ub.smartresident.ui.main.counters.fragments.countersStatictics.fragments.fragments.common.adapter.CounterMonthlyStatisticsCommonAdapter
import com.ub.smartresident.ui.main.counters.fragments.countersStatictics.fragments.fragments.common.domain.CounterMonthlyStatisticsCommonUiEvent
import com.ub.smartresident.ui.main.counters.fragments.countersStatictics.fragments.fragments.common.domain.CounterMonthlyStatisticsCommonUiState

import dagger.hilt.android.AndroidEntryPoint

import ru.telvolin.lib.base.presentation.mvvm.BaseFragment
import ru.telvolin.lib.base.presentation.mvvm.EventsDelegate
import ru.telvolin.lib.base.presentation.mvvm.SingleAction
import ru.telvolin.lib.base.presentation.mvvm.UiState
import ru.telvolin.lib.base.presentation.utils.BaseArgument

@AndroidEntryPoint
class CounterMonthlyStatisticsUsageFragment
    : Hilt_CounterMonthlyStatisticsUsageFragment<CounterMonthlyStatisticsUsageViewModel, BaseArgument>(R.layout.fragment_counter_monthly_statistics_usage) {
    // viewModels() scopes the view model to this fragment, so it survives configuration changes.
    override val viewModel: CounterMonthlyStatisticsUsageViewModel by viewModels()

    private val binding: FragmentCounterMonthlyStatisticsUsageBinding by viewBinding(CreateMethod.BIND)

    // Created lazily, so the recycler view and handleState share one adapter instance.
    override val adapter: CounterMonthlyStatisticsCommonAdapter by lazy {
        CounterMonthlyStatisticsCommonAdapter(EventsDelegate { viewModel.handleEvent(it) })
    }

    override fun initView() {
        initRecyclerView()
        // The list is wired first, so the adapter is attached before the first Update is
        // requested.
        viewModel.handleEvent(CounterMonthlyStatisticsCommonUiEvent.Update)
    }

    private fun initRecyclerView() = with(binding.rvCounterMonthlyStatisticsUsage) {
        layoutManager = LinearLayoutManager(context)
        // With no animator, replacing the whole item range does not animate each changed row.
        itemAnimator = null
        adapter = this@CounterMonthlyStatisticsUsageFragment.adapter
    }

    // Any state other than Update is ignored.
    override fun handleState(state: UiState) {
        when (state) {
            is CounterMonthlyStatisticsCommonUiState.Update -> adapter.itemRange(state.items)
            else -> {}
        }
    }

    // Single actions are received but nothing is done with them.
    override fun performAction(action: SingleAction) {
    }
}
