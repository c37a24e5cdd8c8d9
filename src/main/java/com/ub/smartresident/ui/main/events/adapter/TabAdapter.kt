/*
 * Builds a two-page tab pager of event lists, each page an EventFragment created with its own
 * EventArgument. Positions index the titles and fragments lists in parallel, so entry 0 is the
 * all-events tab and entry 1 is the missed-events tab.
 */
package com.ub.smartresident.ui.main.events.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.ub.smartresident.R
import com.ub.smartresident.ui.main.events.fragments.EventArgument
import com.ub.smartresident.ui.main.events.fragments.EventFragment
import ru.telvolin.lib.base.presentation.view.BaseFragment.Companion.newInstance

class TabAdapter(
    val context: Context,
    fm: FragmentManager,
    behavior: Int,
    val allEventsArgument: EventArgument,
    val missedEventsArgument: EventArgument,
) : FragmentPagerAdapter(fm, behavior) {

    private val titles = listOf(
        R.string.events_tab_all,
        R.string.events_tab_missed,
    )

    /**
     * Both fragments are created once, when the adapter is constructed, and getItem returns those
     * same instances; their order must match titles.
     */
    private val fragments = listOf<Fragment>(
        newInstance(EventFragment(), allEventsArgument),
        newInstance(EventFragment(), missedEventsArgument),
    )

    override fun getPageTitle(position: Int): CharSequence = context.getString(titles[position])

    override fun destroyItem(container: View, position: Int, `object`: Any) =
        (container as ViewGroup).removeView(`object` as View)

    override fun getItem(position: Int): Fragment = fragments[position]

    /**
     * The page count comes from titles, so titles and fragments must keep the same length or
     * getItem will index past the end.
     */
    override fun getCount(): Int = titles.size
}
