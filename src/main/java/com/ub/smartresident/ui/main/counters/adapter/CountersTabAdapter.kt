/*
 * Supplies a ViewPager2 with two counter tabs, meters and statistics. Both fragments are created
 * once when the adapter is built and wrapped by BaseFragment.newInstance.
 */
package com.ub.smartresident.ui.main.counters.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.ub.smartresident.ui.main.counters.fragments.countersMeters.CountersMetersFragment
import com.ub.smartresident.ui.main.counters.fragments.countersStatictics.CountersStatisticsFragment
import ru.telvolin.lib.base.presentation.view.BaseFragment

class CountersTabAdapter(
    fragmentActivity: FragmentActivity
) : FragmentStateAdapter(fragmentActivity) {

    private val fragments: List<Fragment> = listOf(
        BaseFragment.newInstance(CountersMetersFragment()),
        BaseFragment.newInstance(CountersStatisticsFragment())
    )

    override fun getItemCount(): Int {
        return fragments.size
    }

    override fun createFragment(position: Int): Fragment {
        // Position 0 returns the meters fragment and any other position returns the statistics
        // fragment.
        return fragments.get(if (position == 0) 0 else 1)
    }

}
