/*
 * Supplies a view pager with a single tab. The tab's title comes from a string resource, and its
 * page is a fragment built from DomofonUsersFragment through BaseFragment.newInstance.
 */
package com.ub.smartresident.ui.main.more.fragments.UsersHolder.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.ub.smartresident.R
import com.ub.smartresident.ui.main.more.fragments.DomofonUsers.DomofonUsersFragment
import ru.telvolin.lib.base.presentation.view.BaseFragment

class TabAdapter(
    val context: Context,
    fm: FragmentManager,
    behavior: Int
) : FragmentPagerAdapter(fm, behavior) {

    /**
     * This list runs parallel to fragments by position. getCount uses this list's size, so both
     * lists must keep the same length or getItem goes out of range.
     */
    private val titles = listOf(
        R.string.users_tab_dp
    )
    /**
     * Built once when the adapter is constructed, so getItem returns the same fragment instance
     * for a position every time it is asked.
     */
    val fragments: List<Fragment> = listOf(
        BaseFragment.newInstance(DomofonUsersFragment())
    )

    override fun getPageTitle(position: Int): CharSequence = context.getString(titles[position])

    override fun destroyItem(container: View, position: Int, `object`: Any) {
        (container as ViewGroup).removeView(`object` as View)
    }

    override fun getItem(position: Int) = fragments[position]

    override fun getCount() = titles.size
}
