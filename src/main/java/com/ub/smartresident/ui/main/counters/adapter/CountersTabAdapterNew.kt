/*
 * Supplies a ViewPager2 with a single tab holding the meters fragment, built once when the adapter
 * is constructed.
 */
package com.ub.smartresident.ui.main.counters.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.ub.smartresident.ui.main.counters.fragments.countersMeters.CountersMetersFragment
import ru.telvolin.lib.base.presentation.view.BaseFragment

class CountersTabAdapterNew(
    fragmentActivity: FragmentActivity
) : FragmentStateAdapter(fragmentActivity) {

    private val fragments: List<Fragment> = listOf(
        BaseFragment.newInstance(CountersMetersFragment())
    )

    override fun getItemCount(): Int {
        return fragments.size
    }

    override fun createFragment(position: Int): Fragment {
        // Both branches pick index 0, so every position returns the same meters fragment.
        return fragments.get(if (position == 0) 0 else 0)
    }

}
