/*
 * Registers a tab listener that forwards only the position of each newly selected non-null tab.
 * Unselect and reselect events are ignored, so tapping the current tab does not call the listener.
 */
package com.ub.smartresident.utils

import com.google.android.material.tabs.TabLayout

fun TabLayout.setCheckedPositionListener(listener: (Int) -> Unit) = addOnTabSelectedListener(
    object : TabLayout.OnTabSelectedListener {
        override fun onTabSelected(tab: TabLayout.Tab?) {
            if (tab != null) {
                listener(tab.position)
            }
        }

        override fun onTabUnselected(tab: TabLayout.Tab?) = Unit

        override fun onTabReselected(tab: TabLayout.Tab?) = Unit
    }
)
