/*
 * Supplies a pager with one image page per string in list, each built as a PageImageFragment
 * receiving that string wrapped in PageImageData.
 */
package com.ub.smartresident.ui.chains.preview.image.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

import com.ub.smartresident.ui.chains.preview.image.pageImage.PageImageData
import com.ub.smartresident.ui.chains.preview.image.pageImage.PageImageFragment

/**
 * Only the current page is resumed, so only it runs the image load started in onResume.
 */
class PreviewImageAdapter(
    val list: List<String>,
    fragmentManager: FragmentManager
) : FragmentPagerAdapter(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
    override fun getCount() = list.size

    override fun getItem(position: Int): Fragment {
        return PageImageFragment.newInstance(PageImageData(list[position]))
    }


}
