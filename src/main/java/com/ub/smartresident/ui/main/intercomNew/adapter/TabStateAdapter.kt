/*
 * Offers the same intercom tabs to ViewPager2 through FragmentStateAdapter. The page count comes
 * from the archive flag, and createFragment builds a new fragment on each request instead of
 * keeping a list.
 */
package com.ub.smartresident.ui.main.intercomNew.adapter

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.ub.smartresident.ui.main.intercomNew.IntercomArgumentData
import com.ub.smartresident.ui.main.intercomNew.fragments.events.EventArgument
import com.ub.smartresident.ui.main.intercomNew.fragments.events.EventFragment
import com.ub.smartresident.ui.main.intercomNew.fragments.video.VideoFragment
import com.ub.smartresident.ui.main.intercomNew.fragments.videoArchive.VideoArchiveFragment

import ru.telvolin.lib.base.presentation.utils.BaseArgument
import ru.telvolin.lib.base.presentation.view.BaseFragment

class TabStateAdapter(
    fragment: Fragment,
    val argumentData: BaseArgument?
) : FragmentStateAdapter(fragment) {

    /**
     * Position 1 is the archive page only when there are three pages, and position 2 exists only
     * then and is always events. Video gets argumentData as is, while positions 1 and 2 hard-cast
     * it to IntercomArgumentData.
     */
    override fun createFragment(position: Int): Fragment {
        return when(position) {
            0 -> BaseFragment.newInstance(VideoFragment(), argumentData)
            1 -> if (itemCount == 3) BaseFragment.newInstance(VideoArchiveFragment(), EventArgument(false, (argumentData as IntercomArgumentData))) else BaseFragment.newInstance(EventFragment(), EventArgument(false, argumentData as IntercomArgumentData))
            else -> BaseFragment.newInstance(EventFragment(), EventArgument(false, argumentData as IntercomArgumentData))
        }
    }

    /**
     * With archive there are three pages (video, archive, events); without it there are two, and
     * position 1 builds the events fragment.
     */
    override fun getItemCount() = if ((argumentData as? IntercomArgumentData)?.archive == true) 3 else 2
}
