/*
 * View tree helpers. isEmpty is true only for a non-null group with no children.
 * findNestedScrollView searches depth-first and returns the first view that has nested scrolling
 * enabled, or null.
 */
package ru.telvolin.vdome.core.utils.kotlin.extensions

import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat

val ViewGroup?.isEmpty: Boolean
    get() = (this != null && this.childCount == 0)

fun findNestedScrollView(child: View): View? {
    if (ViewCompat.isNestedScrollingEnabled(child)) return child
    val viewGroup = child as? ViewGroup
    if (viewGroup != null) {
        for (i in 0 until viewGroup.childCount) {
            val result = findNestedScrollView(viewGroup.getChildAt(i))
            if (result != null) return result
        }
    }
    return null
}
