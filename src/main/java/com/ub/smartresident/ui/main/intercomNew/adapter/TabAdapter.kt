/*
 * Supplies the intercom screen's tabs to a FragmentPagerAdapter and picks two or three pages from
 * the archive flag of the argument. Titles and fragments are parallel lists indexed by position,
 * so they must keep the same order and length, since getCount reads only titles. Every fragment is
 * built once at construction, so getItem returns the same instance for a position each time.
 */
package com.ub.smartresident.ui.main.intercomNew.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

import com.ub.smartresident.R
import com.ub.smartresident.ui.main.intercomNew.IntercomArgumentData
import com.ub.smartresident.ui.main.intercomNew.fragments.events.EventArgument
import com.ub.smartresident.ui.main.intercomNew.fragments.events.EventFragment
import com.ub.smartresident.ui.main.intercomNew.fragments.video.VideoFragment
import com.ub.smartresident.ui.main.intercomNew.fragments.videoArchive.VideoArchiveFragment

import ru.telvolin.lib.base.presentation.utils.BaseArgument
import ru.telvolin.lib.base.presentation.view.BaseFragment

class TabAdapter(
    val context: Context,
    fm: FragmentManager,
    behavior: Int,
    argumentData: BaseArgument?
) : FragmentPagerAdapter(fm, behavior) {

    /**
     * The argument must be IntercomArgumentData, and the cast throws otherwise, including on null.
     * For example, archive true gives video, archive and events, while false gives video and
     * events, so position 1 is events.
     */
    private val titles = if ((argumentData as IntercomArgumentData).archive) listOf(
        R.string.intercom_video_tab,
        R.string.intercom_archive_tab,
        R.string.intercom_events_tab
    ) else listOf(
        R.string.intercom_video_tab,
        R.string.intercom_events_tab
    )

    /**
     * The archive and events pages receive the argument wrapped in EventArgument with false, while
     * the video page gets it as is.
     */
    private val fragments = if ((argumentData as IntercomArgumentData).archive) listOf(
        BaseFragment.newInstance(VideoFragment(), argumentData),
        BaseFragment.newInstance(VideoArchiveFragment(), EventArgument(false, argumentData)),
        BaseFragment.newInstance(EventFragment(), EventArgument(false, argumentData))
    ) else listOf(
        BaseFragment.newInstance(VideoFragment(), argumentData),
        BaseFragment.newInstance(EventFragment(), EventArgument(false, argumentData))
    )

    override fun getPageTitle(position: Int): CharSequence {
        return context.getString(titles[position])
    }

    override fun destroyItem(container: View, position: Int, obj: Any) {
        (container as ViewGroup).removeView(obj as View)
    }

    override fun getItem(position: Int): Fragment {
        return fragments[position]
    }

    override fun getCount() = titles.count()
}
