/*
 * Extension helpers for Android views. Two recursive walks log a view's ancestors or its
 * descendants, each with class name and id. Three shortcuts set visibility. A Snackbar builder
 * paints a rounded, colored background. The helpers share no state, and each acts only on its
 * receiver.
 */
package ru.telvolin.push.utils.extensions

import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.RoundRectShape
import android.view.View
import android.view.ViewGroup
import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.core.content.ContextCompat
import com.google.android.material.snackbar.Snackbar
import ru.telvolin.push.utils.Logging

/**
 * Recurses upward one parent per call while the parent is a ViewGroup. The elvis branch runs only
 * when the parent is null or not a ViewGroup, because apply returns its non-null receiver.
 */
fun View.ascentHierarchyLoop() {
    Logging.d("AscentTreeTraversal started on ${this::class.simpleName}:${id}")
    (parent as? ViewGroup)?.apply {
        Logging.d("AscentTreeTraversal Got parent ${this::class.simpleName}:${this@ascentHierarchyLoop.id}")
        ascentHierarchyLoop()
    } ?: Logging.d("AscentTreeTraversal No more parents. Exit.")
}

fun ViewGroup.descentHierarchyLoop() {
    Logging.d("DescentTreeTraversal started on ${this::class.simpleName}:${id}")
    if (childCount == 0) {
        Logging.d("DescentTreeTraversal ViewGroup ${this::class.simpleName}:${id} has no children. Exit.")
        return
    }

    // The walk is depth-first: a child ViewGroup is fully walked before its next sibling is
    // logged.
    repeat(childCount) { index ->
        with(getChildAt(index)) {
            val isViewGroup = this is ViewGroup
            Logging.d("DescentTreeTraversal child ${this::class.simpleName}:${id}, is ViewGroup $isViewGroup")
            if (isViewGroup) {
                (this as ViewGroup).descentHierarchyLoop()
            }
        }
    }
}

fun View.gone() {
    visibility = View.GONE
}

fun View.hide() {
    visibility = View.INVISIBLE
}

fun View.show() {
    visibility = View.VISIBLE
}

internal fun View.showStyledSnackBar(
    message: String,
    @ColorRes colorId: Int,
    @DimenRes radiusId: Int,
    anchor: View? = null,
    callback: Snackbar.Callback? = null,
) {
    val snackBar = Snackbar.make(this, message, Snackbar.LENGTH_SHORT)
    val radius = snackBar.context.resources.getDimension(radiusId)
    // RoundRectShape takes eight values, an x and a y radius for each corner, so all four corners
    // get the same radius. A null inset leaves the shape filled.
    snackBar.view.background = ShapeDrawable(
        RoundRectShape(
            floatArrayOf(
                radius, radius, radius, radius, radius, radius, radius, radius
            ), null, null
        )
    ).apply {
        paint.color = ContextCompat.getColor(snackBar.context, colorId)
    }
    anchor?.let {
        snackBar.setAnchorView(it)
    }
    callback?.let {
        snackBar.addCallback(it)
    }
    snackBar.show()
}
