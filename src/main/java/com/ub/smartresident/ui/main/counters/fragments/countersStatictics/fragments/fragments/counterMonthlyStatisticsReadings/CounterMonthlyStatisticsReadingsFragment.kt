/*
 * Shows a list of counter monthly statistics readings. The fragment sets up a recycler view backed
 * by the shared common adapter. The adapter's item events go back into the view model through
 * handleEvent. On setup the fragment sends an Update event, and the items from each common Update
 * state it receives are passed to the adapter's itemRange. Every other state, and every single
 * action, is ignored.
 */
package com.ub.smartresident.ui.main.counters.fragments.countersStatictics.fragments.fragments.counterMonthlyStatisticsReadings

import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager

import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding

import com.ub.smartresident.R
import com.ub.smartresident.databinding.FragmentCounterMonthlyStatisticsReadingsBinding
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
class CounterMonthlyStatisticsReadingsFragment : Hilt_CounterMonthlyStatisticsReadingsFragment<BaseArgument>(R.layout.fragment_counter_monthly_statistics_readings) {

    override val viewModel: CounterMonthlyStatisticsReadingsViewModel by viewModels()
    private val binding: FragmentCounterMonthlyStatisticsReadingsBinding by viewBinding(CreateMethod.BIND)
    /**
     * The adapter is lazy, so it is created once, on first use, when the view model is already
     * reachable. Its EventsDelegate sends item events to viewModel.handleEvent.
     */
    override val adapter: CounterMonthlyStatisticsCommonAdapter by lazy {
        CounterMonthlyStatisticsCommonAdapter(EventsDelegate(viewModel::handleEvent))
    }

    override fun initView() {
        initRecyclerView()
        // Data is requested only after the recycler view has its adapter; the answer comes back
        // through handleState.
        viewModel.handleEvent(CounterMonthlyStatisticsCommonUiEvent.Update)
    }

    private fun initRecyclerView() {
        with (binding.rvCounterMonthlyStatisticsReadings) {
            layoutManager = LinearLayoutManager(context)
            // With no item animator, rows are not animated when itemRange changes the list.
            itemAnimator = null
            // The qualified this is needed because, inside the with block, a bare adapter would
            // mean the RecyclerView's own adapter property.
            adapter = this@CounterMonthlyStatisticsReadingsFragment.adapter
        }
    }

    override fun handleState(state: UiState) {
        when (state) {
            is CounterMonthlyStatisticsCommonUiState.Update -> {
                // Only the common Update state carries items for this screen.
                adapter.itemRange(state.items)
            }
            else -> {}
        }
    }

    override fun performAction(action: SingleAction) = Unit
}
