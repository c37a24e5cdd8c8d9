/*
 * Extension helpers that tune a ViewPager2: one replaces the edge effect on its inner
 * RecyclerView, and the other keeps neighbour pages drawn and shifts every page inward so their
 * edges peek in.
 */
package ru.telvolin.design

import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

internal const val VIEW_PAGER_DEFAULT_OFFSCREEN_PAGE_LIMIT = 3

/**
 *  Настраивает всплывающий эффект при пролистывании ViewPager.
 */
fun ViewPager2.setBounceEdgeEffect(bounceDirection: BounceDirection) {
    val recyclerView = getChildAt(0) as RecyclerView
    recyclerView.edgeEffectFactory = BounceEdgeEffectFactory(bounceDirection)
}

/**
 *  Частично показывает следующую и предыдущую страницы.
 *
 *  @param pageMarginPx размер отступа между страницами
 *  @param offsetPx величина показываемой части
 */
fun ViewPager2.setShowSideItems(
    pageMarginPx: Int,
    offsetPx: Int
) {
    clipToPadding = false
    clipChildren = false
    offscreenPageLimit = VIEW_PAGER_DEFAULT_OFFSCREEN_PAGE_LIMIT

    // Each page moves against its position by twice the peek plus the margin. With offsetPx 20 and
    // pageMarginPx 10, the page at position 1 shifts by -50 px.
    val pageTransformer = ViewPager2.PageTransformer { page, position ->
        val offset = position * -(2 * offsetPx + pageMarginPx)

        if (orientation == ViewPager2.ORIENTATION_HORIZONTAL) {
            if (ViewCompat.getLayoutDirection(this) == ViewCompat.LAYOUT_DIRECTION_RTL) {
                page.translationX = -offset
            } else {
                page.translationX = offset
            }
        } else {
            page.translationY = offset
        }
    }

    setPageTransformer(pageTransformer)
}
