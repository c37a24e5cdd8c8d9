/*
 * Feeds a pager one page fragment per image string, building each page from the string at that
 * position.
 */
package com.ub.smartresidentworker.ui.chains.imageViewer.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

import com.ub.smartresidentworker.ui.chains.imageViewer.pageImage.PageImageData
import com.ub.smartresidentworker.ui.chains.imageViewer.pageImage.PageImageFragment

class PreviewImageAdapter (val list: List<String>, fragmentManager: FragmentManager) :
    FragmentPagerAdapter(fragmentManager, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
    override fun getItem(position: Int): Fragment {
        return PageImageFragment.newInstance(
            PageImageData(
                image = list[position]
            )
        )
    }

    override fun getCount(): Int {
        return list.size
    }

}
