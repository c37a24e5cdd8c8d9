/*
 * Makes a ViewPager2 show parts of its neighbouring pages. It turns off clipping and moves each
 * page toward the current one according to its position.
 */
package ru.telvolin.vdome.core.utils.kotlin.extensions

import androidx.core.view.ViewCompat
import androidx.viewpager2.widget.ViewPager2

fun ViewPager2.setShowSideItems(pageMarginPx: Int, offsetPx: Int) {
    clipToPadding = false
    clipChildren = false
    // Keeps up to 5 pages on each side attached, so the side pages are laid out and can be seen.
    offscreenPageLimit = 5
    setPageTransformer { page, position ->
        val offset: Float = position * -(2 * offsetPx + pageMarginPx)
        if (orientation == ViewPager2.ORIENTATION_HORIZONTAL) {
            // In right-to-left layouts the X shift is mirrored.
            if (ViewCompat.getLayoutDirection(this) == ViewCompat.LAYOUT_DIRECTION_RTL) {
                page.translationX = -offset
            } else {
                page.translationX = offset
            }
        } else {
            page.translationY = offset
        }
    }
}
