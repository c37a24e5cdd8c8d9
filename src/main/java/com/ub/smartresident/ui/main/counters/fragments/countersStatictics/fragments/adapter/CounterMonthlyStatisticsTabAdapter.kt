/*
 * Feeds a two-page ViewPager2 for one meter: page 0 shows the consumption list in the usage
 * fragment and page 1 shows the reading list in the readings fragment. Both pages get the same
 * meter type and are built once, when the adapter is constructed.
 */
package com.ub.smartresident.ui.main.counters.fragments.countersStatictics.fragments.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.ub.smartresident.backend.models.answer.counters.MeterTypeEnum
import com.ub.smartresident.backend.models.answer.counters.RateDateValue
import com.ub.smartresident.ui.main.counters.fragments.countersStatictics.fragments.fragments.common.CounterMonthlyStatisticsCommonArgument
import com.ub.smartresident.ui.main.counters.fragments.countersStatictics.fragments.fragments.counterMonthlyStatisticsReadings.CounterMonthlyStatisticsReadingsFragment
import com.ub.smartresident.ui.main.counters.fragments.countersStatictics.fragments.fragments.counterMonthlyStatisticsUsage.CounterMonthlyStatisticsUsageFragment

import ru.telvolin.lib.base.presentation.view.BaseFragment

class CounterMonthlyStatisticsTabAdapter(
    fragmentActivity: FragmentActivity,
    consumptions: List<RateDateValue>,
    readings: List<RateDateValue>,
    meterType: MeterTypeEnum
) : FragmentStateAdapter(fragmentActivity) {

    /**
     * The order of this list sets the page order: createFragment maps position 0 to the first
     * element, and getItemCount reports its size of 2.
     */
    private val fragments: List<Fragment> = listOf(
        BaseFragment.newInstance(CounterMonthlyStatisticsUsageFragment(), CounterMonthlyStatisticsCommonArgument(consumptions, meterType)),
        BaseFragment.newInstance(CounterMonthlyStatisticsReadingsFragment(), CounterMonthlyStatisticsCommonArgument(readings, meterType))
    )

    override fun getItemCount(): Int {
        return fragments.size
    }

    override fun createFragment(position: Int): Fragment {
        // Any position other than 0, including an out-of-range one, returns the readings fragment.
        return if (position == 0) fragments[0] else fragments[1]
    }
}
