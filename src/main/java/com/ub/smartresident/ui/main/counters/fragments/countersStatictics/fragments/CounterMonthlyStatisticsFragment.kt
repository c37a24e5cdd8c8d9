/*
 * Fragment that shows a meter's monthly statistics as two pager tabs, consumption and readings,
 * redrawn from the view model's UiState. initView first builds an empty pager and then sends
 * Update. Update rebuilds the pager with the loaded lists and sets the toolbar subtitle. Loading
 * and LoadComplete toggle the progress overlay, and NetError shows an error panel whose button
 * sends Update again. On resume the root toolbar is hidden through a listener captured in
 * onAttach.
 */
package com.ub.smartresident.ui.main.counters.fragments.countersStatictics.fragments

import android.content.Context

import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels

import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding

import com.google.android.material.tabs.TabLayoutMediator
import com.ub.smartresident.R
import com.ub.smartresident.backend.models.answer.counters.MeterTypeEnum
import com.ub.smartresident.backend.models.answer.counters.RateDateValue
import com.ub.smartresident.databinding.FragmentCounterMonthlyStatisticsBinding
import com.ub.smartresident.ui.main.counters.fragments.countersStatictics.fragments.adapter.CounterMonthlyStatisticsTabAdapter
import com.ub.smartresident.ui.main.counters.fragments.countersStatictics.fragments.domain.CounterMonthlyStatisticsUiEvent
import com.ub.smartresident.ui.main.counters.fragments.countersStatictics.fragments.domain.CounterMonthlyStatisticsUiState
import com.ub.smartresident.ui.main.root.RootNavigationListener

import dagger.hilt.android.AndroidEntryPoint

import ru.telvolin.lib.base.presentation.adapters.BaseMutableAdapter
import ru.telvolin.lib.base.presentation.mvvm.BaseMobileFragment
import ru.telvolin.lib.base.presentation.mvvm.SingleAction
import ru.telvolin.lib.base.presentation.mvvm.UiState
import ru.telvolin.lib.base.presentation.utils.BaseArgument
import ru.telvolin.vdome.core.backend.api.NetError
import ru.telvolin.vdome.core.utils.kotlin.extensions.show

@AndroidEntryPoint
class CounterMonthlyStatisticsFragment : Hilt_CounterMonthlyStatisticsFragment<BaseArgument>(
    R.layout.fragment_counter_monthly_statistics
) {

    /**
     * CreateMethod.BIND binds to the view already inflated from the layout passed to the
     * constructor, so binding is usable only once that view exists.
     */
    private val binding: FragmentCounterMonthlyStatisticsBinding by viewBinding(CreateMethod.BIND)

    override val viewModel: CounterMonthlyStatisticsViewModel by viewModels()

    /**
     * This screen has no list, so the base class gets no adapter.
     */
    override val adapter: BaseMutableAdapter? = null

    /**
     * Non-null only while attached to a host that implements RootNavigationListener; onDetach
     * clears it so the fragment does not keep the host.
     */
    private var navigationListener: RootNavigationListener? = null
    private var vpAdapter: CounterMonthlyStatisticsTabAdapter? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The safe cast leaves null for any other host, and the later ?. calls are then skipped.
        navigationListener = context as? RootNavigationListener
    }

    override fun onDetach() {
        navigationListener = null
        super.onDetach()
    }

    override fun initView() {
        // Empty lists with WATER_COLD create the pager and tabs before any data arrives; the
        // Update event then asks for the real data.
        initViewPager(listOf(), listOf(), MeterTypeEnum.WATER_COLD)
        viewModel.handleEvent(CounterMonthlyStatisticsUiEvent.Update)
    }

    /**
     * Each call creates a new adapter and replaces the pager's current one. It runs once from
     * initView and again for every Update state.
     */
    internal fun initViewPager(
        consumptions: List<RateDateValue>,
        readings: List<RateDateValue>,
        meterType: MeterTypeEnum
    ) {
        vpAdapter = CounterMonthlyStatisticsTabAdapter(
            requireActivity(),
            consumptions,
            readings,
            meterType
        )
        binding.vpCountersMonthlyStatistics.adapter = vpAdapter
        // A new mediator is attached on each call. Position 0 gets the usage label, and every
        // other position gets the readings label.
        TabLayoutMediator(binding.tlCountersMonthlyStatistics, binding.vpCountersMonthlyStatistics) { tab, position ->
            tab.text = requireContext().getString(
                if (position == 0) R.string.counters_monthly_statistics_usage
                else R.string.counters_monthly_statistics_readings
            )
        }.attach()
    }

    /**
     * Every branch except NetError hides the error panel. NetError leaves the progress overlay as
     * it is.
     */
    override fun handleState(state: UiState) {
        when (state) {
            is CounterMonthlyStatisticsUiState.Update -> {
                binding.flCounterMonthlyStatisticsProgress.show(false)
                // The subtitle is filled from the state's meterName and unit, in that order.
                binding.toolbar.subtitle =
                    requireContext().getString(
                        R.string.counters_monthly_statistics_subtitle,
                        state.meterName,
                        state.unit
                    )
                initViewPager(state.consumptions, state.readings, state.meterType)
                hideError()
            }

            is CounterMonthlyStatisticsUiState.Loading -> {
                binding.flCounterMonthlyStatisticsProgress.show(true)
                hideError()
            }

            is CounterMonthlyStatisticsUiState.LoadComplete -> {
                binding.flCounterMonthlyStatisticsProgress.show(false)
                hideError()
            }

            is CounterMonthlyStatisticsUiState.NetError -> {
                showError(state.error)
            }
        }
    }

    /**
     * This screen takes no single actions.
     */
    override fun performAction(action: SingleAction) {
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the root toolbar stays hidden while this fragment, which has
        // its own toolbar in binding, is in front.
        navigationListener?.showToolBar(false)
    }

    private fun showError(error: NetError) {
        // Nothing is drawn when the fragment has no context.
        context?.let { context ->
            val errorIcon = ContextCompat.getDrawable(context, error.iconResId)
            binding.errorLayout.errorInfoIcon.setImageDrawable(errorIcon)
            binding.errorLayout.errorInfoTitle.text = context.getString(error.titleResId)
            binding.errorLayout.errorInfoMessage.text = context.getString(error.messageResId)
            binding.errorLayout.root.show(true)

            // The retry button sends the same Update event as initView. Showing the error again
            // replaces the listener, so only one is ever set.
            binding.errorLayout.errorAction.setOnClickListener {
                viewModel.handleEvent(CounterMonthlyStatisticsUiEvent.Update)
            }
        }
    }

    private fun hideError() {
        binding.errorLayout.root.show(false)
    }
}
