/*
 * Supplies a two-page fragment pager whose titles and fragments are parallel lists indexed by the
 * same position. getCount reads the titles list, so both lists must keep the same length and
 * order.
 */
package com.ub.smartresident.ui.chains.billNew.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

import com.ub.smartresident.R
import com.ub.smartresident.ui.chains.billNew.fragments.billGosuslugi.BillGosuslugiData
import com.ub.smartresident.ui.chains.billNew.fragments.billGosuslugi.BillGosuslugiFragment
import com.ub.smartresident.ui.chains.billNew.fragments.billList.BillListFragment

import ru.telvolin.lib.base.presentation.view.BaseFragment

class TabAdapter(
   val context: Context,
    fm: FragmentManager,
    behavior: Int
) : FragmentPagerAdapter(fm,behavior) {


    /**
     * The order here must match the fragments list below, because a page's title and its content
     * share one position.
     */
    private val titles = listOf(
        R.string.mc,
        R.string.gosuslugi
    )

    /**
     * Both fragments are built once, when the adapter is constructed, and getItem hands back these
     * same instances each time; the context supplies the gosuslugi URL.
     */
    private val fragments = listOf<Fragment>(
        BaseFragment.newInstance(
            BillListFragment()
        ),
        BillGosuslugiFragment.newInstance(BillGosuslugiData(context.getString(R.string.url_gosuslugi)))
    )

    /**
     * A position outside the titles list throws IndexOutOfBoundsException.
     */
    override fun getPageTitle(position: Int): CharSequence {
        return context.getString(this.titles[position])
    }

    override fun destroyItem(container: View, position: Int, obj: Any) {
        (container as ViewGroup).removeView(obj as View)
    }

    override fun getItem(position: Int): Fragment {
        return this.fragments[position]
    }

    /**
     * With two titles this returns 2, so getItem must be able to serve positions 0 and 1.
     */
    override fun getCount(): Int {
        return this.titles.size
    }
}
